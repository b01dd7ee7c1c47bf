/*
 * Pager adapter that builds one RecipesListFragment page for each recipe title bean and passes the
 * title and its code in the fragment arguments. It keeps its own list of beans. setDatas replaces
 * that whole list, and every page is reported as changed, so the pager rebuilds its pages after
 * new data arrives.
 */
package com.bralelix.mellevel_teacher.component.baby.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.Log;

import com.bralelix.mellevel_teacher.component.baby.bean.RecipesTitleBean;
import com.bralelix.mellevel_teacher.component.baby.view.RecipesListFragment;

import java.util.ArrayList;
import java.util.List;

public class RecipesAdapter extends FragmentStatePagerAdapter {

    private Context context;
    public List<RecipesTitleBean> mDatas_my = new ArrayList<>();

    public RecipesAdapter(FragmentManager fm, List<RecipesTitleBean> mArrays, Context context) {
        super(fm);
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // have no effect until setDatas is called.
        mDatas_my.addAll(mArrays);
        this.context = context;
    }

    public void setDatas(List<RecipesTitleBean> channels) {
        mDatas_my.clear();
        mDatas_my.addAll(channels);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        String title = mDatas_my.get(position).getTitle();
        String titleCode = mDatas_my.get(position).getTitleCode();
        Bundle bundle = new Bundle();
        bundle.putString("titleCode", titleCode);//参数1是key,参数2是value
        bundle.putString("title", title);
        // Passing the values as arguments through Fragment.instantiate lets the system recreate
        // the page with the same title and code.
        Fragment f = Fragment.instantiate(context, RecipesListFragment.class.getName(), bundle);

        return f;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and rebuild every page on
        // notifyDataSetChanged, so replaced titles show at once.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mDatas_my.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String title = mDatas_my.get(position).getTitle();
        // Logs every requested title at error level.
        Log.e("title:", title);
        return title;
    }
}
