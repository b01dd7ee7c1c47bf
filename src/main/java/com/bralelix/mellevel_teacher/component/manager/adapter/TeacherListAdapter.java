/*
 * Typed subclass of the library RecyclerAdapter for TeacherInfoModle.InfoListBean items with
 * BaseBindViewHolder holders; it keeps the Context given at construction, and getList returns the
 * base class's getListData result unchanged.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class TeacherListAdapter extends RecyclerAdapter<TeacherInfoModle.InfoListBean,
        ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public TeacherListAdapter(Context context) {
        this.context = context;
    }

    public List<TeacherInfoModle.InfoListBean> getList() {
        return getListData();
    }

}
