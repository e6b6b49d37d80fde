/*
 * Supplies the pages of the main view pager. The page count and titles come from the title list,
 * and each page's fragment comes from a FragmentFactory. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state. Each
 * time the pager settles its primary page, that fragment and its position are passed back to the
 * factory.
 */
package com.calnebex.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calnebex.factory.FragmentFactory;

import java.util.List;

public class MainFragmentAdapter extends FragmentStatePagerAdapter {
    private final FragmentManager mFragmentManager;
    private final List<String> titles;
    private final FragmentActivity mActivity;

    private final FragmentFactory fragmentFactory;


    public MainFragmentAdapter(FragmentManager fm, List<String> title, FragmentActivity activity) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentManager = fm;
        titles = title;
        mActivity = activity;
        fragmentFactory = new FragmentFactory();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The object is whatever instantiateItem returned, which for this adapter type is a
        // Fragment, so the cast holds.
        fragmentFactory.setFragment(position, (Fragment) object);
    }

    @Override
    public int getCount() {
        // The count depends only on the titles, so the factory must supply a fragment for every
        // position below it.
        return Math.max(titles.size(), 0);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only when it has no fragment for the position, so a
        // fragment restored from saved state skips the factory here.
        return fragmentFactory.getFragment(position,mActivity);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
