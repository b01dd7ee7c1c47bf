/*
 * Lists the user's role entries as school rows and marks the selected one: each row is bound to
 * its UserRoleBean, and a check view is shown only where the row index equals the position stored
 * in shared preferences. The item_my_school_manager layout is inflated through data binding and
 * scaled with AutoUtils, and every row has view type 0.
 */
package com.bralelix.mellevel_teacher.component.manager.mdle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.UserRoleBean;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemMySchoolManagerBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class SchoolModel extends BaseAdapterModel<UserRoleBean> {
    public SchoolModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated unattached; the recycler attaches the row after autoSize has scaled it.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_my_school_manager, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<UserRoleBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter<UserRoleBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemMySchoolManagerBinding binding = (ItemMySchoolManagerBinding) holder.getBinding();
        binding.setUser(adapter.getItem(position));
        // Example: with a stored position of 2, row 2 shows the check while rows 0, 1 and 3 hide
        // it. The else branch is needed because a recycled holder keeps whatever visibility its
        // previous row had.
        if (SharedPreferencesUtil.getPosition(AppHook.getApp()) == position) {
            ViewUtils.showView(binding.check);
        } else {
            ViewUtils.hideView(binding.check);
        }
    }
}
