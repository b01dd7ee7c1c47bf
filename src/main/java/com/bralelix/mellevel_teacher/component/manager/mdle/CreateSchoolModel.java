/*
 * Shows school entries in a recycler list and lets a long press delete one: each bound row gets
 * its school bean and a long-click listener that opens a confirmation dialog on the current
 * activity. Confirming passes the item, the adapter and the position to
 * SchoolViewMolle.deleteSchool; cancelling only closes the dialog. Rows are inflated from
 * item_create_school, scaled with AutoUtils, and all share view type 0.
 */
package com.bralelix.mellevel_teacher.component.manager.mdle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.school.CreateSchoolModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.SchoolViewMolle;
import com.bralelix.mellevel_teacher.databinding.ItemCreateSchoolBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

public class CreateSchoolModel extends BaseAdapterModel<CreateSchoolModle.SchoolListBean> {
    public CreateSchoolModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_create_school, container, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<CreateSchoolModle.SchoolListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerAdapter<CreateSchoolModle.SchoolListBean, ViewHolderCompat.BaseBindViewHolder> adapter, final int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        // Declared final so the anonymous listener below can reach it; adapter and position are
        // final for the same reason.
        final ItemCreateSchoolBinding binding = (ItemCreateSchoolBinding) holder.getBinding();
        binding.setSchoolInfoModle(adapter.getItem(position));
        // Setting the listener on every bind replaces any listener left on a recycled row, so the
        // handler uses the position from this bind.
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // AlertDialog needs an activity context, which is taken from AppHook's current
                // activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
                builder.setMessage("确认删除此学校么？");
                // The negative button has no listener and just dismisses the dialog; only the
                // positive button triggers the delete.
                builder.setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getItem(position) is evaluated when the user confirms, using the
                        // position captured when the row was bound.
                        SchoolViewMolle.deleteSchool(adapter.getItem(position), adapter,position);
                    }
                });
                builder.create();
                builder.show();
                // Returning true consumes the long press so no ordinary click is delivered after
                // it.
                return true;
            }
        });
    }
}
