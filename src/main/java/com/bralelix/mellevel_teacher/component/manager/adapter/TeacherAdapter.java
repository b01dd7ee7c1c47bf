/*
 * Pager adapter that builds one TeacherListfragment page per class, titled with the class name. It
 * copies the given classes into mDatas_my, and setDatas replaces that copy before notifying the
 * pager.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.garrolia.library.entries.school.ClassListModle;
import com.bralelix.mellevel_teacher.component.manager.view.teacher.TeacherListfragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherAdapter extends FragmentStatePagerAdapter {
    public List<ClassListModle.ClassListBean> mDatas_my = new ArrayList<>();
    private Context context;

    public TeacherAdapter(FragmentManager fm, List<ClassListModle.ClassListBean> mArrays, Context context) {
        super(fm);
        mDatas_my.addAll(mArrays);
        this.context = context;
    }


    public void setDatas(List<ClassListModle.ClassListBean> channels) {
        mDatas_my.clear();
        mDatas_my.addAll(channels);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Each new page receives the class id under "class_id" and the name under "title" as
        // fragment arguments, which the fragment manager keeps when it recreates the fragment.
        String title = mDatas_my.get(position).getClass_name();
        String titleCode = mDatas_my.get(position).getClass_id();
        Bundle bundle = new Bundle();
        bundle.putString("class_id", titleCode);
        bundle.putString("title", title);
        Fragment f = Fragment.instantiate(context, TeacherListfragment.class.getName(), bundle);
        return f;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and rebuild all pages after
        // notifyDataSetChanged, so setDatas really swaps in pages for the new classes instead of
        // keeping the old fragments.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // The page count follows the copied list, so it changes only through setDatas.
        return mDatas_my.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = mDatas_my.get(position).getClass_name();
        Log.e("title:", title);
        return title;
    }
}
