/*
 * Pager adapter for the coupon tabs. Page count and titles come from a replaceable string list,
 * and each page comes from a CouponFragmentFactory owned by this adapter.
 */
package com.calnebex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calnebex.factory.CouponFragmentFactory;

import java.util.List;

public class CouponFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private final CouponFragmentFactory fragmentFactory;

    public CouponFragmentAdapter(FragmentManager fm, List<String> title) {
        super(fm);
        this.titles = title;
        fragmentFactory = new CouponFragmentFactory();
    }

    /**
     * Replaces the list but does not notify the pager, so the caller has to trigger a refresh for
     * the new count and titles to appear.
     */
    public void setTitles(List<String> title) {
        this.titles = title;
    }

    @Override
    public Fragment getItem(int position) {
        // Each position is delegated to the factory this adapter created in its constructor.
        return fragmentFactory.getFragment(position);
    }

    @Override
    public int getCount() {
        // Reads the current title list, so after setTitles the count follows the new list.
        return Math.max(titles.size(), 0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
