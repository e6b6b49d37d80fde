/*
 * Creates and caches the order-list fragments for a two-tab pager. Position 0 gets ORDER_TYPE 1
 * and position 1 gets ORDER_TYPE 3. A position is built once, and later calls return the cached
 * instance.
 */
package com.calnebex.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calnebex.ui.order.ConsumerDetails.ConsumerDetailsListFragment;

import java.util.HashMap;

public class ConsumerDetailsFactory {

    private final HashMap<Integer, Fragment> mSavedFragment = new HashMap<>();

    public ConsumerDetailsFactory() {
    }

    public Fragment getFragment(int position, Activity activity) {
        Fragment fragment = mSavedFragment.get(position);
        // Only positions 0 and 1 are built. Any other position leaves fragment null, and that null
        // is stored in the map and returned.
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = getConsumerDetailsListFragment(1);
                    break;
                case 1:
                    fragment = getConsumerDetailsListFragment(3);
                    break;
            }
        }
        mSavedFragment.put(position, fragment);
        return fragment;

    }

    /**
     * The list fragment reads its order type from the ORDER_TYPE key in its arguments bundle.
     */
    private Fragment getConsumerDetailsListFragment(int type) {
        ConsumerDetailsListFragment consumerDetailsListFragment = new ConsumerDetailsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ORDER_TYPE", type);
        consumerDetailsListFragment.setArguments(bundle);
        return consumerDetailsListFragment;
    }
}
