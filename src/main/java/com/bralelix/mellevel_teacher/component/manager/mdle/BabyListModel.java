/*
 * Supplies the row view for a recycler list of child entries: it inflates a data-bound item
 * layout, scales it for the screen, and on each bind hands the item at the given position to the
 * binding. Every row reports view type 0, so all rows share one layout.
 */
package com.bralelix.mellevel_teacher.component.manager.mdle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemBabyListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class BabyListModel extends BaseAdapterModel<ChildInfoModle.ChildListBean> {
    public BabyListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the recycler view adds the row itself;
        // AutoUtils.autoSize then rescales the inflated view's dimensions for the current screen
        // before the binding is returned.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_baby_list, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<ChildInfoModle.ChildListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter<ChildInfoModle.ChildListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // The cast holds because this model's holders carry bindings created from item_baby_list
        // in onCreateViewDataBinding.
        ItemBabyListBinding binding = (ItemBabyListBinding) holder.getBinding();
        // Each bind replaces the previous bean, so a recycled row shows only the current item.
        binding.setChildListBean(adapter.getItem(position));
    }
}
