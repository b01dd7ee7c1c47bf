/*
 * Typed subclass of the library RecyclerAdapter for ChannelByClassModle.ClassListBean items with
 * BaseBindViewHolder holders; it keeps the Context given to its constructor, and getList passes on
 * the base class's getListData result.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.school.ChannelByClassModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class ClassChannelListAdapter extends RecyclerAdapter<ChannelByClassModle.ClassListBean, ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public ClassChannelListAdapter(Context context) {
        this.context = context;
    }

    public List<ChannelByClassModle.ClassListBean> getList() {
        return getListData();
    }

}
