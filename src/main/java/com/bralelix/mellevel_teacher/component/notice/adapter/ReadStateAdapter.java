/*
 * Pager adapter over a caller-supplied list of fragments. Page 0 is titled 未读 (unread) and every
 * other page 已读 (read). It keeps the caller's list itself rather than a copy, so edits on either
 * side share the same pages.
 */
package com.bralelix.mellevel_teacher.component.notice.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bralelix.mellevel_teacher.component.baby.bean.RecipesTitleBean;

import java.util.List;

public class ReadStateAdapter extends FragmentStatePagerAdapter {
    private Context context;
    public List<Fragment> mDatas_my;

    public ReadStateAdapter(FragmentManager fm, List<Fragment> mDatas) {
        super(fm);
        this.mDatas_my = mDatas;
    }

    public void setDatas(List<RecipesTitleBean> recipesTitleBeen) {
        // Clearing empties the caller's list too, since both hold the same object.
        this.mDatas_my.clear();
        notifyDataSetChanged();
    }



    @Override
    public Fragment getItem(int position) {
        return mDatas_my.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-query every page after notifyDataSetChanged,
        // so a cleared or changed list takes effect instead of cached fragments.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mDatas_my.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the read title, so a list of more than two pages repeats
        // it.
        String strName = position==0 ?"未读":"已读" ;
        return strName;
    }
}
