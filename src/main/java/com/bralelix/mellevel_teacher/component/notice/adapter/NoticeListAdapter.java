/*
 * Typed RecyclerAdapter for NoticeModle.NoticeListBean rows. It adds no binding logic; it only
 * exposes its backing items through getList for callers that need the current rows.
 */
package com.bralelix.mellevel_teacher.component.notice.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.notice.NoticeModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class NoticeListAdapter extends RecyclerAdapter<NoticeModle.NoticeListBean, ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public NoticeListAdapter(Context context) {
        this.context = context;
    }

    public List<NoticeModle.NoticeListBean> getList() {
        return getListData();
    }
}
