/*
 * Renders one page of the home grid from a slice of TeacherHomeModel entries, showing each entry's
 * name and icon. A tap on either view is reported with the page index and the position within the
 * page. OutsideAdapter creates one of these per page and turns that pair back into an index in the
 * full list.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrolia.library.yby.util.network.module.TeacherHomeModel;
import com.bralelix.mellevel_teacher.R;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

public class InsideAdapter extends RecyclerView.Adapter<InsideAdapter.GridHolder> {

    private Context context;
    private List<TeacherHomeModel> modelList;
    /**
     * Kept only so it can be handed back with each click.
     */
    private int pageIndex;//页码

    /**
     * 构造器
     *
     * @param context    上下文
     * @param modelList
     * @param pageIndex 页码
     */
    public InsideAdapter(Context context, List<TeacherHomeModel> modelList, int pageIndex) {
        this.context = context;
        // A null list is rejected up front because getItemCount and binding call into it directly.
        if (modelList == null) {
            throw new IllegalArgumentException("modelList not must be null");
        }
        this.modelList = modelList;
        this.pageIndex = pageIndex;
    }

    @NonNull
    @Override
    public GridHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the item root's layout width and height are not resolved
        // against the grid.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_teacher, null);
        GridHolder gridHolder = new GridHolder(view);
        return gridHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull GridHolder gridHolder, final int pos) {
        // Concatenating with an empty string shows a null name as the text "null".
        gridHolder.textView.setText("" + modelList.get(pos).name);
        // The image is either raw bytes or is cast to String; any other type throws
        // ClassCastException.
        if (modelList.get(pos).getImage() instanceof byte[]) {
            Glide.with(AppHook.getApp()).load((byte[]) modelList.get(pos).getImage()).into(gridHolder.imageView);
        } else {
            Glide.with(AppHook.getApp()).load((String) modelList.get(pos).getImage()).into(gridHolder.imageView);
        }

        // The listener is looked up at tap time, so it may be set after binding; pos is the
        // position this row had when it was bound.
        gridHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pageIndex, pos);
                }
            }
        });

        gridHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pageIndex, pos);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    /**
     * Looks up the icon and name views once per holder so binding does not search the layout
     * again.
     */
    class GridHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;

        public GridHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
            textView = (TextView) itemView.findViewById(R.id.tv_alias);
        }
    }

    /**
     * Stays null until set, and while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        /**
         * 监听每个点击的事件
         *  @param view  点击的view
         * @param index 分页索引
         * @param pos   页面pos
         */
        void onItemClick(View view, int index, int pos);
    }

}
