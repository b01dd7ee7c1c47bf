/*
 * Adapter model for a KindergartenBean row using the item_kindergarten_text layout, reported as
 * view type 2. Inflation scales the row with AutoUtils.autoSize. Binding only hands the item to
 * the layout's data-binding variable, so the layout decides how each field is displayed.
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
import com.bralelix.mellevel_teacher.databinding.ItemKindergartenTextBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class KindergartenTextModel extends BaseAdapterModel<KindergartenBean> {

    public KindergartenTextModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {
        ItemKindergartenTextBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                R.layout.item_kindergarten_text, parent, false);
        // Scaling runs once when the row is created, so every recycled row keeps the adjusted
        // sizes.
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<KindergartenBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Differs from the 1 returned by KindergartenTopModel, which keeps the two kindergarten
        // layouts apart.
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<KindergartenBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemKindergartenTextBinding binding = (ItemKindergartenTextBinding) holder.getBinding();
        // Every displayed value comes from the layout's expressions on this bean.
        binding.setKindergartenBean(adapter.getItem(position));
    }
}
