/*
 * A recycler adapter for kindergarten beans that hands row creation to view-type models registered
 * in advance, one for classify rows and one for a top item. getList returns the adapter's current
 * data under a wildcard type, so callers can read from it but cannot add to it.
 */
package com.bralelix.mellevel_teacher.component.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.garrolia.library.compat.ViewHolderCompat;
import com.bralelix.mellevel_teacher.component.dialog.model.ClassifyModel;
import com.bralelix.mellevel_teacher.component.home.bean.KindergartenBean;
import com.bralelix.mellevel_teacher.component.home.model.KindergartenTopModel;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class ClassifyAdapter extends RecyclerAdapter<KindergartenBean, ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public ClassifyAdapter(Context context) {
        this.context = context;
        // Both view types are registered in the constructor, before any data is shown, and each
        // gets an inflater from the same context.
        registerViewType(new ClassifyModel(LayoutInflater.from(context)));
        registerViewType(new KindergartenTopModel(LayoutInflater.from(context)));
    }

    public List<? extends KindergartenBean> getList() {
        return getListData();
    }
}
