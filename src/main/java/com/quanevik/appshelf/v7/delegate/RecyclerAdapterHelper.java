package com.quanevik.appshelf.v7.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

/**
 * 亦辅助{@link RecyclerAdapter}工作的类<br/>
 * 也可用在真正的{@link android.support.v7.widget.RecyclerView.Adapter Adapter}中，
 * 达到简化Adapter操作的目的
 * <ol>
 * <li>4个可简化步骤{@link #register(ViewTypeHolder) register}, {@link  #getItemViewType(List,int) getItemViewType},
 * {@link #onCreateViewHolder(ViewGroup, int) onCreateViewHolder},{@link #onBindViewHolder(RecyclerView.ViewHolder, int) onBindViewHolder}</li>
 * <li>使用{@link ViewTypeHolder ViewTypeHolder}创建ViewHolder</li>
 * </ol>
 */

public class RecyclerAdapterHelper<T extends ViewTypeItem, VH extends RecyclerView.ViewHolder> {
    /**
     * {@link ViewTypeHolder}管理集合
     */
    final SparseArray<ViewTypeHolder<T, VH>> mHolders = new SparseArray<>();
    public final RecyclerAdapter<T, VH> mAdapter;

    public RecyclerAdapterHelper(RecyclerAdapter<T, VH> adapter) {
        mAdapter = adapter;
    }

    /**
     * 注册ViewTypeHolder
     *
     * @param holder {@link ViewTypeHolder}
     * @return this
     */
    public RecyclerAdapterHelper<T, VH> register(@NonNull ViewTypeHolder<T, VH> holder) {
        return register(holder, false);
    }

    /**
     * 注册{@link ViewTypeHolder}.
     * 注册{@link ViewTypeItem#getItemType() itemType}必须唯一
     *
     * @param holder                   {@link ViewTypeHolder}
     * @param allowReplacingDelegate true:如果{@link ViewTypeItem#getItemType() itemType}已注册
     *                               holder将改变之前的{@link ViewTypeHolder}<br>
     *                               false:抛出异常
     */
    public RecyclerAdapterHelper<T, VH> register(@NonNull ViewTypeHolder<T, VH> holder, boolean allowReplacingDelegate) {
        // The key is taken from the holder. It must equal the getItemType values of the items it
        // should render, or creation will not find it.
        final int viewType = holder.getItemViewType(mAdapter);
        // Duplicate keys throw unless replacement is allowed, in which case the earlier holder is
        // silently dropped.
        if (!allowReplacingDelegate && mHolders.get(viewType) != null) {
            throw new IllegalArgumentException(
                    "An ViewTypeHolder is already registered for the viewType = "
                            + viewType
                            + ". Already registered AdapterDelegate is "
                            + mHolders.get(viewType));
        }
        mHolders.put(viewType, holder);
        return this;
    }

    /**
     * 取消注册
     *
     * @param holder {@link ViewTypeHolder}
     * @return this
     */
    public RecyclerAdapterHelper<T, VH> unregister(@NonNull ViewTypeHolder<T, VH> holder) {
        final int viewType = holder.getItemViewType(mAdapter);
        final ViewTypeHolder<T, VH> queried = mHolders.get(viewType);
        // Identity check: a different holder reporting the same type does not remove the one that
        // is registered.
        if (queried != null && queried == holder) {
            mHolders.remove(viewType);
        }
        return this;
    }

    /**
     * 取消注册
     *
     * @param viewType {@link ViewTypeItem#getItemType()}
     * @return this
     */
    public RecyclerAdapterHelper<T, VH> unregister(int viewType) {
        // Removing a type that is not registered does nothing.
        mHolders.remove(viewType);
        return this;
    }

    /**
     * 清除Holders
     *
     * @return this
     */
    public RecyclerAdapterHelper<T, VH> clearHolders() {
        mHolders.clear();
        return this;
    }

    /**
     * ViewType id of specified item.
     * 来源{@link RecyclerView.Adapter#getItemViewType(int) Adapter.getItemViewType(int)}
     *
     * @param items    Array of objects, which correspond specified items.
     * @param position Position of the item.
     * @return viewType of the item at specified position, or -1 if the item is null.
     */
    public int getItemViewType(@NonNull List<T> items, int position) {
        final T item = items.get(position);
        // -1 marks a null item; any other value is whatever the item reports.
        return item == null ? -1 : item.getItemType();
    }

    /**
     * {@link RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int) Adapter.onCreateViewHolder(ViewGroup, int)}
     *
     * @param parent   ViewGroup.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @NonNull
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewTypeHolder<T, VH> delegate = mHolders.get(viewType);
        // This also fires for null items (type -1) when nothing is registered under -1.
        if (delegate == null) {
            throw new NullPointerException("No ViewTypeHolder registered for ViewType " + viewType);
        }
        final VH vh = delegate.onCreateViewHolder(mAdapter, parent);
        if (vh == null) {
            throw new NullPointerException("ViewHolder returned from " + delegate + " for ViewType =" + viewType + " is null!");
        }
        return vh;
    }

    /**
     * {@link RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int) Adapter.onBindViewHolder(VH, int)}
     *
     * @param viewHolder ViewHolder.
     * @param position   int.
     */
    public void onBindViewHolder(@NonNull VH viewHolder, int position) {
        // The lookup uses the type stored in the holder when it was created, not a fresh
        // getItemType of the item at this position.
        final ViewTypeHolder<T, VH> delegate = mHolders.get(viewHolder.getItemViewType());
        if (delegate == null) {
            throw new NullPointerException("No ViewTypeHolder registered for ViewType " + viewHolder.getItemViewType());
        }
        // The delegate gets the adapter and position and reads the item itself.
        delegate.onBindViewHolder(mAdapter, position, viewHolder);
    }
}
