package com.quanevik.appshelf.ui.adapter;

import android.view.View;

/**
 * Ready-made view holders for {@link ListAdapter}.
 */
public class ListViewHolderFactory {

    /** Holds just the item view. */
    public static class SimpleViewHolder extends ListAdapter.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
