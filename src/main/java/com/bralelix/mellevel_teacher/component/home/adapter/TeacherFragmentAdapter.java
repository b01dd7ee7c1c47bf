/*
 * Shows a list of TeacherHomeModel entries in a RecyclerView, with each row inflated from the
 * item_home_teacher data-binding layout. Each row shows an icon loaded through Glide from iconUrl
 * and the entry's name as text. The binding is attached to the row's root view when the row is
 * created and is looked up again from itemView when the row is bound, so the holder keeps no
 * fields.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.garrolia.library.yby.util.network.module.TeacherHomeModel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemHomeTeacherBinding;

import java.util.List;

public class TeacherFragmentAdapter extends RecyclerView.Adapter<TeacherFragmentAdapter.ViewHolder> {
    private Context context;
    private List<TeacherHomeModel> mData;

    public TeacherFragmentAdapter(Context context, List<TeacherHomeModel> mList) {
        this.context = context;
        this.mData = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With attachToRoot false, RecyclerView itself adds the row to the parent.
        ItemHomeTeacherBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_home_teacher, viewGroup, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // This lookup only returns the binding because onCreateViewHolder inflated the row through
        // DataBindingUtil.
        ItemHomeTeacherBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        Glide.with(context).load(mData.get(position).iconUrl).into(binding.ivIcon);
        binding.tvAlias.setText(mData.get(position).name);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked for an item.
        return mData != null ? mData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
