/*
 * Supplies the fragment pages for a two-state task list: page 0 is the executing-tasks fragment
 * and every other page the finished-tasks fragment. Each fragment is created on first request and
 * the same instance is returned afterwards. The number of pages is the number of titles passed in.
 */
package com.bralelix.mellevel_teacher.educationplan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bralelix.mellevel_teacher.educationplan.fragment.ExecutingTaskFragment;
import com.bralelix.mellevel_teacher.educationplan.fragment.FinishTaskFragment;

import java.util.List;

public class EducationListPageAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    /**
     * Cached so repeated getItem calls for the same page return one instance.
     */
    private FinishTaskFragment finishTaskFragment;
    private ExecutingTaskFragment executingTaskFragment;

    public EducationListPageAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;

    }

    @Override
    public Fragment getItem(int i) {

        // Index 0 maps to the executing tasks; any other index maps to the finished tasks.
        if (i == 0) {
            if (executingTaskFragment == null) {
                executingTaskFragment = new ExecutingTaskFragment();
            }
            return executingTaskFragment;
        } else {
            if (finishTaskFragment == null) {
                finishTaskFragment = new FinishTaskFragment();
            }
            return finishTaskFragment;
        }
    }

    @Override
    public int getCount() {
        // Page count follows the titles list, which must be non-null.
        return titles.size();
    }
}
