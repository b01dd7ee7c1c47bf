/*
 * Builds and binds one fans-list row: it inflates item_myfans through data binding, then fills the
 * circular avatar and the nickname from the item at the bound position. It always reports view
 * type 0.
 */
package com.bralelix.mellevel_teacher.component.classcircle.modle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.user.FansInfoModle;
import com.garrolia.library.utils.GlideUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemMyfansBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

public class MyFansItemModel extends BaseAdapterModel<FansInfoModle.ItemsBean> {
    public MyFansItemModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }
    public MyFansItemModel(){
        // Inflates from the activity AppHook reports as current, so an activity must be in front
        // when this model is created.
        super(LayoutInflater.from(AppHook.get().currentActivity()));

    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_myfans, container, false);
    }

    @Override
    public int getItemViewType(RecyclerAdapter<FansInfoModle.ItemsBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<FansInfoModle.ItemsBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // The cast holds only for holders whose binding came from onCreateViewDataBinding above.
        ItemMyfansBinding binding= (ItemMyfansBinding) holder.getBinding();
        // The avatar URL is loaded through GlideUtils as a circular image into the head view.
        GlideUtils.circleImage(adapter.getItem(position).getAvatarUrl(),binding.head);
        binding.name.setText(adapter.getItem(position).getNickname());

    }
}
