/*
 * Two-level expandable list of parent contacts. Each group row is bound to a
 * ContactParentModle.ParentInfoListBean and each child row to a ParentListBean. The rows come from
 * the two layouts returned here. Each bind method takes the holder's data binding, casts it to the
 * generated type for its layout, and hands it the group or child item at the given positions.
 */
package com.bralelix.mellevel_teacher.component.contact.adapter;

import android.content.Context;

import com.garrolia.library.component.SimpleExpandDataBindingListAdapter;
import com.garrolia.library.entries.contact.ContactParentModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemBabyChildBinding;
import com.bralelix.mellevel_teacher.databinding.ItemBabyGroupBinding;

public class ParentListAdapter extends SimpleExpandDataBindingListAdapter {

    public ParentListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getChildItemLayout() {
        return R.layout.item_baby_child;
    }

    @Override
    protected int getGroupItemLayout() {
        return R.layout.item_baby_group;
    }

    @Override
    protected void onBindChildViewHolder(ChildViewHolder childViewHolder, int groupPosition,int ghildPosition) {
        // The cast matches the binding class that data binding generates for item_baby_child, the
        // layout getChildItemLayout returns, so changing one without the other fails with a
        // ClassCastException.
        ItemBabyChildBinding itemBabyChildBinding = (ItemBabyChildBinding) childViewHolder.getDataBinding();
        itemBabyChildBinding.setContactParentModle((ContactParentModle.ParentInfoListBean.ParentListBean) getChild(groupPosition,ghildPosition));
    }

    @Override
    protected void onBindGroupViewHolder(GroupViewHolder groupViewHolder, int ghildPosition) {
        ItemBabyGroupBinding itemBabyGroupBinding = (ItemBabyGroupBinding) groupViewHolder.getDataBinding();
        itemBabyGroupBinding.setContactParentModle((ContactParentModle.ParentInfoListBean) getGroup(ghildPosition));
    }
}
