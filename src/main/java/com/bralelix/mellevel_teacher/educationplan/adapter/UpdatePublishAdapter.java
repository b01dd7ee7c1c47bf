/*
 * Supplies cells for adding media while publishing or saving a teaching plan, reusing views
 * through a holder kept as the view tag. The constructor's type sets how many cells getCount
 * exposes, while each entry's own type chooses its look: 2 is a deletable picture, 1 a deletable
 * video with a play icon, and 0 an add cell with no delete button and FIT_START scaling. Images
 * come from an existing bitmap when there is one and otherwise from picturePath. Taps go to the
 * listener set through setOnItemClickListener.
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
import com.garrolia.library.utils.GlideUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemUpdatePublicBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VideoFileModel;
import com.bralelix.mellevel_teacher.view.CornerImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 发布或保存教学计划中，点击添加
 */
public class UpdatePublishAdapter extends BaseAdapter {

    /**
     * Count mode read only by getCount: 0 limits a list of exactly ten to nine cells, 2 always
     * shows one cell, and any other value shows the whole list.
     */
    private int type;

    private Context context;

    private List<VideoFileModel> mList;  //视频对象

    public UpdatePublishAdapter(Context context, List<VideoFileModel> mList, int type) {
        this.context = context;
        this.mList = mList;
        this.type = type;
    }

    @Override
    public int getCount() {
        // In mode 0, exactly ten entries give nine cells, so the tenth is not displayed; fewer,
        // e.g. four, give four; eleven or more fall through and show them all. Mode 2 returns 1
        // whatever the list size, so position 0 has to exist. Other modes return the list size.
        if (type == 0) {
            if (mList.size() == 10) {
                return 9;
            } else if (mList.size() < 10) {
                return mList.size();
            }
        } else if (type == 2) {
            return 1;
        }
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entry at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VideoHolder viewHolder;
        if (convertView == null) {
            ItemUpdatePublicBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_update_public, parent, false);
            viewHolder = new VideoHolder(itemView);
            convertView = itemView.getRoot();
            convertView.setTag(viewHolder);
            AutoUtils.autoSize(itemView.getRoot());
        } else {
            viewHolder = (VideoHolder) convertView.getTag();
        }

        // With no bitmap, pictures load picturePath through Glide and videos through
        // GlideUtils.displayImage1, while an add cell (entry type 0) sets no image here.
        if (mList.get(position).bitmap == null) {
            if (mList.get(position).type == 2) {
                Glide.with(context).load(mList.get(position).picturePath).into(viewHolder.circleImageView);
                viewHolder.circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.iv_delete.setVisibility(View.VISIBLE);
                viewHolder.iv_player.setVisibility(View.GONE);
            } else if (mList.get(position).type == 1) {
                GlideUtils.displayImage1(viewHolder.circleImageView, mList.get(position).picturePath);
                viewHolder.circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.iv_delete.setVisibility(View.VISIBLE);
                viewHolder.iv_player.setVisibility(View.VISIBLE);
            } else if (mList.get(position).type == 0) {
                viewHolder.iv_delete.setVisibility(View.GONE);
                viewHolder.iv_player.setVisibility(View.GONE);
                viewHolder.circleImageView.setScaleType(ImageView.ScaleType.FIT_START);
            }

        } else {
            // With a bitmap, every entry type shows it directly and keeps the same scale and icon
            // rules as the branch above. An entry type outside 0 to 2 changes none of these views.
            if (mList.get(position).type == 2) {
                viewHolder.circleImageView.setImageBitmap(mList.get(position).bitmap);
                viewHolder.circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.iv_delete.setVisibility(View.VISIBLE);
                viewHolder.iv_player.setVisibility(View.GONE);
            } else if (mList.get(position).type == 1) {
                viewHolder.circleImageView.setImageBitmap(mList.get(position).bitmap);
                viewHolder.circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.iv_delete.setVisibility(View.VISIBLE);
                viewHolder.iv_player.setVisibility(View.VISIBLE);
            } else if (mList.get(position).type == 0) {
                viewHolder.circleImageView.setImageBitmap(mList.get(position).bitmap);
                viewHolder.iv_delete.setVisibility(View.GONE);
                viewHolder.iv_player.setVisibility(View.GONE);
                viewHolder.circleImageView.setScaleType(ImageView.ScaleType.FIT_START);
            }
        }

        // Both listeners are called without a null check, so setOnItemClickListener has to run
        // before a cell can be tapped; each reports the position captured at this bind.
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

        return convertView;
    }

    /**
     * Caches one cell's three child views so a recycled view needs no new lookups from the
     * binding.
     */
    public class VideoHolder {

        private ImageView iv_delete;
        private ImageView iv_player;
        private CornerImageView circleImageView;

        public VideoHolder(ItemUpdatePublicBinding itemView) {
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
     * onItemClick is for the image and onDeleteClick for the delete button, each with the cell
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }

}
