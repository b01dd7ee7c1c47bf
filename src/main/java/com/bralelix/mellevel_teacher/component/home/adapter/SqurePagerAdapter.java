/*
 * Supplies a ViewPager with one fragment per title item. Page 0 gets a RecommendFragment and every
 * later page gets a HomeRecyclerFragment. Each fragment gets a fresh Bundle carrying that item's
 * id under the key "id". The page count and the tab labels come from the same list, so that list
 * sets the number of pages, their arguments and their titles.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garrolia.library.component.BasePullRefreshRecyclerFragment;
import com.garrolia.library.entries.squre.NewSqureTypeInfo;
import com.bralelix.mellevel_teacher.component.home.view.HomeRecyclerFragment;
import com.bralelix.mellevel_teacher.component.home.view.RecommendFragment;

import java.util.List;

public class SqurePagerAdapter extends FragmentPagerAdapter {
    private List<NewSqureTypeInfo.ItemsBean> titles;
    private RecommendFragment recommendFragment;
    private HomeRecyclerFragment homeRecyclerFragment;
    private Bundle bundle = new Bundle();

    public SqurePagerAdapter(FragmentManager fm, List<NewSqureTypeInfo.ItemsBean> titles) {
        super(fm);
        this.titles = titles;
    }


    @Override
    public Fragment getItem(int position) {
        // A new Bundle on each call means no two fragments share one arguments object, so a later
        // page's id cannot overwrite an earlier page's.
        bundle = new Bundle();
        bundle.putInt("id", titles.get(position).getId());
        BasePullRefreshRecyclerFragment  base;
        // Example: with titles [A, B, C], position 0 yields a RecommendFragment with A's id, and
        // positions 1 and 2 yield HomeRecyclerFragments with B's and C's ids.
        if (position == 0) {
            recommendFragment = new RecommendFragment();
            recommendFragment.setArguments(bundle);
            base = recommendFragment;

        } else {
            homeRecyclerFragment = new HomeRecyclerFragment();
            homeRecyclerFragment.setArguments(bundle);
            base = homeRecyclerFragment;
        }
        return base;
    }


    @Override
    public int getCount() {
        // This count bounds the positions that getItem and getPageTitle index into the list.
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }

}
