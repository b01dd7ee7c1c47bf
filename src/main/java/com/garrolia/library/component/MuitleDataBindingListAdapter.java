/*
 * List adapter that turns each element of an internal list into a data-binding row from one layout
 * chosen by the subclass. getView inflates a binding and wraps it in a ViewHolder stamped with the
 * row position. It hands the holder to onBindViewHolder for filling, then scales the view with
 * AutoUtils. changeDataSet is the one path that replaces or appends data and notifies the list.
 */
package com.garrolia.library.component;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持动态obtian相同itemLayout得List的BaseAdapter,该adapter不对viewType进行记录
 * @param <T>
 */

public abstract class MuitleDataBindingListAdapter<T> extends BaseAdapter {
    /**
     * Backing data for getCount and getItem. getList returns this same instance, so edits made
     * through it show only after notifyDataSetChanged.
     */
    private final List<T> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public MuitleDataBindingListAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
    }
    public MuitleDataBindingListAdapter(LayoutInflater mLayoutInflater) {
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
        // convertView is ignored and a new binding is inflated on every call, so a row never
        // carries views or values over from another position.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(mLayoutInflater, getItemLayout(), parent, false);
        ViewHolder holder = new ViewHolder(dataBinding);
        View resultView = dataBinding.getRoot();
        // The position is set before onBindViewHolder so the subclass can read it from the holder.
        holder.setPosition(position);
        onBindViewHolder(holder, position);
        AutoUtils.autoSize(resultView);
        return resultView;
    }

    public List<T> getList() {
        return mList;
    }
    public void changeDataSet(boolean refresh, List<T> posters){
        // With refresh false the list is emptied first, so the data is replaced; with refresh true
        // the new items are appended. Example: [a, b] given [c] becomes [c] or [a, b, c].
        if(!refresh){
            mList.clear();
        }
        // A null list only skips the append. With refresh false that leaves the adapter empty, and
        // the notify still runs.
        if(null != posters){
            mList.addAll(posters);
        }
        notifyDataSetChanged();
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
            // Unchecked cast: asking for a binding class other than the one generated for
            // getItemLayout() fails with ClassCastException at the caller's assignment.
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
