/*
 * Supplies the row layout and binding for calendar cells in a RecyclerAdapter of CalendarBean
 * items. It inflates item_caleder_list through data binding and reports a single view type. On
 * each bind it hands the adapter's item at that position to the row binding, which renders it.
 */
package com.bralelix.mellevel_teacher.component.workattendance.modle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemCalederListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class CalederListModel  extends BaseAdapterModel<CalendarBean> {


    public CalederListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }
    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // The row is inflated with attachToParent false because the RecyclerView attaches row
        // views itself. AutoUtils then sizes the root before the binding is returned.
        ItemCalederListBinding binding=DataBindingUtil.inflate(inflater, R.layout.item_caleder_list, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<CalendarBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<CalendarBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder h) {
        ItemCalederListBinding binding = (ItemCalederListBinding) h.getBinding();
        binding.setCalendarBean(adapter.getItem(position));
    }
}
