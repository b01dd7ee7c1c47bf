/*
 * Binds each growth entry to a page whose player is chosen by the type of the entry's first file.
 * onBindViewHolder builds a fresh MixPlayerConfig on every bind, initializes it with the adapter's
 * context, and hands it the page container and the file url. The holder keeps both the player and
 * the entry, so GrowthDetailActivity can start, pause and release playback and can find the
 * entry's index. The list is shared with the activity, which calls notifyDataSetChanged after
 * filling it.
 */
package com.bralelix.mellevel_teacher.component.growthdiary;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrolia.library.yby.util.network.module.ChildContentByDay;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.shortvideo.MixPlayerConfig;
import com.bralelix.mellevel_teacher.databinding.ItemGrowthDetailBinding;

import java.util.List;

public class GrowthDetailAdapter extends RecyclerView.Adapter<GrowthDetailAdapter.ViewHolder> {
    private List<ChildContentByDay> mList;
    private Context context;

    public GrowthDetailAdapter(Context c, List<ChildContentByDay> list) {
        this.context = c;
        this.mList = list;
    }

    /**
     * Returns the default type, so every position uses the single item_growth_detail layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        ItemGrowthDetailBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_growth_detail, viewGroup, false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ChildContentByDay childContentByDay = mList.get(position);
        int type = childContentByDay.files.get(0).Type;
        // type 2 is a video, everything else is shown as an image
        if (2 == type) {
            viewHolder.mixPlayerConfig = new VideoPlayer<String>();
        } else {
            viewHolder.mixPlayerConfig = new ImageDisplay<String>();
        }
        // initPlayerConfig must run before initPlayer, because VideoPlayer creates its video view
        // there and ImageDisplay stores the context it needs.
        viewHolder.mixPlayerConfig.initPlayerConfig(context);
        FrameLayout frameLayout = viewHolder.binding.container;
        viewHolder.mixPlayerConfig.initPlayer(frameLayout, mList.get(position).files.get(0).Url);
        // Stored last; the activity reads it to map the visible page back to its index in mList.
        viewHolder.childContentByDay = childContentByDay;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the binding, the player created in the latest bind, and the entry bound with it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemGrowthDetailBinding binding;
        MixPlayerConfig mixPlayerConfig;
        ChildContentByDay childContentByDay;

        public ViewHolder(ItemGrowthDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
