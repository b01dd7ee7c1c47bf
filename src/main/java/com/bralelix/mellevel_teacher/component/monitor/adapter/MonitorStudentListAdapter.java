/*
 * Sets up a RecyclerAdapter over MonitorStudentListModle.ItemsBean entries. It registers one
 * MonitorStudentListModel, which creates and binds each row, using an inflater built from the
 * caller's context.
 */
package com.bralelix.mellevel_teacher.component.monitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.monitor.MonitorStudentListModle;
import com.bralelix.mellevel_teacher.component.monitor.model.MonitorStudentListModel;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class MonitorStudentListAdapter extends RecyclerAdapter<MonitorStudentListModle.ItemsBean,ViewHolderCompat.BaseBindViewHolder> {
    private Context context;

    public MonitorStudentListAdapter(Context context){
        super();
        this.context=context;
        // Rows inflate with the caller's context here, unlike the buy and chart adapters, which
        // look up the current activity instead.
        registerViewType(new MonitorStudentListModel(LayoutInflater.from(context)));
    }
}
