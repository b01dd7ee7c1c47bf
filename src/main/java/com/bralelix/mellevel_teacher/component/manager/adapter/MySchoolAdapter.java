/*
 * Typed subclass of the library RecyclerAdapter for UserRoleBean items with BaseBindViewHolder
 * holders; it keeps the Context given to its constructor, and getList hands back the base class's
 * getListData result.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.yby.util.network.module.UserRoleBean;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class MySchoolAdapter extends RecyclerAdapter<UserRoleBean, ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public MySchoolAdapter(Context context) {
        this.context = context;
    }

    public List<UserRoleBean> getList() {
        return getListData();
    }

}
