/*
 * RecyclerAdapter for PayInfoModle.PayInfoListBean rows; it keeps the Context it is given and
 * exposes its item list through getList for callers that need the rows directly.
 */
package com.bralelix.mellevel_teacher.component.pay.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.pay.PayInfoModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class PayListAdapter extends RecyclerAdapter<PayInfoModle.PayInfoListBean, ViewHolderCompat.BaseBindViewHolder> {

    private Context context;

    public PayListAdapter(Context context) {
        super();
        this.context = context;
    }

    public List<PayInfoModle.PayInfoListBean> getList(){
        return getListData();
    }
}
