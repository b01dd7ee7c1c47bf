/*
 * Recycler adapter for highlight posts that registers two item models: an image model reporting
 * view type 0 and a video model reporting view type 1. The two-argument constructor passes its
 * type string to both models, and they show the delete control only when that string is non-empty.
 * The one-argument constructor passes an empty string, so delete stays hidden in both rows.
 */
package com.bralelix.mellevel_teacher.component.classcircle.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.garrolia.library.component.BaseRecycleViewAdapter;
import com.garrolia.library.entries.wonderful.WonderfulEntry;
import com.bralelix.mellevel_teacher.component.classcircle.modle.WonderfulImageModel;
import com.bralelix.mellevel_teacher.component.classcircle.modle.WonderfulVideoModel;

/**
 * 精彩瞬间适配器
 */
public class WonderfulAdapter extends BaseRecycleViewAdapter<WonderfulEntry.SquareInfoListBean> {
    public WonderfulAdapter(Context context,String type) {
        registerViewType(new WonderfulImageModel(LayoutInflater.from(context),type));
        registerViewType(new WonderfulVideoModel(LayoutInflater.from(context),type));
    }
    public WonderfulAdapter(Context context) {
        registerViewType(new WonderfulImageModel(LayoutInflater.from(context),""));
        registerViewType(new WonderfulVideoModel(LayoutInflater.from(context),""));
    }
}
