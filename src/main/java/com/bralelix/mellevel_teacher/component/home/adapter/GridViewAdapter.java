/*
 * Shows one page of a paged grid of TeacherHomeModel entries. All pages share the whole list, and
 * each instance covers the slice that starts at mIndex * mPargerSize. getCount, getItem, getItemId
 * and getView all turn a position on the page into a list index the same way.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrolia.library.yby.util.network.module.TeacherHomeModel;
import com.bralelix.mellevel_teacher.R;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private List<TeacherHomeModel> lists;
    private int mPargerSize;
    private int mIndex;

    public GridViewAdapter(List<TeacherHomeModel> lists, int index, int pargerSize) {
        this.lists = lists;
        this.mIndex = index;
        this.mPargerSize = pargerSize;
    }

    @Override
    public int getCount() {
        // Full pages report mPargerSize and the last page reports the remainder; with 10 items and
        // a page size of 4, page 1 gives 4 because 10 > 8, and page 2 gives 10 - 8 = 2 because 10
        // > 12 is false.
        return lists.size() > (mIndex + 1) * mPargerSize ? mPargerSize : (lists.size() - mIndex * mPargerSize);
    }

    @Override
    public TeacherHomeModel getItem(int position) {
        return lists.get(mIndex * mPargerSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index in the full list, not the position on the page.
        return mIndex * mPargerSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the layout and caches its views in a tag holder; a reused row takes
        // the holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_home_teacher, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_alias);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int pos = position + mIndex * mPargerSize;
        // Concatenating with an empty string shows a null name as the text "null".
        holder.tv_name.setText("" + lists.get(pos).name);
        // The image is either raw bytes or is cast to String; any other type throws
        // ClassCastException.
        if (lists.get(pos).getImage() instanceof byte[]) {
            // Glide is bound to the application, so these loads are not tied to any activity's
            // lifecycle.
            Glide.with(AppHook.getApp()).load((byte[]) lists.get(pos).getImage()).into(holder.iv_icon);
        } else {
            Glide.with(AppHook.getApp()).load((String) lists.get(pos).getImage()).into(holder.iv_icon);
        }
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name;
    }
}
