/*
 * BaseAdapter for a grid of growth-archive items: each cell shows the first file's image, the
 * first ten characters of the creation time, the summary and the first tag. Views are reused
 * through a ViewHolder stored as the view's tag, so every branch in getView sets each widget's
 * shown or hidden state afresh rather than relying on what a previous item left behind.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.entries.student.GrowthArchivesModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemGrowupBinding;

import java.util.List;

public class StudentGvGrowupAdapter extends BaseAdapter {
    private final Context context;
    private final List<GrowthArchivesModle.ItemsBean> items;

    public StudentGvGrowupAdapter(Context context, List<GrowthArchivesModle.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean, so callers must look items up by index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a fresh view is inflated and tagged; a recycled one already carries its ViewHolder
        // in its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_growup, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        GrowthArchivesModle.ItemsBean itemsBean = items.get(i);
        // Each item must have at least one file, and only the first file's URL is used.
        if (! TextUtils.isEmpty(itemsBean.getFiles().get(0).getUrl())){

            Glide.with(context)
                    .load(itemsBean.getFiles().get(0).getUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.iv_task_lib_place))
                    .into(viewHolder.bind.image);
        } else {
            // Clearing cancels any Glide load still pending on this recycled ImageView, which
            // could otherwise replace the placeholder with another item's image.
            Glide.with(context).clear(viewHolder.bind.image);
            viewHolder.bind.image.setImageResource(R.mipmap.iv_task_lib_place);
        }

        // The creation time must be at least ten characters long, or substring throws.
        viewHolder.bind.tvTime.setText(itemsBean.getCreationTime().substring(0,10));
        if (!TextUtils.isEmpty(itemsBean.getSummary())){
            viewHolder.bind.tvDoing.setVisibility(View.VISIBLE);
            viewHolder.bind.tvDoing.setText(itemsBean.getSummary());
        }else {
            // INVISIBLE, unlike GONE, keeps the view's space in the layout.
            viewHolder.bind.tvDoing.setVisibility(View.INVISIBLE);
        }

        List<String> tags = itemsBean.getTags();
        // The tag shows only when the list is non-null, non-empty and its first entry is
        // non-empty; every other case hides it.
        if (tags!=null && tags.size()>0){
            if(!TextUtils.isEmpty(tags.get(0))){
                viewHolder.bind.tvTag.setVisibility(View.VISIBLE);
                viewHolder.bind.tvTag.setText(tags.get(0));
            }else {
                viewHolder.bind.tvTag.setVisibility(View.INVISIBLE);
            }
        }else {
            viewHolder.bind.tvTag.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    static class ViewHolder {
        private final ItemGrowupBinding bind;

        ViewHolder(View view) {
            bind = DataBindingUtil.<ItemGrowupBinding>bind(view);
        }
    }
}
