/*
 * Row model for the buy list. It inflates item_monitor_buy_list through data binding and, on each
 * bind, hands the adapter's entry at that position to the layout's setClassListBean variable.
 */
package com.bralelix.mellevel_teacher.component.monitor.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.monitor.MonitorBuyListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemMonitorBuyListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class MonitorBuyListModel extends BaseAdapterModel<MonitorBuyListModle.OrdersBean.ItemsBean> {
    public MonitorBuyListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the row to its parent to the RecyclerView;
        // inflating with true would attach it immediately.
        return DataBindingUtil.inflate(mLayoutInflater, R.layout.item_monitor_buy_list, parent, false);
    }

    @Override
    public int getItemViewType(RecyclerAdapter<MonitorBuyListModle.OrdersBean.ItemsBean, ViewHolderCompat.BaseBindViewHolder> recyclerAdapter) {
        // The type is a fixed 0 whatever the adapter holds, so every row in this list uses the
        // same layout.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<MonitorBuyListModle.OrdersBean.ItemsBean, ViewHolderCompat.BaseBindViewHolder> recyclerAdapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // The cast holds because the holder's binding is the one created in
        // onCreateViewDataBinding from item_monitor_buy_list. A binding from any other layout
        // would throw ClassCastException here.
        ItemMonitorBuyListBinding binding = (ItemMonitorBuyListBinding) holder.getBinding();
        binding.setClassListBean(recyclerAdapter.getItem(position));
    }
}
