package com.bralelix.mellevel_teacher.yby.gc.fragment;

import android.os.Bundle;

import com.bralelix.mellevel_teacher.component.home.view.HomeRecyclerFragment;

/**
 * A plaza tab other than 推荐: the list of contents of a section (no section given: id 0).
 */
public class RecyclerViewFragment extends HomeRecyclerFragment {

    public static RecyclerViewFragment newInstance() {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        Bundle args = new Bundle();
        args.putInt("id", 0);
        fragment.setArguments(args);
        return fragment;
    }
}
