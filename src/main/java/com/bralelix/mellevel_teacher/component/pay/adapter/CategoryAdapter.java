/*
 * RecyclerAdapter holding CategoryListBean items; how rows look comes from a model added with
 * registerViewType, such as PayCategoryModel, rather than from this class.
 */
package com.bralelix.mellevel_teacher.component.pay.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.bralelix.mellevel_teacher.component.pay.bean.CategoryListBean;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class CategoryAdapter extends RecyclerAdapter<CategoryListBean, ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public CategoryAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Gives callers the adapter's item list as getListData returns it.
     */
    public List<CategoryListBean> getList(){
        return getListData();
    }
}
