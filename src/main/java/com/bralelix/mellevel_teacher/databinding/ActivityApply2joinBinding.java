/*
 * Binds the join-application screen's layout: a refresh container that holds a list, with both
 * views and the root exposed as fields. Besides the views, it carries one view-model variable,
 * which setVariable accepts under a single id and stores. A binding pass only clears the dirty
 * flags. Entry is through the static inflate and bind methods, and bind checks the root's layout
 * tag first.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.mdle.VMApply2Join;

public class ActivityApply2joinBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 go to the refresh layout and the list; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rv_newstudent, 2);
    }

    // views
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * The root is public here, read from slot 0 of the mapped array.
     */
    public final com.zhy.autolayout.AutoLinearLayout root;
    public final android.support.v7.widget.RecyclerView rvNewstudent;
    // variables
    private VMApply2Join vmApply2Join;
    private long mDirtyFlags = -1L;

    public ActivityApply2joinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 3: the root plus the two mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.root = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.root.setTag(null);
        this.rvNewstudent = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets a nonzero flag, so hasPendingBindings stays true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // This is the only id accepted; the cast throws ClassCastException if a value of
            // another type arrives under it.
            case 133 :
                setVmApply2Join((VMApply2Join) variable);
                break;
            default:
                // Unknown ids return false, so the caller can tell the variable is not part of
                // this layout.
                variableSet = false;
        }
            return variableSet;
    }

    public void setVmApply2Join(VMApply2Join VmApply2Join) {
        // Only stores the reference; it neither marks flags dirty nor requests a rebind.
        this.vmApply2Join = VmApply2Join;
    }
    public VMApply2Join getVmApply2Join() {
        return vmApply2Join;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and reset under the lock, and the pass does nothing beyond
            // resetting them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityApply2joinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApply2joinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityApply2joinBinding>inflate(inflater, R.layout.activity_apply2join, root, attachToRoot, bindingComponent);
    }
    public static ActivityApply2joinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApply2joinBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_apply2join, null, false), bindingComponent);
    }
    public static ActivityApply2joinBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApply2joinBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout, or that is already bound and has a
        // cleared tag, fails this check and raises a RuntimeException.
        if (!"layout/activity_apply2join_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApply2joinBinding(bindingComponent, view);
    }
}
