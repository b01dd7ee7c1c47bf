/*
 * Draws notice items for the income and expense detail list: onCreateViewDataBinding inflates
 * item_pay_detail and scales it with AutoUtils, and onBindViewHolder hands the NoticeListBean at
 * the given position to the row's ItemPayDetailBinding. PayDetailListFragment registers this model
 * on its PayDetailListAdapter.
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
import com.garrolia.library.entries.notice.NoticeModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemPayDetailBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class PayDetailListModel extends BaseAdapterModel<NoticeModle.NoticeListBean> {

    public PayDetailListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {

        // attachToRoot is false because RecyclerView attaches the returned root view to the parent
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_pay_detail, parent, false);
        View view = binding.getRoot();

        // Scales the row's layout sizes to the current screen before the binding is returned.
        AutoUtils.autoSize(view);

        return  binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<NoticeModle.NoticeListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Every item gets the same view type, 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<NoticeModle.NoticeListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {

        // The cast relies on the holder having been created from item_pay_detail in
        // onCreateViewDataBinding.
        ItemPayDetailBinding binding = (ItemPayDetailBinding) holder.getBinding();
        binding.setNoticeListBean(adapter.getItem(position));
    }
}
