/*
 * Shows groups of selectable children in an expandable list and lets the user tick children in
 * just one group at a time. groupPos records which group holds the ticks (-1 for none) and
 * childCount how many of its children are ticked. Group clicks tick or untick every child, child
 * clicks adjust childCount, and the group's tick follows whether all its children are ticked. A
 * click in another group while one is selected only shows a TipsFragment. The host reads or
 * restores the choice through getSelectGroup, setSelectGroup and getModels.
 */
package com.bralelix.mellevel_teacher.component.notification.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notification.TipsFragment;
import com.bralelix.mellevel_teacher.component.notification.model.TargetChild;
import com.bralelix.mellevel_teacher.component.notification.model.TargetModel;
import com.bralelix.mellevel_teacher.databinding.ItemTargetChildBinding;
import com.bralelix.mellevel_teacher.databinding.ItemTargetGroupBinding;

import java.util.List;

public class TargetAdapter extends BaseExpandableListAdapter {
    private List<TargetModel>  models;
    private LayoutInflater     inflate;
    /**
     * Kept as an Activity so showDialog can reach its FragmentManager.
     */
    private Activity           context;
    /**
     * Index of the one group allowed to hold ticks; -1 means no group is selected yet.
     */
    private int                groupPos   = -1;
    private int                childCount = 0;//child checked count

    public TargetAdapter(Activity context,List<TargetModel> models){
        this.context = context;
        this.models = models;
        this.inflate = LayoutInflater.from(context);

    }

    public int getGroupCount() {
        return models.size();
    }

    public int getChildrenCount(int groupPosition) {
        int count = 0;
        // An out-of-range group, or one whose childList is null, reports zero children.
        if (groupPosition < models.size()) {
            List<TargetChild> childList = models.get(groupPosition).childList;
            count = (childList == null) ? 0 : childList.size();
        }
        return count;
    }

    public Object getGroup(int groupPosition) {
        return models.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        // Returns Integer 0 when there are no groups, and an empty string when the group's
        // childList is null.
        Object child = 0;
        if (models.size() > 0) {
            List<TargetChild> childList = models.get(groupPosition).childList;
            child = (childList == null) ? "" : childList.get(childPosition);
        }
        return child;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            ItemTargetGroupBinding binding = DataBindingUtil.inflate(inflate, R.layout.item_target_group, parent, false);
            convertView = binding.getRoot();
            groupViewHolder = new GroupViewHolder(binding);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        TargetModel category = models.get(groupPosition);
        groupViewHolder.binding.tvGroup.setText(category.category);
        groupViewHolder.binding.tvChild.setText(category.title);
        // Any group other than the selected one is forced unticked on every redraw, so its model
        // flag never shows a stale tick.
        if (groupPos != groupPosition) category.setChecked(false);
        if (category.isChecked) {
            groupViewHolder.binding.ivSelect.setImageResource(R.mipmap.iv_target_select);
        } else {
            groupViewHolder.binding.ivSelect.setImageResource(R.mipmap.iv_target_unselect);
        }
        groupViewHolder.binding.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Another group already holds the selection, so the click is refused with the tips
                // dialog instead of mixing groups.
                if (-1 != groupPos && groupPos != groupPosition) {
                    showDialog();
                } else {
                    TargetModel targetModel = models.get(groupPosition);
                    if (targetModel.isChecked) {
                        // Unticking the group clears the whole selection: no group, zero count,
                        // every child unticked.
                        groupPos = -1;
                        childCount = 0;
                        targetModel.setChecked(false);
                        if (targetModel.childList != null) {
                            for (TargetChild child : targetModel.childList) child.isChecked = false;
                        }
                    } else {
                        // Ticking the group claims it and ticks all children, so childCount equals
                        // the list size, e.g. 4 children gives 4.
                        groupPos = groupPosition;
                        childCount = targetModel.childList.size();
                        for (TargetChild child : targetModel.childList) child.isChecked = true;
                        targetModel.setChecked(true);
                    }
                    // One full refresh redraws both the group icon and every child icon of the
                    // changed group.
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }


    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            ItemTargetChildBinding binding = DataBindingUtil.inflate(inflate, R.layout.item_target_child, parent, false);
            convertView = binding.getRoot();
            childViewHolder = new ChildViewHolder(binding);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The group's childList must be non-null here, because the list only asks for children
        // that getChildrenCount reported.
        TargetChild targetChild = models.get(groupPosition).childList.get(childPosition);
        if (targetChild.isChecked) {
            childViewHolder.binding.ivSelect.setImageResource(R.mipmap.iv_target_select);
        } else {
            childViewHolder.binding.ivSelect.setImageResource(R.mipmap.iv_target_unselect);
        }
        childViewHolder.binding.tvChild.setText(targetChild.name);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (-1 != groupPos && groupPos != groupPosition) {
                    showDialog();
                } else {
                    // The first child click in an unselected state claims this group.
                    groupPos = groupPosition;
                    TargetChild targetChild = models.get(groupPosition).childList.get(childPosition);
                    if (targetChild.isChecked) {
                        targetChild.isChecked = false;
                        // The guard keeps childCount from dropping below zero.
                        if (childCount > 0) childCount -= 1;
                    } else {
                        targetChild.isChecked = true;
                        childCount += 1;
                    }
                    // The group tick mirrors the count. For example, with 3 children and
                    // childCount at 2, ticking the third makes it 3, which equals the size, so the
                    // group is ticked; unticking one then makes it 2, and the group is unticked
                    // while groupPos stays set.
                    if (childCount == 0) {
                        groupPos = -1;
                        models.get(groupPosition).isChecked = false;
                    } else if (childCount == models.get(groupPosition).childList.size()) {
                        models.get(groupPosition).isChecked = true;
                    } else {
                        models.get(groupPosition).isChecked = false;
                    }
                    TargetAdapter.this.notifyDataSetChanged();
                }
            }
        };
        // The listener sits on the whole row, so tapping anywhere on it toggles the child.
        childViewHolder.binding.rlChild.setOnClickListener(onClickListener);

        return convertView;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        ItemTargetGroupBinding binding;

        public GroupViewHolder(ItemTargetGroupBinding binding) {
            this.binding = binding;
        }
    }

    class ChildViewHolder {
        ItemTargetChildBinding binding;

        public ChildViewHolder(ItemTargetChildBinding binding) {
            this.binding = binding;
        }
    }

    private void showDialog() {
        // Shows a new TipsFragment on the activity's framework FragmentManager under the tag
        // "tipsFragment".
        TipsFragment tipsFragment = new TipsFragment();
        if (tipsFragment.isAdded())
            tipsFragment.dismiss();
        else
            tipsFragment.show(context.getFragmentManager(), "tipsFragment");
    }

    /**
     * 获取父容器选择项
     */
    public int getSelectGroup() {
        // Returns -1 when no group holds a tick.
        return groupPos;
    }

    /**
     * 设置父容器选择项
     */
    public void setSelectGroup(int pos) {
        // Restores a prior selection by adding the ticked children of group pos onto childCount.
        // When models is non-empty, pos must be a valid index.
        groupPos = pos;
        if(models.size()>0){
            List<TargetChild> childList = models.get(groupPos).childList;

            for(TargetChild child:childList){
                if(child.isChecked) childCount++;
            }

        }
    }
    /**
     * 获取当前数据
     */
    public List<TargetModel> getModels() {
        // The same list the adapter mutates, so its isChecked flags carry the user's picks.
        return models;
    }


}
