/*
 * Creates data-bound rows from the item_class_list layout for a recycler list of class entries,
 * scaling each inflated row for the screen. Every row has view type 0. The bind step fetches the
 * row's binding but sets no variables on it.
 */
package com.bralelix.mellevel_teacher.component.manager.mdle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.school.ClassListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemClassListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class ClassListModel extends BaseAdapterModel<ClassListModle.ClassListBean> {

    public ClassListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // Unattached inflation lets the recycler attach the row; autoSize rescales the root before
        // it is returned.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_class_list, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<ClassListModle.ClassListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter<ClassListModle.ClassListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // The cast assumes the holder came from onCreateViewDataBinding; neither position nor
        // adapter is read in this method.
        ItemClassListBinding binding = (ItemClassListBinding) holder.getBinding();
    }
}
