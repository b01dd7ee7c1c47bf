/*
 * Declares a list adapter for class-circle entries that adds nothing to its base adapter beyond a
 * constructor taking a context.
 */
package com.bralelix.mellevel_teacher.component.classcircle.adapter;

import android.content.Context;

import com.garrolia.library.component.BaseRecycleViewAdapter;
import com.garrolia.library.entries.classcircle.ClassCircleModle;

/**
 * 班级圈适配器
 */
public class ClassCiecleAdapter extends BaseRecycleViewAdapter<ClassCircleModle> {
    public ClassCiecleAdapter(Context context) {
    }

}
