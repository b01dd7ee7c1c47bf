/*
 * Sets up a RecyclerAdapter over MonitorClassListModle.ItemsBean entries. It registers one
 * MonitorClassListModel, which creates and binds each row, using an inflater built from the
 * context the caller supplies.
 */
package com.bralelix.mellevel_teacher.component.monitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.monitor.MonitorClassListModle;
import com.bralelix.mellevel_teacher.component.monitor.model.MonitorClassListModel;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class MonitorClassListAdapter extends RecyclerAdapter<MonitorClassListModle.ItemsBean,ViewHolderCompat.BaseBindViewHolder> {
    private Context context;

    public MonitorClassListAdapter(Context context){
        super();
        this.context=context;
        // The inflater is built from the constructor's context, so the row views inflate with
        // whichever context the caller passes in.
        registerViewType(new MonitorClassListModel(LayoutInflater.from(context)));
    }
}
