/*
 * Draws pay items in the item_pay layout. Before binding a row, onBindViewHolder writes the school
 * name stored in SharedPreferences into the item, so every row shows the current school whatever
 * the server sent.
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
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemPayBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class PayListModel extends BaseAdapterModel<PayInfoModle.PayInfoListBean> {

    public PayListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {

        // attachToRoot is false because RecyclerView attaches the returned root view to the parent
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_pay, parent, false);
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

        ItemPayBinding binding = (ItemPayBinding) holder.getBinding();
        // This changes the adapter's own item, not a copy, so the school name stays in the list
        // after this bind and is written again on every later bind of the same position.
        adapter.getItem(position).setSchool_name(SharedPreferencesUtil.getSchoolName(AppHook.getApp()));
        binding.setNoticeListBean(adapter.getItem(position));
    }
}
