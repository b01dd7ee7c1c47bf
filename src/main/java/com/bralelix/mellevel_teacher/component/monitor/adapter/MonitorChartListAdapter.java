/*
 * Sets up a RecyclerAdapter over MonitorChannelListModle.ItemsBean entries. It registers one
 * MonitorChartListModel, which inflates each row and binds the entry at its position.
 */
package com.bralelix.mellevel_teacher.component.monitor.adapter;

import android.view.LayoutInflater;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.monitor.MonitorChannelListModle;
import com.bralelix.mellevel_teacher.component.monitor.model.MonitorChartListModel;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class MonitorChartListAdapter extends RecyclerAdapter<MonitorChannelListModle.ItemsBean,ViewHolderCompat.BaseBindViewHolder> {

    public MonitorChartListAdapter(){
        super();
        // Like the buy-list adapter, this takes its inflater from the activity AppHook reports as
        // current at construction time, so rows inflate with that activity's context.
        registerViewType(new MonitorChartListModel(LayoutInflater.from(AppHook.get().currentActivity())));
    }
}
