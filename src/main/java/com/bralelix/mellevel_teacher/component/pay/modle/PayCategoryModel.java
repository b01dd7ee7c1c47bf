/*
 * Draws one CategoryListBean per RecyclerView row: onCreateViewDataBinding inflates item_category
 * once per holder, and onBindViewHolder puts the item at the given position into that binding.
 */
package com.bralelix.mellevel_teacher.component.pay.modle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.pay.bean.CategoryListBean;
import com.bralelix.mellevel_teacher.databinding.ItemCategoryBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class PayCategoryModel extends BaseAdapterModel<CategoryListBean> {

    public PayCategoryModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself;
        // attaching it here as well would give the child two parents.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_category, parent, false);
        View view = binding.getRoot();
        // AutoUtils scales the row's sizes from the layout's design units to the current screen
        // before the binding is handed back.
        AutoUtils.autoSize(view);
        return  binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<CategoryListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Every item gets the same view type, 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<CategoryListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // The cast holds only because onCreateViewDataBinding inflated item_category, whose
        // generated binding class is ItemCategoryBinding.
        ItemCategoryBinding binding = (ItemCategoryBinding) holder.getBinding();
        binding.setCategoryBean(adapter.getItem(position));
    }
}
