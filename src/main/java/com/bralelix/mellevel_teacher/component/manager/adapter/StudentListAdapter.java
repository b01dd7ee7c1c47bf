/*
 * Typed subclass of the library RecyclerAdapter for ChildInfoModle.ChildListBean items with
 * BaseBindViewHolder holders; it stores the Context passed in, and getList returns whatever the
 * base class's getListData gives back.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class StudentListAdapter extends RecyclerAdapter<ChildInfoModle.ChildListBean,
        ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public StudentListAdapter(Context context) {
        this.context = context;
    }

    public List<ChildInfoModle.ChildListBean> getList() {
        return getListData();
    }

}
