package com.bralelix.mellevel_teacher.component.question.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bralelix.mellevel_teacher.component.home.adapter.HomeViewPagerAdapter;

import java.util.List;

/**
 * The two steps of adding a question, as pages.
 */
public class AddQuestionAdapter extends HomeViewPagerAdapter {

    public AddQuestionAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
