/*
 * Recycler adapter for the user's posts; its constructor registers a single MyPostItemModel, which
 * supplies the row layout and binding.
 */
package com.bralelix.mellevel_teacher.component.classcircle.adapter;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.bralelix.mellevel_teacher.component.classcircle.modle.MyPostItemModel;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class MyPostItemAdapter extends RecyclerAdapter<NewSqureInfo.ItemsBean, ViewHolderCompat.BaseBindViewHolder> {
    public MyPostItemAdapter(){
        registerViewType(new MyPostItemModel());
    }
}
