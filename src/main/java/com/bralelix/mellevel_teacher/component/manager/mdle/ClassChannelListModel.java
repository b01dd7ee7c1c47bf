/*
 * Renders one recycler row per class entry from a channel-by-class result: it inflates
 * item_class_channel_list through data binding, scales it with AutoUtils, and binds the item at
 * each position. A single view type, 0, is reported for every row.
 */
package com.bralelix.mellevel_teacher.component.manager.mdle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.school.ChannelByClassModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemClassChannelListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class ClassChannelListModel extends BaseAdapterModel<ChannelByClassModle.ClassListBean> {
    public ClassChannelListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }


    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // The row is inflated unattached so the recycler can attach it; autoSize adjusts the
        // root's measurements before the binding is handed back.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_class_channel_list, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<ChannelByClassModle.ClassListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // A constant 0 means every row of this list uses the same layout and holders can be reused
        // across all positions.
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter<ChannelByClassModle.ClassListBean, ViewHolderCompat.BaseBindViewHolder> adapter, final int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // The cast relies on the holder's binding having come from onCreateViewDataBinding above;
        // the layout's bound expressions read from the bean set on the next line.
        ItemClassChannelListBinding binding = (ItemClassChannelListBinding) holder.getBinding();
        binding.setClassListBean(adapter.getItem(position));
    }
}
