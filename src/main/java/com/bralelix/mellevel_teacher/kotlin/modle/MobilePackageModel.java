/*
 * Builds and binds the rows of a package list for RecyclerAdapter. Each row inflates the item
 * layout, scaled by AutoUtils, and every row uses the single view type 0. Binding places the item
 * at the given position into the layout, strikes through the textbottom text and marks the root
 * view selected according to the item's isSelect flag.
 */
package com.bralelix.mellevel_teacher.kotlin.modle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.mobilepackage.MobilePackageModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemMobilePackageListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class MobilePackageModel extends BaseAdapterModel<MobilePackageModle.PackageModle> {

    public MobilePackageModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_mobile_package_list, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<MobilePackageModle.PackageModle, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // There is only one row layout, so every item reports the same view type.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<MobilePackageModle.PackageModle, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // Fetches the binding created in onCreateViewDataBinding from the holder's item view. The
        // cast holds because that layout is the only one inflated.
        ItemMobilePackageListBinding binding = (ItemMobilePackageListBinding) DataBindingUtil.getBinding(holder.itemView);
        // The OR keeps the existing paint flags, and since the flag is only ever added, repeating
        // it when a row is rebound changes nothing.
        binding.textbottom.setPaintFlags(binding.textbottom.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.setPackageModle(adapter.getItem(position));
        binding.rootview.setSelected(adapter.getItem(position).isSelect());
        // Applies the bound values right away instead of on the next frame, so a reused row never
        // shows the previous item's data.
        binding.executePendingBindings();
    }
}
