/*
 * Supplies the order tabs of a view pager. The count and titles come from the title list, and the
 * fragments come from an OrderFragmentFactory given the position and activity. The single-argument
 * FragmentStatePagerAdapter constructor is used, so the pager's default fragment lifecycle
 * behaviour applies.
 */
package com.calnebex.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calnebex.factory.OrderFragmentFactory;

import java.util.List;

public class OrderFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<String> titles;
    private final Activity mActivity;
    private final OrderFragmentFactory fragmentFactory;


    public OrderFragmentAdapter(FragmentManager fm, List<String> title, Activity activity) {
        super(fm);
        titles = title;
        mActivity = activity;
        fragmentFactory = new OrderFragmentFactory();
    }


    @Override
    public int getCount() {
        // The count depends only on the titles, so the factory must handle every position below
        // it.
        return Math.max(titles.size(), 0);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentFactory.getFragment(position,mActivity);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
