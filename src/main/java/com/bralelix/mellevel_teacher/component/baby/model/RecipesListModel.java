/*
 * Binds one food row of a recipe list. The food item goes to the layout through data binding, and
 * a delete control is shown or hidden by RecipesListFragment's static isVisible flag. It reports
 * view type 0 and shares its layout with RecipesEditListModel, which uses type 1.
 */
package com.bralelix.mellevel_teacher.component.baby.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.foot.footlistModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.view.RecipesListFragment;
import com.bralelix.mellevel_teacher.databinding.ItemRecipesListBinding;
import com.quanevik.appshelf.ui.ViewUtils;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class RecipesListModel extends BaseAdapterModel<footlistModle.FoodListBean> {

    public RecipesListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_recipes_list, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    //介入此控制vieolder的布局
    @Override
    public int getItemViewType(RecyclerAdapter<footlistModle.FoodListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    //将食物数据传递给布局
    @Override
    public void onBindViewHolder(RecyclerAdapter<footlistModle.FoodListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        ItemRecipesListBinding binding = (ItemRecipesListBinding) holder.getBinding();
        // The item is looked up by position in the adapter at bind time.
        binding.setFoodListBean(adapter.getItem(position));
        // The static flag is read only when a row is bound, so changing it affects rows already on
        // screen only after they are bound again, for example after notifyDataSetChanged. The same
        // flag applies to every row.
        if (RecipesListFragment.isVisible) {
            ViewUtils.showView(binding.deleteFoot);
        } else {
            ViewUtils.hideView(binding.deleteFoot);
        }
    }

}
