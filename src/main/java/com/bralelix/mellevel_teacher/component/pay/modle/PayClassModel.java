/*
 * Shows class rows in the item_category layout used for categories. Each time a row is bound,
 * onBindViewHolder copies the class's id into type and its name into typeName of a new
 * CategoryListBean, then hands that bean to the binding. This lets the category layout show
 * classes unchanged.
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
import com.garrolia.library.entries.school.ClassListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.pay.bean.CategoryListBean;
import com.bralelix.mellevel_teacher.databinding.ItemCategoryBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class PayClassModel extends BaseAdapterModel<ClassListModle.ClassListBean> {

    public PayClassModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    /**
     * Holds only the bean built by the most recent onBindViewHolder call; each bind replaces it.
     */
    private CategoryListBean categoryListBean;

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {
        // Same layout as PayCategoryModel, so a class row and a category row look alike.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_category, parent, false);
        View view = binding.getRoot();
        AutoUtils.autoSize(view);
        return  binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<ClassListModle.ClassListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Every item gets the same view type, 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<ClassListModle.ClassListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // A new bean is built on each bind, so a recycled holder never shows the previous row's
        // values; for example, an item with class_id 5 and class_name "A" binds a bean whose type
        // is 5 and typeName is "A".
        categoryListBean = new CategoryListBean();
        categoryListBean.setType(adapter.getItem(position).getClass_id());
        categoryListBean.setTypeName(adapter.getItem(position).getClass_name());
        ItemCategoryBinding binding = (ItemCategoryBinding) holder.getBinding();
        binding.setCategoryBean(categoryListBean);
    }
}
