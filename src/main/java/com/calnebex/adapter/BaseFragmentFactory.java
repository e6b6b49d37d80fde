/*
 * Callback that supplies the page fragment for a given pager position.
 */
package com.calnebex.adapter;

import androidx.fragment.app.Fragment;

public interface BaseFragmentFactory {
    Fragment getFragment(int position);
}
