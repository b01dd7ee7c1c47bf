/*
 * Binds the item_group_list row to a GroupInfo and writes its group name into the one view that
 * has no id (mboundView1). The constructor maps the layout's views, clears their tags and calls
 * invalidateAll, which schedules the first rebind. setGroupInfo marks bit 0x1 and requests another
 * rebind. executeBindings takes the flags under the lock and rewrites the text when bit 0x1 or 0x2
 * is set. The avar, content and imageView2 views are public and are never written here, so callers
 * fill them directly.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.model.GroupInfo;

import com.bralelix.mellevel_teacher.R;

public class ItemGroupListBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Bit 0x1 means groupInfo was replaced and bit 0x2 means rebind everything. The starting value
     * -1 is overwritten by invalidateAll in the constructor, leaving just 0x2.
     */
    private long mDirtyFlags = -1L;

    private GroupInfo mGroupInfo;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array (avar to 2, content to 3, imageView2 to 4).
     * Slot 0 is the root and slot 1 is the name TextView, which have no id here and are found
     * through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avar, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
    }
    public final ImageView avar;
    public final TextView content;
    public final ImageView imageView2;
    public ItemGroupListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the total slot count, covering indices 0 to 4; each index cast below must match the
        // slot set in sViewsWithIds or the tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avar = (ImageView) bindings[2];
        this.content = (TextView) bindings[3];
        this.imageView2 = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tag is only needed to locate the view during mapping, so it is cleared once
        // the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests with the mask 0x3, so a full
                // invalidate still rewrites the name.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or any setter until the next executeBindings pass
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 52 is the same id that setGroupInfo passes to notifyPropertyChanged. Any other id
            // returns false, so the caller can tell the variable was not taken.
            case 52 :
                setGroupInfo((GroupInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * No listener is registered on the GroupInfo and onFieldChange always returns false, so a
     * later rename inside the same object is only shown after this setter or invalidateAll runs
     * again.
     */
    public void setGroupInfo(GroupInfo groupInfo) {
        this.mGroupInfo = groupInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public GroupInfo getGroupInfo() {
        return mGroupInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupInfoGroupName = null;

        GroupInfo groupInfo = mGroupInfo;

        // For example, after setGroupInfo alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the name is read. A null groupInfo leaves groupInfoGroupName null, and that null is
        // passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (groupInfo != null) {
                    // read groupInfo.groupName
                    groupInfoGroupName = groupInfo.getGroupName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, groupInfoGroupName);
        }
    }
    public static ItemGroupListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGroupListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemGroupListBinding>inflate(inflater, R.layout.item_group_list, root, attachToRoot, bindingComponent);
    }
    public static ItemGroupListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGroupListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This path inflates with no parent and attachToRoot false, then goes through the same tag
        // check as bind.
        return bind(inflater.inflate(R.layout.item_group_list, null, false), bindingComponent);
    }
    public static ItemGroupListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGroupListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag; any other view, including one from a
        // different layout, raises a RuntimeException.
        if (!"layout/item_group_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupListBinding(bindingComponent, view);
    }
}
