/*
 * Supplies cells for the media picked while publishing a task, through a BaseAdapter that reuses
 * views with a holder and shows at most nine entries. Each cell shows the model's bitmap when it
 * has one and otherwise loads picturePath through Glide, with a play icon for type 1 entries. The
 * model passed to setAddFileModel is drawn as the add cell, with no delete button and FIT_START
 * scaling. Taps on the image and on the delete button go to the listener from
 * setOnItemClickListener, which is called without a null check and so has to be set before any
 * cell is tapped.
 */
package com.bralelix.mellevel_teacher.educationplan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemEduTaskReleaseVideoBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VideoFileModel;
import com.bralelix.mellevel_teacher.view.CornerImageView;
import com.quanevik.appshelf.components.AppHook;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 发布任务选择视频适配器
 */
public class TaskReleaseVideoAdapter extends BaseAdapter {

    private Context context;
    private List<VideoFileModel> mList;  //视频对象
    /**
     * Compared with equals in getView to pick out the add cell; while it is null, no cell is drawn
     * that way.
     */
    private VideoFileModel videoFileModel;

    public TaskReleaseVideoAdapter(Context context, List<VideoFileModel> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setAddFileModel(VideoFileModel videoFileModel) {
        this.videoFileModel = videoFileModel;
    }

    @Override
    public int getCount() {
        // Caps the count at nine, e.g. 12 entries show positions 0 to 8 and the remaining three
        // are never bound.
        return mList.size() <= 9 ? mList.size() : 9;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VideoHolder viewHolder;
        // A new cell inflates the binding, stores its holder as the view tag and is scaled by
        // AutoUtils; a recycled cell takes its holder back from the tag.
        if (convertView == null) {
            ItemEduTaskReleaseVideoBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_edu_task_release_video, parent, false);
            viewHolder = new VideoHolder(itemView);
            convertView = itemView.getRoot();
            convertView.setTag(viewHolder);
            AutoUtils.autoSize(itemView.getRoot());
        } else {
            viewHolder = (VideoHolder) convertView.getTag();
        }
        // An in-memory bitmap takes priority over picturePath; Glide is given the application from
        // AppHook rather than the adapter's context.
        if (null != mList.get(position).bitmap) {
            viewHolder.circleImageView.setImageBitmap(mList.get(position).bitmap);
        } else {
            Glide.with(AppHook.getApp()).load(mList.get(position).picturePath).into(viewHolder.circleImageView);
        }
        // Listeners are set again on every bind so they report this position rather than the one a
        // recycled view was first built for.
        viewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onDeleteClick(v, position);
            }
        });
        if (mList.get(position).type == 1) {
            viewHolder.iv_player.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_player.setVisibility(View.GONE);
        }
        // Both branches set delete visibility and scale type, so a recycled cell does not keep the
        // add cell's look or lose it.
        if (mList.get(position).equals(videoFileModel)) {
            viewHolder.iv_delete.setVisibility(View.GONE);
            viewHolder.circleImageView.setScaleType(ImageView.ScaleType.FIT_START);
        } else {
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            viewHolder.circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return convertView;
    }

    /**
     * Holds one cell's delete button, play icon and rounded image, taken from its binding.
     */
    public class VideoHolder {

        private ImageView iv_delete;
        private ImageView iv_player;
        private CornerImageView circleImageView;

        public VideoHolder(ItemEduTaskReleaseVideoBinding itemView) {
            iv_player = itemView.isPlayer;
            circleImageView = itemView.circleImageView;
            iv_delete = itemView.ivDelete;
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick is for a tap on the image and onDeleteClick for the delete button; both receive
     * the cell position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }

}
