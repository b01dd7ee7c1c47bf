// Stand-in for the RD VEUI SDK's com.rd.veuisdk.adapter.AEModeAdapter (grid of AE templates: cover and name).
package com.rd.veuisdk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rd.veuisdk.ae.model.AETemplateInfo;

import java.util.ArrayList;
import java.util.List;

public class AEModeAdapter extends RecyclerView.Adapter<AEModeAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        Holder(LinearLayout item, ImageView cover, TextView name) {
            super(item);
            this.cover = cover;
            this.name = name;
        }
    }

    private final Context context;
    private final List<AETemplateInfo> list = new ArrayList<>();
    private OnItemClickListener listener;

    public AEModeAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addAll(List<AETemplateInfo> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    public AETemplateInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(parent.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(cover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        TextView name = new TextView(parent.getContext());
        item.addView(name);
        return new Holder(item, cover, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        AETemplateInfo info = list.get(position);
        int width = context.getResources().getDisplayMetrics().widthPixels / 2;
        holder.cover.getLayoutParams().height = (int) (width / (info.getCoverAsp() > 0 ? info.getCoverAsp() : 1f));
        holder.name.setText(info.getName());
        if (info.getIconPath() != null) {
            Glide.with(context).load(info.getIconPath()).into(holder.cover);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }
}
