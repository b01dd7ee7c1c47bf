/*
 * Template for RecyclerAdapter view types that build their holders from data binding.
 * onCreateViewHolder, which subclasses cannot override, asks the subclass for a binding inflated
 * with the stored inflater and wraps it in a BaseBindViewHolder. It then passes the adapter and
 * holder to registerListener, which does nothing unless overridden.
 */
package com.garrolia.library.component;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.quanevik.appshelf.v7.delegate.ViewTypeHolder;
import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

/**
 * 基类Model
 * <p>
 * 通过DataBinding创建BaseBindViewHolder，子类只需提供ViewDataBinding
 */

public abstract class BaseAdapterModel<T extends ViewTypeItem>
        implements ViewTypeHolder<T, ViewHolderCompat.BaseBindViewHolder> {
    private LayoutInflater mLayoutInflater;

    public BaseAdapterModel(LayoutInflater mLayoutInflater) {
        this.mLayoutInflater = mLayoutInflater;
    }

    public abstract ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup parent);

    @Override
    final public ViewHolderCompat.BaseBindViewHolder onCreateViewHolder(RecyclerAdapter<T, ViewHolderCompat.BaseBindViewHolder> adapter, ViewGroup parent) {
        ViewDataBinding binding = onCreateViewDataBinding(mLayoutInflater, parent);
        ViewHolderCompat.BaseBindViewHolder holder = new ViewHolderCompat.BaseBindViewHolder(binding);
        // Runs once per created holder, not once per bind, so listeners attached here must look up
        // the current position when they fire.
        registerListener(adapter, holder);
        return holder;
    }

    /**
     * 注册监听
     */
    protected void registerListener(RecyclerAdapter<T, ViewHolderCompat.BaseBindViewHolder> adapter, ViewHolderCompat.BaseBindViewHolder holder) {

    }
}
