/*
 * Binds BeanClass rows into the class-list item layout and shows a check mark on exactly one row,
 * the one at the stored position. The position starts at 0, so the first row is checked until
 * setPosition is called. setPosition only stores the index, so the owning adapter must be
 * refreshed before the mark moves.
 */
package com.bralelix.mellevel_teacher.component.classlist.modle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemMyClassListManagerBinding;
import com.quanevik.appshelf.ui.ViewUtils;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class ClassListModel extends BaseAdapterModel<BeanClass> {

    private int pos = 0;

    public ClassListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_school_manager, container, false);
        AutoUtils.autoSize(viewDataBinding.getRoot());
        // The binding returned is the class-list item, which onBindViewHolder casts to
        // ItemMyClassListManagerBinding.
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_my_class_list_manager, container, false);
        AutoUtils.autoSize(viewDataBinding.getRoot());
        return viewDataBinding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<BeanClass, ViewHolderCompat.BaseBindViewHolder> recyclerAdapter) {
        // Every row uses the single view type 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<BeanClass, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemMyClassListManagerBinding binding = (ItemMyClassListManagerBinding) holder.getBinding();
        binding.setBeanClass(adapter.getItem(position));
        // The else branch is needed because holders are reused; with pos 2, row 2 shows the mark
        // and a recycled holder that last showed row 0 hides it again.
        if(pos == position){
            ViewUtils.showView(binding.check);
        }else{
            ViewUtils.hideView(binding.check);
        }
    }

    /**
     * No redraw happens here; the caller refreshes the adapter afterwards.
     */
    public void setPosition(int position) {
        pos = position;
    }
}
