/*
 * Recycler adapter over channel entries of a player list model; it registers no view types in its
 * constructor.
 */
package com.bralelix.mellevel_teacher.component.baby.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class BabyOnlineAdapter extends RecyclerAdapter<PlayerListModle.ChannelListBean, ViewHolderCompat.BaseBindViewHolder> {

    private Context context;
    public BabyOnlineAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Hands back the base adapter's backing list so callers can read the channels it holds.
     */
    public List<PlayerListModle.ChannelListBean> getList() {
        return getListData();
    }
}
