/*
 * RecyclerAdapter for KindergartenBean rows that keeps a context and exposes the inherited item
 * data through getList.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.bralelix.mellevel_teacher.component.home.bean.KindergartenBean;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class KindergartenAdapter extends RecyclerAdapter<KindergartenBean, ViewHolderCompat.BaseBindViewHolder> {
    private Context context;

    public KindergartenAdapter(Context context) {
        this.context = context;
    }

    /**
     * The wildcard element type lets callers read the items but not add to the list through this
     * reference.
     */
    public List<? extends KindergartenBean> getList() {
        return getListData();
    }
}
