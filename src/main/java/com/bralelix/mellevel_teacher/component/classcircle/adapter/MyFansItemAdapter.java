/*
 * Recycler adapter for the fans list; its constructor registers a single MyFansItemModel, which
 * supplies the row layout and binding.
 */
package com.bralelix.mellevel_teacher.component.classcircle.adapter;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.user.FansInfoModle;
import com.bralelix.mellevel_teacher.component.classcircle.modle.MyFansItemModel;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class MyFansItemAdapter extends RecyclerAdapter<FansInfoModle.ItemsBean, ViewHolderCompat.BaseBindViewHolder> {
    public MyFansItemAdapter(){
        registerViewType(new MyFansItemModel());
    }
}
