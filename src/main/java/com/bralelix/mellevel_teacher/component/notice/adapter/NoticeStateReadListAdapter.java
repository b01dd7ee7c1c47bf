/*
 * Typed RecyclerAdapter for NoticeStateModle.ReadListBean rows. It adds no binding logic; it only
 * exposes the backing items through getList, so callers can read what is currently shown.
 */
package com.bralelix.mellevel_teacher.component.notice.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.notice.NoticeStateModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class NoticeStateReadListAdapter extends RecyclerAdapter<NoticeStateModle.ReadListBean, ViewHolderCompat.BaseBindViewHolder> {
    private Context context;

    public NoticeStateReadListAdapter(Context context) {
        this.context = context;
    }

    public List<NoticeStateModle.ReadListBean> getList() {
        return getListData();
    }

}
