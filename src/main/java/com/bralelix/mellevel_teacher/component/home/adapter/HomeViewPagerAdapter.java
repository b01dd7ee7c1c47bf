/*
 * Serves a fixed list of fragments as ViewPager pages: page n is the list's nth fragment, and the
 * page count is the list size.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments, kept in the list order.
 */
public class HomeViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public HomeViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of a NullPointerException.
        return fragments == null ? 0 : fragments.size();
    }
}
