/*
 * Video-management list adapter whose items are NewSqureInfo.ItemsBean; its row layout comes from
 * a VideoExamineModel registered when the adapter is built.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.bralelix.mellevel_teacher.component.videomanager.item.VideoExamineModel;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

/**
 * Description: 视频管理adapter
 */
public class VideoManagerAdapter extends RecyclerAdapter<NewSqureInfo.ItemsBean, ViewHolderCompat.BaseBindViewHolder> {
    /**
     * Registering here makes the view type available before any row is created.
     */
    public VideoManagerAdapter(){
        registerViewType(new VideoExamineModel());
    }

}
