/*
 * Pager adapter whose page count and titles come from the titles list. Each page's Fragment is
 * obtained from a FragmentFactory by position, passing the stored Activity.
 */
package com.calnebex.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calnebex.factory.FragmentFactory;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private Activity mActivity;
    private FragmentFactory fragmentFactory;
    public FragmentAdapter(FragmentManager fm, List<String> titles, Activity activity) {
        super(fm);
        this.titles = titles;
        this.mActivity=activity;
        fragmentFactory = new FragmentFactory();
    }


    @Override
    public int getCount() {
        // titles must be non-null, and the page count is its size, so the factory has to supply a
        // fragment for every index below it.
        return Math.max(titles.size(), 0);
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The stored Activity is cast here, so it must be a FragmentActivity or every page request
        // throws ClassCastException.
        return fragmentFactory.getFragment(position, (androidx.fragment.app.FragmentActivity) mActivity);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
