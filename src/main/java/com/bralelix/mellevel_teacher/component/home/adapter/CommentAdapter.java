/*
 * Lists comments with the author's nickname, a formatted creation time, the text, a role badge and
 * a circular avatar. setList appends to the held list instead of replacing it, so repeated calls
 * accumulate items, and getList hands out that same list. Views come from data binding:
 * onCreateViewHolder creates the binding, and onBindViewHolder fetches it again from the item
 * view. Because of this, ViewHolder needs no fields.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.entries.squre.NewCommenInfo;
import com.garrolia.library.utils.DateUtil;
import com.garrolia.library.utils.GlideUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemCommentBinding;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<NewCommenInfo.ItemsBean> list = new ArrayList<>();

    public CommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds the given items after the existing ones, then redraws every row.
     */
    public void setList(List<NewCommenInfo.ItemsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so a caller's changes affect what the rows show once the
     * adapter is notified.
     */
    public List<NewCommenInfo.ItemsBean> getList() {
        return list == null ? new ArrayList<>() : this.list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching keeps the item root's layout parameters.
        ItemCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_comment, parent, false);

        ViewHolder holder = new ViewHolder(binding.getRoot());

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getBinding finds the binding because onCreateViewHolder created it for this same root
        // view.
        ItemCommentBinding binding = DataBindingUtil.getBinding(holder.itemView);
        NewCommenInfo.ItemsBean itemsBean = list.get(position);

        binding.name.setText(itemsBean.getUser().getNickname());
        // The raw creation time passes through DateString2formatString and then formationDate
        // before display.
        binding.time.setText(DateUtil.formationDate(DateUtil.DateString2formatString(itemsBean.getCreationTime())));

        binding.content.setText(itemsBean.getContent());
        // Role 1 shows one badge, roles 3 and 4 share another, and any other role hides it;
        // visibility is set in every branch so a recycled row does not keep a previous badge.
        if (itemsBean.getUserRole() == 1) { //园长
            binding.iv.setVisibility(View.VISIBLE);
            binding.iv.setImageResource(R.mipmap.yuanzhangic);
        } else if (itemsBean.getUserRole() == 3 || itemsBean.getUserRole() == 4) {//老师
            binding.iv.setImageResource(R.mipmap.laoshiic);
            binding.iv.setVisibility(View.VISIBLE);
        } else {
            binding.iv.setVisibility(View.GONE);
        }
        GlideUtils.circleImage(itemsBean.getUser().getAvatarUrl(), binding.head);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
