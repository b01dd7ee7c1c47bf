/*
 * Row model for the monitor class list. It inflates item_monitor_class_list through data binding
 * and, on each bind, passes the MonitorClassListModle.ItemsBean at that position to the layout's
 * setClassListBean variable.
 */
package com.bralelix.mellevel_teacher.component.monitor.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.monitor.MonitorClassListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemMonitorClassListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class MonitorClassListModel extends BaseAdapterModel<MonitorClassListModle.ItemsBean> {

    public MonitorClassListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView attach the inflated row rather than
        // adding it to parent straight away.
        return DataBindingUtil.inflate(mLayoutInflater, R.layout.item_monitor_class_list, parent, false);
    }

    @Override
    public int getItemViewType(RecyclerAdapter<MonitorClassListModle.ItemsBean, ViewHolderCompat.BaseBindViewHolder> recyclerAdapter) {
        // A fixed 0 means this list has one row layout, whatever the entry holds.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<MonitorClassListModle.ItemsBean, ViewHolderCompat.BaseBindViewHolder> recyclerAdapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // The holder's binding comes from onCreateViewDataBinding above, so the cast to
        // ItemMonitorClassListBinding matches the inflated layout, and only the bean changes
        // between binds.
        ItemMonitorClassListBinding binding = (ItemMonitorClassListBinding) holder.getBinding();
        binding.setClassListBean(recyclerAdapter.getItem(position));
    }
}
