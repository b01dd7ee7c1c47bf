/*
 * Base adapter for lists whose items all share one layout: it inflates that layout into a
 * BaseRecyclerViewHolder and hands each bound item, fetched by position, together with its holder
 * to a typed bind method that subclasses implement.
 */
package com.quanevik.appshelf.v7.encapsulation;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quanevik.appshelf.v7.BuildRecyclerAdapter;

/**
 * 描述：单布局类型的RecyclerAdapter,继承本类业务可以快速开发响应对应的
 */

public abstract class SingleTypeRecyclerAdapter<T>
        extends BuildRecyclerAdapter<T, BaseRecyclerViewHolder> {
    private LayoutInflater mInflator;

    public SingleTypeRecyclerAdapter(Context context) {
        super();
        this.mInflator = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        T t = getItem(position);
        onBindViewHolder(t, holder);
    }

    @Override
    public final int getItemViewType(int position) {
        // Final and constant, so every position uses the same view type and therefore the single
        // layout.
        return 0;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout params resolve.
        return new BaseRecyclerViewHolder(mInflator.inflate(getItemLayout(), parent, false));
    }

    @LayoutRes
    protected abstract int getItemLayout();

    protected abstract void onBindViewHolder(T item, @NonNull BaseRecyclerViewHolder viewHolder);
}
