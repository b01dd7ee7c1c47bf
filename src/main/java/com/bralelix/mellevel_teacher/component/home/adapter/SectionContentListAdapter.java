/*
 * Binds SectionContent items to BaseBindViewHolder rows through RecyclerAdapter, adding no
 * behaviour of its own.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class SectionContentListAdapter extends RecyclerAdapter<SectionContent, ViewHolderCompat.BaseBindViewHolder> {
}
