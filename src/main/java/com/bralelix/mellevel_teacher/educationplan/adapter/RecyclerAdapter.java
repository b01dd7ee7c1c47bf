/*
 * Shows a list of education templates in a RecyclerView, one data-bound row per entry with a cover
 * image loaded through Glide, the name and a coloured type badge. The caller's list is held
 * directly, so getItemCount and binding read whatever it holds at that moment. A listener set
 * through setClickListener, if any, receives clicks on the image, badge or name with the bound
 * template and its position.
 */
package com.bralelix.mellevel_teacher.educationplan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.garrolia.library.yby.util.network.module.EducationTemplateList;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemTemplateListBinding;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    /**
     * Context given to Glide for loading covers; row inflation uses the parent's context instead.
     */
    private Context mContext;

    private List<EducationTemplateList> mData;

    private OnItemClickListener clickListener;

    public RecyclerAdapter(Context context, List<EducationTemplateList> data) {
        this.mContext = context;
        this.mData = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTemplateListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_template_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final EducationTemplateList templateList = mData.get(position);
        Glide.with(mContext).load(templateList.coverUrl).into(holder.binding.ivImage);
        holder.binding.tvName.setText(templateList.name);
        // The badge background has to be a GradientDrawable for this cast to succeed; only its
        // fill colour is changed per type.
        GradientDrawable myGrad = (GradientDrawable) holder.binding.tvType.getBackground();
        // Types 0 and 1 each get their own colour and label; every other value, such as 2, takes
        // the last branch.
        if (templateList.type == 0) {
            myGrad.setColor(Color.parseColor("#85B9FF"));
            holder.binding.tvType.setText("标准");
        } else if (1 == templateList.type) {
            myGrad.setColor(Color.parseColor("#FFAE15"));
            holder.binding.tvType.setText("合拍");
        } else {
            myGrad.setColor(Color.parseColor("#7FD550"));
            holder.binding.tvType.setText("AI");
        }
        // One listener is shared by all three views. It reads clickListener when the click
        // happens, so a listener set after binding still receives clicks, and position is the
        // value captured when this row was bound.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onItemClick(v, templateList, position);
                }


            }
        };
        holder.binding.ivImage.setOnClickListener(listener);
        holder.binding.tvType.setOnClickListener(listener);
        holder.binding.tvName.setOnClickListener(listener);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Callback for a tapped row, given the clicked view, its template and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, EducationTemplateList templateList, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemTemplateListBinding binding;

        public ViewHolder(ItemTemplateListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
