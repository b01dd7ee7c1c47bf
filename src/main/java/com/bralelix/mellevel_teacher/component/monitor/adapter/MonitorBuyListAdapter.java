/*
 * Sets up a RecyclerAdapter over MonitorBuyListModle.OrdersBean.ItemsBean entries. It registers
 * one MonitorBuyListModel, which inflates each row layout and binds one entry to it.
 */
package com.bralelix.mellevel_teacher.component.monitor.adapter;

import android.view.LayoutInflater;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.monitor.MonitorBuyListModle;
import com.bralelix.mellevel_teacher.component.monitor.model.MonitorBuyListModel;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class MonitorBuyListAdapter extends RecyclerAdapter<MonitorBuyListModle.OrdersBean.ItemsBean, ViewHolderCompat.BaseBindViewHolder> {

    public MonitorBuyListAdapter() {
        super();
        // The inflater comes from whatever activity AppHook reports as current when the adapter is
        // built, not from a context the caller passes in.
        registerViewType(new MonitorBuyListModel(LayoutInflater.from(AppHook.get().currentActivity())));
    }
}
