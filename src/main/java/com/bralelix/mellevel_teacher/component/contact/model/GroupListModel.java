/*
 * Row model for GroupInfoBean items that show a chat group. It inflates item_group_list, binds the
 * item's GroupInfo, and loads the group avatar asynchronously through the JPush IM getAvatarBitmap
 * callback. Before the request the image is cleared and the GroupInfo now bound is captured. The
 * callback compares that captured object with the binding's current GroupInfo by reference, so a
 * row rebound to another group in the meantime never shows the stale avatar.
 */
package com.bralelix.mellevel_teacher.component.contact.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.contact.bean.GroupInfoBean;
import com.bralelix.mellevel_teacher.databinding.ItemGroupListBinding;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class GroupListModel extends BaseAdapterModel<GroupInfoBean> {
    private SpannableStringBuilder builder;

    public GroupListModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding viewDataBinding =  DataBindingUtil.inflate(inflater,R.layout.item_group_list,container,false);
        AutoUtils.autoSize(viewDataBinding.getRoot());
        return viewDataBinding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<GroupInfoBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // 0 matches the type GroupInfoBean.getItemType reports for items that hold only a
        // GroupInfo.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<GroupInfoBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder baseBindViewHolder) {
        ItemGroupListBinding itemGroupListBinding = (ItemGroupListBinding) baseBindViewHolder.getBinding();
        itemGroupListBinding.setGroupInfo(adapter.getItem(position).getGroupInfo());
        // Captured before the request so the callback can tell whether this row was rebound; the
        // check uses reference identity, not equals.
        final Object boundGroupInfo = itemGroupListBinding.getGroupInfo();
        // Cleared first so a recycled row does not keep showing the previous group's avatar while
        // the new one loads, or at all if loading fails.
        itemGroupListBinding.avar.setImageBitmap(null);
        // The avatar arrives through a callback. The bitmap is set only when the result code is 0
        // and the row is still bound to the same group; otherwise the cleared image view stays empty.
        adapter.getItem(position).getGroupInfo().getAvatarBitmap(new GetAvatarBitmapCallback() {
            @Override
            public void gotResult(int i, String s, Bitmap bitmap) {
                // Example: a row bound to group A is scrolled and rebound to group B before A's
                // avatar arrives; getGroupInfo now returns B rather than the captured A, so A's
                // bitmap is dropped. A non-zero result code also leaves the image empty.
                if(i==0 && itemGroupListBinding.getGroupInfo() == boundGroupInfo){
                    itemGroupListBinding.avar.setImageBitmap(bitmap);
                }
            }
        });
        // Sets the same GroupInfo object again; since boundGroupInfo is that object, a callback
        // arriving after this still passes the identity check.
        itemGroupListBinding.setGroupInfo(adapter.getItem(position).getGroupInfo());
    }
}
