// Stand-in for PathSelector: the selector fragment type handed to listeners.
package com.molihuan.pathselector.fragment;

import androidx.fragment.app.Fragment;

public abstract class BasePathSelectFragment extends Fragment {
    public abstract boolean onBackPressed();
}
