/*
 * Supplies the add-food tile of a recipe list. It uses the same item layout as food rows but binds
 * no food data, and only sets the image to the add-food picture. It reports view type 1, which
 * keeps it apart from RecipesListModel's type 0 inside RecipesListAdapter.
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
import com.bralelix.mellevel_teacher.databinding.ItemRecipesListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class RecipesEditListModel extends BaseAdapterModel<footlistModle.FoodListBean> {

    public RecipesEditListModel(LayoutInflater mLayoutInflater) {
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
        return 1;
    }

    //显示添加食物的图片
    @Override
    public void onBindViewHolder(RecyclerAdapter<footlistModle.FoodListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // The position and its item are ignored, so every row of this type shows the same image.
        ItemRecipesListBinding binding = (ItemRecipesListBinding) holder.getBinding();
        binding.image.setImageResource(R.mipmap.add_foot);

    }

}
