/*
 * Recycler adapter over monitored channels; getList exposes the base adapter's backing list, typed
 * exactly as MonitorChannel.
 */
package com.bralelix.mellevel_teacher.component.baby.adapter;

import android.content.Context;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.List;

public class NewBabyOnlineAdapter extends RecyclerAdapter<MonitorChannel, ViewHolderCompat.BaseBindViewHolder> {
    private Context context;
    public NewBabyOnlineAdapter(Context context) {
        super();
        this.context = context;
    }

    public List<MonitorChannel> getList() {
        return getListData();
    }
}
