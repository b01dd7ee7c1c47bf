/*
 * List adapter for a single item layout that recycles row views. The first use of a row inflates a
 * data-binding layout and tags its root with a ViewHolder; later calls read the holder back from
 * the recycled view. Each call stamps the position on the holder, lets the subclass bind through
 * onBindViewHolder and applies AutoUtils scaling. changeDataSet replaces or appends the backing
 * list and notifies the view.
 */
package com.garrolia.library.component;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quanevik.appshelf.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：SimpleDataBindingListAdapter
 * 该adapter只支持单一的viewType 而且必须在同一个adapter中，无法支持不同的item viewType 更多的可以使用groupAdapter 进行组合
 */
public abstract class SimpleDataBindingListAdapter<T> extends BaseAdapter {
    private final List<T> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public SimpleDataBindingListAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
    }
    public SimpleDataBindingListAdapter(LayoutInflater mLayoutInflater) {
        this.mLayoutInflater = mLayoutInflater;
    }
    protected abstract void onBindViewHolder(ViewHolder viewHolder, int position);

    protected abstract int getItemLayout();

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View resultView;
        // Because every row comes from one layout, any recycled view fits any position. Reuse
        // relies on the tag set below, so a convertView not created here yields a null holder or a
        // failed cast.
        if(convertView == null){
            ViewDataBinding dataBinding = DataBindingUtil.inflate(mLayoutInflater, getItemLayout(), parent, false);
            holder = new ViewHolder(dataBinding);
            resultView = dataBinding.getRoot();

            resultView.setTag(R.id.item_view_tag_id, holder);
        }else{
            holder = (ViewHolder) convertView.getTag(R.id.item_view_tag_id);
            resultView = convertView;
        }
        // Holders are reused across positions, so the position is reset on every call.
        // onBindViewHolder has to set every bound field, or a recycled row can show a previous
        // row's values.
        holder.setPosition(position);
        onBindViewHolder(holder, position);
        // Scaling runs on recycled views too, not only on fresh inflations.
        AutoUtils.autoSize(resultView);
        return resultView;
    }
    public void changeDataSet(boolean refresh, List<T> posters){
        // Refresh false replaces the data and refresh true appends it. For example, [a] given [b]
        // becomes [b] or [a, b]; a null list with false leaves the adapter empty.
        if(!refresh){
            mList.clear();
        }
        if(null != posters){
            mList.addAll(posters);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the live list; changes made through it appear only after notifyDataSetChanged.
     */
    public List<T> getList() {
        return mList;
    }
    public static class ViewHolder{
        private int position;
        public final ViewDataBinding mDataBinding;
        public ViewHolder(ViewDataBinding dataBinding) {
            this.mDataBinding = dataBinding;
        }
        /**
         * 返回DataBinding 信息
         * @return
         */
        public <T extends ViewDataBinding> T getDataBinding(){
            // Unchecked cast: the requested type must match the binding generated for
            // getItemLayout(), or the caller's assignment throws ClassCastException.
            return (T) mDataBinding;
        }
        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
