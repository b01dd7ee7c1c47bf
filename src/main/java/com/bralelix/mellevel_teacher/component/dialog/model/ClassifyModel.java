/*
 * Supplies the one row type for a RecyclerAdapter of KindergartenBean items. The adapter asks it
 * to create a data-binding row from item_classify, then to bind the item at a given position into
 * that row. Every item reports view type 0, so all rows share one layout and any holder can be
 * reused for any position.
 */
package com.bralelix.mellevel_teacher.component.dialog.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.bean.KindergartenBean;
import com.bralelix.mellevel_teacher.databinding.ItemClassifyBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class ClassifyModel extends BaseAdapterModel<KindergartenBean> {

    public ClassifyModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the RecyclerView adds the row itself. AutoUtils sizing
        // is applied to the root before the binding is returned.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_classify, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<KindergartenBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<KindergartenBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // getBinding is generic, so the binding comes back as ItemClassifyBinding without a cast.
        // This only holds because onCreateViewDataBinding always inflates item_classify.
        ItemClassifyBinding binding = holder.getBinding();
        KindergartenBean bean = adapter.getItem(position);
        binding.setKindergartenBean(bean);
    }
}
