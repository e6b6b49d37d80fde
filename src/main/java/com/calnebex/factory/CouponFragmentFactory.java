/*
 * Caches one coupon-list fragment for each position from 0 to 3. On the first request it creates
 * the fragment by passing the position to UserCouponListFragment.newInstance, and later requests
 * reuse that instance.
 */
package com.calnebex.factory;

import androidx.fragment.app.Fragment;

import com.calnebex.ui.coupon.UserCouponListFragment;

import java.util.HashMap;

public class CouponFragmentFactory {
    private final HashMap<Integer, Fragment> mSavedFragment = new HashMap<>();

    public Fragment getFragment(int position) {
        Fragment fragment = mSavedFragment.get(position);
        if (fragment == null) {
            switch (position) {
                case 3:
                    fragment = UserCouponListFragment.newInstance(3);
                    break;
                case 2:
                    fragment = UserCouponListFragment.newInstance(2);
                    break;
                case 1:
                    fragment = UserCouponListFragment.newInstance(1);
                    break;
                case 0:
                    fragment = UserCouponListFragment.newInstance(0);
                    break;
                // Any other position leaves fragment null, and that null is then stored and
                // returned.
                default:

                    break;
            }
        }

        // A cache hit is stored again under the same key, which changes nothing because it is the
        // same instance.
        mSavedFragment.put(position, fragment);
        return fragment;
    }
}
