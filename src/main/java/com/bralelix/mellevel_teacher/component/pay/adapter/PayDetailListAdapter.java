/*
 * RecyclerAdapter for NoticeModle.NoticeListBean rows, filled and drawn through PayDetailListModel
 * by PayDetailListFragment, which also uses getList to remove a row in place.
 */
package com.bralelix.mellevel_teacher.component.pay.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.notice.NoticeModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class PayDetailListAdapter extends RecyclerAdapter<NoticeModle.NoticeListBean, ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public PayDetailListAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * PayDetailListFragment removes items from this list and then calls notifyDataSetChanged
     * itself.
     */
    public List<NoticeModle.NoticeListBean> getList(){
        return getListData();
    }
}
