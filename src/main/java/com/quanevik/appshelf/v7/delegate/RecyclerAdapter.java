package com.quanevik.appshelf.v7.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quanevik.appshelf.v7.BuildRecyclerAdapter;

/**
 * 为{@link BuildRecyclerAdapter}提供支持多种ViewType的多种ViewHolder实现<br/>
 * <ol>
 * <li>使用{@link #registerViewType(ViewTypeHolder)}注册holder</li>
 * <li>调用{@link #onCreateItemHolder(ViewGroup, int) onCreateItemHolder()}
 *
 * </ol>
 */
public class RecyclerAdapter<T extends ViewTypeItem, VH extends RecyclerView.ViewHolder> extends BuildRecyclerAdapter<T, VH> {

    /**
     * The helper keeps this adapter and passes it to every ViewTypeHolder call.
     */
    final RecyclerAdapterHelper<T, VH> mHelper = new RecyclerAdapterHelper<>(this);

    @Override
    public VH onCreateItemHolder(ViewGroup parent, int viewType) {
        return mHelper.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        mHelper.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item's getItemType. A null item yields -1, and creating a holder
        // then throws unless a ViewTypeHolder is registered under -1.
        return mHelper.getItemViewType(getListData(), position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Registrations are kept on detach, so the adapter can be attached again, to this or
        // another RecyclerView, without registering its view types again.
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * 注册viewType
     *
     * @param vth {@link ViewTypeHolder}
     */
    public void registerViewType(ViewTypeHolder<T, VH> vth) {
        mHelper.register(vth);
    }

    /**
     * 取消注册ViewType
     *
     * @param viewType {@link ViewTypeItem ITEM_VIEW_TYPE}
     */
    public void unregisterViewType(int viewType) {
        mHelper.unregister(viewType);
    }

    /**
     * 取消注册ViewType
     * {@link #unregisterViewType(int)}
     *
     * @param holder holder
     */
    public void unregisterViewType(ViewTypeHolder<T, VH> holder) {
        mHelper.unregister(holder);
    }
}
