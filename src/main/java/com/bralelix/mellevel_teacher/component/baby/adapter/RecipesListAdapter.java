/*
 * Recycler adapter for the food items of one recipe list. It registers two item models: food rows
 * bound with view type 0, and an add-food tile with view type 1.
 */
package com.bralelix.mellevel_teacher.component.baby.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.foot.footlistModle;
import com.bralelix.mellevel_teacher.component.baby.model.RecipesEditListModel;
import com.bralelix.mellevel_teacher.component.baby.model.RecipesListModel;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class RecipesListAdapter extends RecyclerAdapter<footlistModle.FoodListBean, ViewHolderCompat.BaseBindViewHolder> {
    private Context context;

    public RecipesListAdapter(Context context) {
        super();
        this.context = context;
        // Each model gets a LayoutInflater from this adapter's context and inflates the same item
        // layout.
        registerViewType(new RecipesListModel(LayoutInflater.from(context)));
        registerViewType(new RecipesEditListModel(LayoutInflater.from(context)));
    }

    /**
     * Exposes the base adapter's backing list of food items.
     */
    public List<footlistModle.FoodListBean> getList() {
        return getListData();
    }
}
