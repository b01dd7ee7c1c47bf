/*
 * Binds NewSqureInfo.ItemsBean entries to BaseBindViewHolder rows through RecyclerAdapter, adding
 * no behaviour of its own.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class RecommendAdapter extends RecyclerAdapter<NewSqureInfo.ItemsBean, ViewHolderCompat.BaseBindViewHolder> {
}
