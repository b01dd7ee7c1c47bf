/*
 * Binds the views of the activity_baby_school_model layout to typed fields, so callers reach them
 * without looking each one up. Every static inflate and bind method ends in the constructor. The
 * constructor maps the root view's tree into an array of six slots and assigns each field from its
 * slot. The layout declares no variables, so setVariable and onFieldChange return false, and
 * executeBindings only clears the dirty flags. bind checks the root view's tag first and throws if
 * the view came from another layout.
 */
package com.rd.veuisdk.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.rd.veuisdk.R;

public class ActivityBabySchoolModelBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which has no entry
     * here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.model_tablayout, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.lable_tablayout, 4);
        sViewsWithIds.put(com.luck.picture.lib.R.id.recyclerView, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind;
     * invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView back;
    public final android.support.v7.widget.RecyclerView lableTablayout;
    public final android.widget.TextView line;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.design.widget.TabLayout modelTablayout;
    public final android.widget.LinearLayout recyclerView;

    public ActivityBabySchoolModelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots are the root plus the five registered ids; for example, the back id maps to
        // slot 2, which is cast into back below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[2];
        this.lableTablayout = (android.support.v7.widget.RecyclerView) bindings[4];
        this.line = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag after bind has already compared it with the layout
        // name.
        this.mboundView0.setTag(null);
        this.modelTablayout = (android.support.design.widget.TabLayout) bindings[1];
        this.recyclerView = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        // Marks bit 0 dirty and requests a rebind, so executeBindings runs once and resets the
        // flags.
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

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock; with no variables, there is nothing
            // further to apply to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityBabySchoolModelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBabySchoolModelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBabySchoolModelBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_baby_school_model, root, attachToRoot, bindingComponent);
    }
    public static ActivityBabySchoolModelBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBabySchoolModelBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then sends the result through the tag check in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_baby_school_model, null, false), bindingComponent);
    }
    public static ActivityBabySchoolModelBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBabySchoolModelBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not match this layout, such as the root of dialog_pay,
        // with a RuntimeException that quotes the tag found.
        if (!"layout/activity_baby_school_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBabySchoolModelBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
