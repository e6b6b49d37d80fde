/*
 * Lazily creates and caches the three main-screen fragments, keyed by position 0 to 2, and builds
 * each one with the given activity. setFragment can replace or pre-seed the instance for a
 * position, and later getFragment calls return that instance.
 */
package com.calnebex.factory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnebex.ui.main.clouddisk.CloudDiskFragment;
import com.calnebex.ui.main.cloudmvp.CloudDesktopFragment;
import com.calnebex.ui.main.userinfomvp.UserInfoFragment;

import java.util.HashMap;

public class FragmentFactory {
    private final HashMap<Integer, Fragment> mSavedFragment = new HashMap<>();

    public Fragment getFragment(int position, FragmentActivity activity) {
        Fragment fragment = mSavedFragment.get(position);
        // The activity is used only on a cache miss, so a later call with another activity still
        // gets the first instance.
        if (fragment == null) {
            switch (position) {
                case 2:
                    fragment = new UserInfoFragment(activity);
                    break;
                case 1:
                    fragment = new CloudDiskFragment(activity);
                    break;
                case 0:
                    fragment = new CloudDesktopFragment(activity);
                    break;
                // An unknown position caches and returns null.
                default:

                    break;
            }

        }
        mSavedFragment.put(position, fragment);
        return fragment;
    }

    public void setFragment(int position,Fragment object){
        mSavedFragment.put(position,object);

    }

}
