/*
 * Caches the two order-history fragments by position and creates each one on first request: 0
 * gives a recharge-record list and 1 gives a package-record list.
 */
package com.calnebex.factory;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.calnebex.ui.order.fragment.PackageRecordFragment;
import com.calnebex.ui.order.fragment.RechargeRecordFragment;

import java.util.HashMap;

public class OrderFragmentFactory {
    private final HashMap<Integer, Fragment> mSavedFragment = new HashMap<>();

    public Fragment getFragment(int position, Activity activity) {
        Fragment fragment = mSavedFragment.get(position);
        if (fragment == null) {
            switch (position) {
                case 1:
                    fragment = new PackageRecordFragment();
                    break;
                case 0:
                    fragment = new RechargeRecordFragment() ;
                    break;
                // Any position other than 0 or 1 yields null, which is cached and returned.
                default:

                    break;
            }

        }
        mSavedFragment.put(position, fragment);
        return fragment;
    }
}
