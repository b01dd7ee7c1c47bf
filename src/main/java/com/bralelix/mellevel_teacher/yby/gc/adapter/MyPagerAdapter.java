/*
 * Adds a tab title per page to the fragment adapter it extends, taking titles from a parallel list
 * by position.
 */
package com.bralelix.mellevel_teacher.yby.gc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bralelix.mellevel_teacher.component.home.adapter.HomeViewPagerAdapter;

import java.util.List;

/**
 * Fragment pages with a tab title each.
 */
public class MyPagerAdapter extends HomeViewPagerAdapter {
    private final List<String> titles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing list or a short list gives an empty title instead of throwing. Example: 3
        // fragments with 2 titles leave the third tab blank.
        return titles == null || position >= titles.size() ? "" : titles.get(position);
    }
}
