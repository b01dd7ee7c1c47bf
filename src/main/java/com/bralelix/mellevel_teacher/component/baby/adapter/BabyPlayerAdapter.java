/*
 * Recycler adapter over monitored channels that registers no view types in its constructor.
 */
package com.bralelix.mellevel_teacher.component.baby.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class BabyPlayerAdapter extends RecyclerAdapter<MonitorChannel, ViewHolderCompat.BaseBindViewHolder> {
    private Context context;
    public BabyPlayerAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * The wildcard type lets callers read the channels, but the compiler rejects adding to the
     * returned list.
     */
    public List<? extends MonitorChannel> getList() {
        return getListData();
    }
}
