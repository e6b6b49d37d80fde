/*
 * Fragment base: onCreateView inflates the subclass's layout resource, binds views on it with
 * ViewJet and keeps the root. onActivityCreated later passes that root to initFragment for setup.
 */
package com.calnebex.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tutu.game.viewjet.ViewJet;

public abstract class BaseFragmentActivity extends Fragment {
    private View contextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        contextView = inflater.inflate(getLayoutView(), container, false);
        ViewJet.bind(contextView);
        return contextView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment(contextView);
    }

    public abstract void initFragment(View contextView);

    public abstract int getLayoutView();
}
