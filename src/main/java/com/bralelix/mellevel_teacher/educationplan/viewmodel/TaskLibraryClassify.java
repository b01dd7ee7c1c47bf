/*
 * Builds a tabbed pager of ListFragmentDetail pages with a leading "all" tab for category id 0,
 * followed by one tab per category. The constructor creates that first tab at once. setData then
 * appends a title and a fragment for each BeanClassify, so a position p greater than 0 maps to
 * classifyList entry p - 1. Titles are copied into arrayTitle, which the pager adapter reads, and
 * the tab strip is rebound after each change.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.garrolia.library.yby.util.network.module.BeanClassify;
import com.bralelix.mellevel_teacher.databinding.ActivityTaskLibraryBinding;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

public class TaskLibraryClassify {
    private final ActivityTaskLibraryBinding binding;
    private Context context;
    private List<BeanClassify> classifyList;
    /**
     * mTitles and mFragments are parallel lists: index i in both belongs to the same tab, so they
     * must grow together.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final MyPagerAdapter mAdapter;
    private String[] arrayTitle;

    public TaskLibraryClassify(ActivityTaskLibraryBinding binding, FragmentActivity activity) {
        this.binding = binding;
        context = AppHook.get().currentActivity();

        // First tab, category id 0.
        mTitles.add("全部");
        mFragments.add(ListFragmentDetail.getInstance(0, context));
        mAdapter = new MyPagerAdapter(activity.getSupportFragmentManager());
        binding.vpConfig.setAdapter(mAdapter);
        arrayTitle = mTitles.toArray(new String[mTitles.size()]);
        binding.tabLayout.setViewPager(binding.vpConfig, arrayTitle);
    }

    /**
     * Appends to the tabs already present, so each call adds its categories after the existing
     * ones.
     */
    public void setData(List<BeanClassify> classifyList, int ed) {
        this.classifyList = classifyList;
        loadData(ed);
    }

    private void loadData(int ed) {
        for (int i = 0; i < classifyList.size(); i++) {
            BeanClassify beanClassify = classifyList.get(i);
            mTitles.add(beanClassify.name);
            mFragments.add(ListFragmentDetail.getInstance(beanClassify.id, context));
        }
        // The adapter is notified before the titles are rebuilt and the strip rebound;
        // setCurrentTab(ed) then needs ed below mFragments.size().
        mAdapter.notifyDataSetChanged();
        arrayTitle = mTitles.toArray(new String[mTitles.size()]);
        binding.tabLayout.setViewPager(binding.vpConfig, arrayTitle);
        binding.tabLayout.setCurrentTab(ed);
        refreshData(ed);
    }

    //为当前页面设置分类 id
    public void refreshData(int ed) {
        ListFragmentDetail fragment = (ListFragmentDetail) mFragments.get(ed);
        int id;
        if (ed <= 0) {
            id = 0;
        } else {
            id = classifyList.get(ed - 1).id;
        }
        fragment.setId(id);

    }

    /**
     * Count and pages come straight from mFragments, titles from arrayTitle, so all three must be
     * in step when the pager queries them.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Log.e("TAG", "----" + arrayTitle.length);
            for (int i = 0; i < arrayTitle.length; i++) {
                Log.e("TAG", "+++++" + arrayTitle[i].toString());
            }
            return arrayTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
