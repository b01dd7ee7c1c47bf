/*
 * Gives typed access to the views of the item_header_joint_education layout: two TextViews, a
 * LinearLayout, a NoScrollListView and the LinearLayout root. Views reach the class either through
 * inflate, which picks the layout resource, or through bind, which first checks the root tag. The
 * constructor then sorts the mapBindings array into the five fields by slot. No data is bound, so
 * the dirty flag only tracks whether a rebind request is outstanding.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.garrolia.library.view.NoScrollListView;

public class ItemHeaderJointEducationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 hold the views with these ids, in the order the constructor reads them;
        // slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_task_name, 1);
        sViewsWithIds.put(R.id.arl_task_joint_date, 2);
        sViewsWithIds.put(R.id.task_list_joint, 3);
        sViewsWithIds.put(R.id.lv_listview, 4);
    }
    // views
    @NonNull
    public final TextView arlTaskJointDate;
    @NonNull
    public final NoScrollListView lvListview;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout taskListJoint;
    @NonNull
    public final TextView tvTaskName;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemHeaderJointEducationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five entries: the root plus the four ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.arlTaskJointDate = (TextView) bindings[2];
        // The lv_listview view must be a NoScrollListView, or this cast throws.
        this.lvListview = (NoScrollListView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Nulling the tag means the same root cannot pass bind a second time.
        this.mboundView0.setTag(null);
        this.taskListJoint = (LinearLayout) bindings[3];
        this.tvTaskName = (TextView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only flag, so after this hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts as all ones, so it reads nonzero from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist in this layout, so the answer is false for any id.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever requests a rebind through this path.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is copied and the field zeroed under one lock, so hasPendingBindings, which
        // uses the same lock, sees either the old 64-bit value or 0, never a half-done update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ItemHeaderJointEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHeaderJointEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated into the given parent for layout params and, if attachToRoot is
        // true, added to it.
        return DataBindingUtil.<ItemHeaderJointEducationBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_header_joint_education, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHeaderJointEducationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHeaderJointEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_header_joint_education, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHeaderJointEducationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHeaderJointEducationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly "layout/item_header_joint_education_0" throws, with
        // the found tag in the message.
        if (!"layout/item_header_joint_education_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeaderJointEducationBinding(bindingComponent, view);
    }
}
