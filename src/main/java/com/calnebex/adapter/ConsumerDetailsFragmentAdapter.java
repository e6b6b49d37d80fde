/*
 * Pager adapter for the consumer-details tabs. Its page count and titles come from the given list,
 * and each page is obtained from a ConsumerDetailsFactory created with the adapter, along with the
 * stored activity.
 */
package com.calnebex.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ConsumerDetailsFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    private final Activity mActivity;
    private final ConsumerDetailsFactory fragmentFactory;

    public ConsumerDetailsFragmentAdapter(FragmentManager fm, List<String> title, Activity activity) {
        super(fm);
        this.titles = title;
        this.mActivity = activity;
        // Each adapter gets its own factory, so the fragment cache lasts only as long as this
        // adapter.
        fragmentFactory = new ConsumerDetailsFactory();
    }

    @Override
    public int getCount() {
        // The page count follows the title list alone.
        return Math.max(titles.size(), 0);
    }

    @Override
    public Fragment getItem(int position) {
        // Forwards the position and the stored activity, and returns whatever the factory has
        // cached or newly built.
        return fragmentFactory.getFragment(position, mActivity);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
