/*
 * Typed subclass of the library RecyclerAdapter for BeanClass items with BaseBindViewHolder
 * holders; it stores the Context it is built with, and getList returns the base class's
 * getListData result unchanged.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class ChooseClassListAdapter extends RecyclerAdapter<BeanClass, ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public ChooseClassListAdapter(Context context) {
        this.context = context;
    }

    public List<BeanClass> getList() {
        return getListData();
    }

}
