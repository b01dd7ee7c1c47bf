/*
 * Expandable list adapter for a two-level list of ContactParentModle.ParentInfoListBean groups,
 * whose children come from each group's getParentList(). Group rows and child rows each use one
 * layout from the subclass and recycle views the same way. The first inflation tags the root with
 * a holder; later calls read it back, stamp the position and call the matching onBind method
 * before AutoUtils scaling. changeDataSet replaces or appends groups and notifies the list.
 */
package com.garrolia.library.component;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.garrolia.library.entries.contact.ContactParentModle;
import com.quanevik.appshelf.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：可扩展的ExpandDataBinding实现
 *
 * 该adapter只支持单一的viewType 而且必须在同一个adapter中，无法支持不同的item viewType 更多的可以使用groupAdapter 进行组合
 */
public abstract class SimpleExpandDataBindingListAdapter extends BaseExpandableListAdapter {
    /**
     * Groups in display order. Group positions index this list directly, and child positions index
     * each group's getParentList().
     */
    private final List<ContactParentModle.ParentInfoListBean> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public SimpleExpandDataBindingListAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
    }
    public SimpleExpandDataBindingListAdapter(LayoutInflater mLayoutInflater) {
        this.mLayoutInflater = mLayoutInflater;
    }

    protected abstract void onBindGroupViewHolder(GroupViewHolder viewHolder, int groupPosition);
    protected abstract void onBindChildViewHolder(ChildViewHolder viewHolder, int groupPosition, int childPosition);

    protected abstract int getGroupItemLayout();
    protected abstract int getChildItemLayout();

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each count calls getParentList() on the group, so a group whose child list is null
        // throws NullPointerException here.
        return mList.get(groupPosition).getParentList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getParentList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Because hasStableIds returns false, the list does not treat
        // them as identities across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the child position alone, so children at the same index in different
        // groups share an id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        View resultView;
        // A recycled group view is reused only through the GroupViewHolder tagged under
        // item_view_tag_id, which is set once, right after inflation.
        if (convertView == null) {
            ViewDataBinding dataBinding = DataBindingUtil.inflate(mLayoutInflater, getGroupItemLayout(), parent, false);
            holder = new GroupViewHolder(dataBinding);
            resultView = dataBinding.getRoot();

            resultView.setTag(R.id.item_view_tag_id, holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag(R.id.item_view_tag_id);
            resultView = convertView;
        }
        // The group holder stores the group index. The child holder below stores only the child
        // index, and the group index reaches onBindChildViewHolder as a separate argument.
        holder.setPosition(groupPosition);
        onBindGroupViewHolder(holder, groupPosition);
        AutoUtils.autoSize(resultView);
        return resultView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        View resultView;
        if (convertView == null) {
            ViewDataBinding dataBinding = DataBindingUtil.inflate(mLayoutInflater, getChildItemLayout(), parent, false);
            holder = new ChildViewHolder(dataBinding);
            resultView = dataBinding.getRoot();

            resultView.setTag(R.id.item_view_tag_id, holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag(R.id.item_view_tag_id);
            resultView = convertView;
        }
        // Example: for the third child of group 1 the holder gets 2, and onBindChildViewHolder
        // receives (holder, 1, 2).
        holder.setPosition(childPosition);
        onBindChildViewHolder(holder,groupPosition, childPosition);
        AutoUtils.autoSize(resultView);
        return resultView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself selectable, so child clicks are not blocked here.
        return true;
    }

    public void changeDataSet(boolean refresh, List<ContactParentModle.ParentInfoListBean> posters){
        // Refresh false clears the groups first and refresh true appends. A null list with refresh
        // false leaves the adapter empty.
        if(!refresh){
            mList.clear();
        }
        if(null != posters){
            mList.addAll(posters);
        }
        // One notify covers child rows as well, since children are read through their groups when
        // requested.
        notifyDataSetChanged();
    }
    /**
     * Live list: edits made through it take effect only after a notify.
     */
    public List<ContactParentModle.ParentInfoListBean> getList() {
        return mList;
    }

    /**
     * 父布局ViewHolder
     */
    public static class GroupViewHolder {
        private int position;
        public final ViewDataBinding mDataBinding;

        public GroupViewHolder(ViewDataBinding dataBinding) {
            this.mDataBinding = dataBinding;
        }

        /**
         * 返回DataBinding 信息
         *
         * @return
         */
        public <T extends ViewDataBinding> T getDataBinding() {
            // Unchecked cast: the requested type must match the binding generated for
            // getGroupItemLayout().
            return (T) mDataBinding;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * 子布局ViewHolder
     */
    public static class ChildViewHolder {
        private int position;
        public final ViewDataBinding mDataBinding;

        public ChildViewHolder(ViewDataBinding dataBinding) {
            this.mDataBinding = dataBinding;
        }

        /**
         * 返回DataBinding 信息
         *
         * @return
         */
        public <T extends ViewDataBinding> T getDataBinding() {
            // Unchecked cast: the requested type must match the binding generated for
            // getChildItemLayout().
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
