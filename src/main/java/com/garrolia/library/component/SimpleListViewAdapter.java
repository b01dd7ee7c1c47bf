/*
 * Adapts a plain ListView to a RecyclerView-style pattern. Subclasses supply an item view and bind
 * one data item to it, while the ListAdapter base drives when holders are created and bound.
 * Holder creation wraps the view returned by onCreateItemView in a SimpleViewHolder and ignores
 * the inflater and parent it is given.
 */
package com.garrolia.library.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanevik.appshelf.ui.adapter.ListAdapter;
import com.quanevik.appshelf.ui.adapter.ListViewHolderFactory;

import java.util.List;

/**
 * <br>Description:ListAdapter 的简单用法 用于纯ListView 的数据适配，使用方式与RecyclerView的Adapter
 * 方式基本一致；
 */

public abstract class SimpleListViewAdapter<T> extends ListAdapter<ListViewHolderFactory.SimpleViewHolder, T> {

    public SimpleListViewAdapter(Context context) {
        super(context);
    }

    public SimpleListViewAdapter(Context context, T[] mList) {
        super(context, mList);
    }

    public SimpleListViewAdapter(Context context, List<T> mList) {
        super(context, mList);
    }

    @Override
    protected ListViewHolderFactory.SimpleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ListViewHolderFactory.SimpleViewHolder(onCreateItemView(getContext()));
    }

    @Override
    protected void onBindViewHolder(ListViewHolderFactory.SimpleViewHolder holder, int position) {
        // Looks up the item for this position, so subclasses bind by item rather than by index.
        T item = getItem(position);
        onBindViewHolder(holder, item);
    }

    protected abstract void onBindViewHolder(ListViewHolderFactory.SimpleViewHolder holder, T item);

    protected abstract View onCreateItemView(Context context);
}
