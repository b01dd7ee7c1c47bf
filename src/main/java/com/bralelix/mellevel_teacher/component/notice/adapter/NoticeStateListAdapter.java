/*
 * Typed RecyclerAdapter for NoticeStateModle.NoreadListBean rows. It adds no binding logic; it
 * only exposes the backing items through getList, so callers can read what is currently shown.
 */
package com.bralelix.mellevel_teacher.component.notice.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.notice.NoticeStateModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class NoticeStateListAdapter extends RecyclerAdapter<NoticeStateModle.NoreadListBean, ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public NoticeStateListAdapter(Context context) {
        this.context = context;
    }

    public List<NoticeStateModle.NoreadListBean> getList() {
        return getListData();
    }

}
