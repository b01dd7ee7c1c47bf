/*
 * Receives an item click together with the adapter, the clicked view and the item's position.
 */
package com.quanevik.appshelf.v7.encapsulation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item click of a {@link com.quanevik.appshelf.v7.BuildRecyclerAdapter}.
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(RecyclerView.Adapter adapter, View view, int position);
}
