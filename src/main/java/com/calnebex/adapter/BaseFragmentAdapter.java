/*
 * Pager adapter that takes its page count and tab titles from a string list and gets each page's
 * fragment from a supplied BaseFragmentFactory. Pages are created through
 * FragmentStatePagerAdapter.
 */
package com.calnebex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;
    private final BaseFragmentFactory fragmentFactory;

    public BaseFragmentAdapter(FragmentManager fm, List<String> title, BaseFragmentFactory fragmentFactory) {
        super(fm);
        this.titles = title;
        this.fragmentFactory = fragmentFactory;
    }

    @Override
    public int getCount() {
        // The page count equals the title list size. Math.max with 0 has no effect, because a list
        // size is never negative.
        return Math.max(titles.size(), 0);
    }

    @Override
    public Fragment getItem(int position) {
        // Fragment creation is left to the factory, so it must return a page for every index below
        // getCount.
        return fragmentFactory.getFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
