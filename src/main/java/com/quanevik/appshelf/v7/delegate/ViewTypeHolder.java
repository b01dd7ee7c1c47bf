package com.quanevik.appshelf.v7.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Creates and binds the view holders of one view type of a {@link RecyclerAdapter}.
 *
 * @param <T>  item type
 * @param <VH> view holder type
 */
public interface ViewTypeHolder<T extends ViewTypeItem, VH extends RecyclerView.ViewHolder> {

    /** The view type this holder serves; equals the getItemType() of its items. */
    int getItemViewType(RecyclerAdapter<T, VH> adapter);

    @NonNull
    VH onCreateViewHolder(RecyclerAdapter<T, VH> adapter, ViewGroup parent);

    void onBindViewHolder(RecyclerAdapter<T, VH> adapter, int position, @NonNull VH holder);
}
