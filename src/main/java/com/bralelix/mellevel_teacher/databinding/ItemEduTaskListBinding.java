/*
 * Gives typed access to the fifteen views of item_edu_task_list without binding any data to them.
 * Views are located by id through sViewsWithIds and exposed as public fields for callers to fill
 * in. The layout declares no variables, so setVariable rejects every id and executeBindings only
 * clears the dirty flags.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.view.AvatarImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class ItemEduTaskListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is kept for the
     * root, which is absent from this map and is found by its tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.iv_date, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.view_back, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_nickName, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_taskType, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tv_num, 10);
        sViewsWithIds.put(R.id.tv_tagOne, 11);
        sViewsWithIds.put(R.id.tv_tagTwo, 12);
        sViewsWithIds.put(R.id.tv_tagThree, 13);
        sViewsWithIds.put(R.id.tv_content, 14);
    }
    // views
    public final AutoRelativeLayout arlItem;
    public final AvatarImageView ivAvatar;
    public final ImageView ivDate;
    public final View line;
    public final AutoRelativeLayout title;
    public final TextView tvContent;
    public final TextView tvDate;
    public final TextView tvNickName;
    public final TextView tvNum;
    public final TextView tvTagOne;
    public final TextView tvTagThree;
    public final TextView tvTagTwo;
    public final TextView tvTaskType;
    public final TextView tvTime;
    public final AutoRelativeLayout viewBack;

    /**
     * Only bit 0x1 is used; both the initial -1 and the 0x1 from invalidateAll simply keep
     * hasPendingBindings true until the next pass.
     */
    private long mDirtyFlags = -1L;

    public ItemEduTaskListBinding(DataBindingComponent bindingComponent,  View root) {
        // No observable slots, since the layout binds no variables.
        super(bindingComponent, root, 0);
        // Returns 15 entries: slot 0 is the root and slots 1 to 14 follow sViewsWithIds, so
        // R.id.tv_content lands at 14 and becomes tvContent.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.arlItem = (AutoRelativeLayout)bindings[0];
        // Only the root carried a binding tag, so its tag is the only one cleared; the views found
        // by id keep their tags.
        this.arlItem.setTag(null);
        this.ivAvatar = (AvatarImageView)bindings[5];
        this.ivDate = (ImageView)bindings[2];
        this.line = (View)bindings[9];
        this.title = (AutoRelativeLayout)bindings[1];
        this.tvContent = (TextView)bindings[14];
        this.tvDate = (TextView)bindings[3];
        this.tvNickName = (TextView)bindings[6];
        this.tvNum = (TextView)bindings[10];
        this.tvTagOne = (TextView)bindings[11];
        this.tvTagThree = (TextView)bindings[13];
        this.tvTagTwo = (TextView)bindings[12];
        this.tvTaskType = (TextView)bindings[8];
        this.tvTime = (TextView)bindings[7];
        this.viewBack = (AutoRelativeLayout)bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not set.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field notifications never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass: hasPendingBindings turns false and nothing is
        // written to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemEduTaskListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEduTaskListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemEduTaskListBinding>inflate(inflater, R.layout.item_edu_task_list, root, attachToRoot, bindingComponent);
    }
    public static ItemEduTaskListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEduTaskListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root's XML layout params are not applied before bind
        // runs.
        return bind(inflater.inflate(R.layout.item_edu_task_list, null, false), bindingComponent);
    }
    public static ItemEduTaskListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemEduTaskListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout; otherwise a RuntimeException is thrown instead of
        // mapping views by the wrong ids.
        if (!"layout/item_edu_task_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEduTaskListBinding(bindingComponent, view);
    }
}
