/*
 * Typed subclass of the library RecyclerAdapter for ClassListModle.ClassListBean items with
 * BaseBindViewHolder holders; it keeps the constructor's Context, and getList returns what the
 * base class's getListData yields.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.school.ClassListModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class ClassListAdapter extends RecyclerAdapter<ClassListModle.ClassListBean, ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public ClassListAdapter(Context context) {
        this.context = context;
    }

    public List<ClassListModle.ClassListBean> getList() {
        return getListData();
    }

}
