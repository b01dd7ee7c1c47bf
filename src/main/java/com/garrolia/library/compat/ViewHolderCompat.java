/*
 * Two ViewHolder types that keep the data binding they were built from and hand it back cast to
 * the caller's binding type; BaseBindViewHolder also scales its root view with AutoUtils when it
 * is created.
 */
package com.garrolia.library.compat;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.quanevik.appshelf.ui.adapter.ListAdapter;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 兼容性ViewHolder
 * <p>
 * 解决AutoLayout强依赖性问题，便于业务扩展
 */

public final class ViewHolderCompat {

    public static class BaseListViewHolder extends ListAdapter.ViewHolder {


        private ViewDataBinding binding;

        public BaseListViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Unchecked cast: asking for a type other than the binding actually inflated fails with a
         * ClassCastException at the call site.
         */
        public <T extends ViewDataBinding> T getBinding() {
            return (T) binding;
        }
    }


    public static class BaseBindViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        public BaseBindViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            AutoUtils.autoSize(binding.getRoot());
            this.binding = binding;
        }

        public <T extends ViewDataBinding> T getBinding() {
            return (T) binding;
        }
    }

}
