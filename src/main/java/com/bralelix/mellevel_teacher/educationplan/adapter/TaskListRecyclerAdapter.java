/*
 * Binds education task entries into RecyclerView rows showing the author's avatar and nickname, a
 * work count, a summary, the creation date, a deadline or ended label, a coloured task-type badge
 * and up to three tags. doingType is fixed at construction and decides for every row between the
 * in-progress look, with the expiry time in orange, and the finished look, with a fixed ended
 * label in grey. Clicks on a row's arlItem view go to an optional listener together with the bound
 * model and position.
 */
package com.bralelix.mellevel_teacher.educationplan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.utils.DateUtil;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.EduTaskModel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemEduTaskListBinding;

import java.util.List;

public class TaskListRecyclerAdapter extends RecyclerView.Adapter<TaskListRecyclerAdapter.ViewHolder> {

    private Context mContext;

    /**
     * 0 makes rows show each task's expiry time; any other value shows the ended label instead.
     */
    private int doingType = 0;  //当前点击的进行中，已完成

    private List<EduTaskModel> mData;

    /**
     * Refreshed from shared preferences each time row 0 is bound.
     */
    private String permission;

    public TaskListRecyclerAdapter(Context context, List<EduTaskModel> data, int doingType) {
        this.mContext = context;
        this.mData = data;
        this.doingType = doingType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemEduTaskListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_edu_task_list, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        //获取权限
        if (position == 0) {
            permission = SharedPreferencesUtil.getSchoolPermission(mContext);
        }
        final EduTaskModel eduTaskModel = mData.get(position);
        // Without a user, the default avatar and an empty nickname are set explicitly so a
        // recycled row does not keep the previous task's user.
        if (eduTaskModel.user != null) {
            // error() puts the default avatar in place when the URL fails to load.
            Glide.with(mContext).load(eduTaskModel.user.avatarUrl).apply(new RequestOptions().error(R.mipmap.iv_select_avatar)).into(viewHolder.binding.ivAvatar);
            viewHolder.binding.tvNickName.setText(eduTaskModel.user.nickname);
        } else {
            viewHolder.binding.ivAvatar.setImageResource(R.mipmap.iv_select_avatar);
            viewHolder.binding.tvNickName.setText("");
        }
        viewHolder.binding.tvNum.setText(eduTaskModel.getWorkCount());
        viewHolder.binding.tvContent.setText(eduTaskModel.summary);
        //时间
        String dateTime = DateUtil.DateString2formatString(eduTaskModel.creationTime);
        // Keeps only the first ten characters of the formatted time, e.g. a 16-character result is
        // cut to its first 10. If formatting yields an empty or shorter string, the raw
        // creationTime is shown as it is.
        if (!TextUtils.isEmpty(dateTime) && dateTime.length() >= 10) {
            viewHolder.binding.tvDate.setText(dateTime.substring(0, 10));
        } else {
            viewHolder.binding.tvDate.setText(eduTaskModel.creationTime);
        }
        if (doingType == 0) {
            viewHolder.binding.tvTime.setText(eduTaskModel.getExpireTime());
            viewHolder.binding.tvTime.setTextColor(Color.parseColor("#FF5B1A"));
        } else {
            viewHolder.binding.tvTime.setText("已结束");
            viewHolder.binding.tvTime.setTextColor(Color.parseColor("#8C8C8C"));
        }
        //类型
        GradientDrawable myGrad = (GradientDrawable) viewHolder.binding.tvTaskType.getBackground();
        if (eduTaskModel.type == 0) {
            viewHolder.binding.tvTaskType.setText("标准任务");
            myGrad.setColor(Color.parseColor("#99DBA6"));
        } else if (1 == eduTaskModel.type) {
            viewHolder.binding.tvTaskType.setText("合拍任务");
            myGrad.setColor(Color.parseColor("#F0939E"));
        } else if (2 == eduTaskModel.type) {
            viewHolder.binding.tvTaskType.setText("AI交互");
            myGrad.setColor(Color.parseColor("#FFC66B"));
        }
        //标签
        if (eduTaskModel.tags != null) {
            int Size = eduTaskModel.tags.size();
            if (Size > 2) {
                viewHolder.binding.tvTagThree.setText(eduTaskModel.tags.get(2));
                viewHolder.binding.tvTagThree.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.tvTagThree.setVisibility(View.GONE);
            }
            if (Size > 1) {
                viewHolder.binding.tvTagTwo.setText(eduTaskModel.tags.get(1));
                viewHolder.binding.tvTagTwo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.tvTagTwo.setVisibility(View.GONE);
            }
            if (Size > 0) {
                viewHolder.binding.tvTagOne.setText(eduTaskModel.tags.get(0));
                viewHolder.binding.tvTagOne.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.tvTagOne.setVisibility(View.GONE);
            }
        } else {
            viewHolder.binding.tvTagOne.setVisibility(View.GONE);
            viewHolder.binding.tvTagTwo.setVisibility(View.GONE);
            viewHolder.binding.tvTagThree.setVisibility(View.GONE);
        }
        //点击
        viewHolder.binding.arlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(viewHolder.binding.getRoot(), eduTaskModel, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemEduTaskListBinding binding;

        public ViewHolder(ItemEduTaskListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Optional; while it is null, taps on a row do nothing.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives the row's root view, the bound task and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, EduTaskModel eduTaskModel, int position);
    }
}
