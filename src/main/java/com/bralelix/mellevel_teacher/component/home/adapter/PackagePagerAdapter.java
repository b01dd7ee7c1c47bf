/*
 * Adds nothing to HomeViewPagerAdapter: the data-package screen's pages are the given fragments,
 * one page per fragment, in list order.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the data-package screen.
 */
public class PackagePagerAdapter extends HomeViewPagerAdapter {

    public PackagePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
