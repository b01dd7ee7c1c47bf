/*
 * RecyclerView adapter over GroupInfoBean items that adds one accessor to the inherited list data
 * and keeps the Context it was built with.
 */
package com.bralelix.mellevel_teacher.component.contact.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.bralelix.mellevel_teacher.component.contact.bean.GroupInfoBean;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class GroupListAdapter extends RecyclerAdapter<GroupInfoBean,ViewHolderCompat.BaseBindViewHolder> {
    private Context context;
    public GroupListAdapter(Context context){
        this.context = context;
    }

    /**
     * Returns whatever the inherited getListData returns, so whether callers get the live backing
     * list or a copy is decided by RecyclerAdapter.
     */
    public List<GroupInfoBean> getList(){
        return getListData();
    }
}
