/*
 * Row model for a selectable class list over ClassListModle.ClassListBean. Each row gets its bean,
 * its own position and one ObservableInt that all rows share. Setting that value through
 * setObservableBoolean notifies every bound row at once, and each row can compare it with its own
 * position.
 */
package com.bralelix.mellevel_teacher.component.monitor.model;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.school.ClassListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemMonitorClassList2Binding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class MonitorClassList2Model extends BaseAdapterModel<ClassListModle.ClassListBean> {

    /**
     * This model instance holds the one ObservableInt for the whole list. Starting at -1 matches
     * no row, because adapter positions begin at 0, so no row is selected until
     * setObservableBoolean is called.
     */
    private ObservableInt observableInt = new ObservableInt(-1);

    /**
     * Despite its name, this stores an int position. For example, calling it with 2 changes the
     * shared value from -1 to 2, and the rows bound to it are notified without the adapter
     * rebinding them.
     */
    public void setObservableBoolean(int position) {
        this.observableInt.set(position);
    }

    public MonitorClassList2Model(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {
        // The row is inflated with attachToRoot false, so the RecyclerView decides when it joins
        // the parent.
        return DataBindingUtil.inflate(mLayoutInflater, R.layout.item_monitor_class_list2, parent, false);
    }

    @Override
    public int getItemViewType(RecyclerAdapter<ClassListModle.ClassListBean, ViewHolderCompat.BaseBindViewHolder> recyclerAdapter) {
        // Always type 0, so every class entry uses item_monitor_class_list2.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<ClassListModle.ClassListBean, ViewHolderCompat.BaseBindViewHolder> recyclerAdapter, final int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemMonitorClassList2Binding binding = (ItemMonitorClassList2Binding) holder.getBinding();
        binding.setClassListBean(recyclerAdapter.getItem(position));
        // Every row receives the same ObservableInt instance rather than a copy of its value,
        // which is what lets a single set call reach all visible rows.
        binding.setObservableInt(observableInt);
        // The position is set again on every bind because holders are recycled, so a reused row
        // would otherwise compare the shared value against a stale index.
        binding.setPosition(position);

    }
}
