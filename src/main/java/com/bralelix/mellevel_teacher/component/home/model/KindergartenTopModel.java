/*
 * Adapter model for the top KindergartenBean row, inflated from item_kindergarten_top, scaled with
 * AutoUtils.autoSize and reported as view type 1. Binding sets no data on the row, so what the row
 * shows is fixed by the layout.
 */
package com.bralelix.mellevel_teacher.component.home.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.bean.KindergartenBean;
import com.bralelix.mellevel_teacher.databinding.ItemKindergartenTopBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class KindergartenTopModel extends BaseAdapterModel<KindergartenBean> {

    public KindergartenTopModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {
        ItemKindergartenTopBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                R.layout.item_kindergarten_top, parent, false);
        // Scaling runs once when the row is created, and recycled rows reuse the scaled views.
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<KindergartenBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Differs from KindergartenTextModel's 2, so this header layout is told apart from the
        // text rows.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<KindergartenBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemKindergartenTopBinding binding = (ItemKindergartenTopBinding) holder.getBinding();
    }
}
