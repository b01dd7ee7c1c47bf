/*
 * Draws pay items in the item_pay_manager layout: onCreateViewDataBinding inflates it and scales
 * it with AutoUtils, and onBindViewHolder passes the PayInfoListBean at the given position to the
 * ItemPayManagerBinding.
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
import com.garrolia.library.entries.pay.PayInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemPayManagerBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class PayManagerListModel extends BaseAdapterModel<PayInfoModle.PayInfoListBean> {

    public PayManagerListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {

        // attachToRoot is false because RecyclerView attaches the returned root view to the parent
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_pay_manager, parent, false);
        View view = binding.getRoot();
        AutoUtils.autoSize(view);

        return  binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<PayInfoModle.PayInfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Every item gets the same view type, 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<PayInfoModle.PayInfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {

        // The cast relies on the holder having been created from item_pay_manager in
        // onCreateViewDataBinding.
        ItemPayManagerBinding binding = (ItemPayManagerBinding) holder.getBinding();
        // The setter is named setNoticeListBean even though it receives a PayInfoListBean; the
        // name comes from the generated binding for item_pay_manager.
        binding.setNoticeListBean(adapter.getItem(position));
    }
}
