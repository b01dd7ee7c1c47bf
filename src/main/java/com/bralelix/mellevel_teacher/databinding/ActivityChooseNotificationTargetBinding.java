/*
 * Binds the notification-target picker layout: a divider view and an expandable list under a
 * constraint layout root. It holds one view-model variable, which setVariable accepts under a
 * single id; storing it changes no view and schedules nothing. A binding pass only clears the
 * dirty flags. The constructor locates the views once from the static id table, and bind checks
 * the root's layout tag before constructing.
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
import com.bralelix.mellevel_teacher.component.notification.viewmodel.VMChooseTarget;

public class ActivityChooseNotificationTargetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The divider takes slot 1 and the expandable list takes slot 2; the root is at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.split_line, 1);
        sViewsWithIds.put(R.id.expandListView, 2);
    }

    // views
    public final android.widget.ExpandableListView expandListView;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.view.View splitLine;
    // variables
    private VMChooseTarget mChooseTarget;
    private long mDirtyFlags = -1L;

    public ActivityChooseNotificationTargetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 3: the root plus two views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.expandListView = (android.widget.ExpandableListView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared here, after bind has checked it.
        this.mboundView0.setTag(null);
        this.splitLine = (android.view.View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A nonzero value, so the next binding pass is reported as pending.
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
            // This is the one accepted id and it routes to setChooseTarget; a value of another
            // type under this id fails the cast.
            case 27 :
                setChooseTarget((VMChooseTarget) variable);
                break;
            default:
                // Other ids leave the variable untouched and report false.
                variableSet = false;
        }
            return variableSet;
    }

    public void setChooseTarget(VMChooseTarget ChooseTarget) {
        // Plain assignment; it does not refresh any view.
        this.mChooseTarget = ChooseTarget;
    }
    public VMChooseTarget getChooseTarget() {
        return mChooseTarget;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing happens under the lock, so hasPendingBindings turns false only after this
            // point.
            mDirtyFlags = 0;
        }
    }

    public static ActivityChooseNotificationTargetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseNotificationTargetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When a parent is passed with attachToRoot false, the parent is used only for layout
        // params.
        return DataBindingUtil.<ActivityChooseNotificationTargetBinding>inflate(inflater, R.layout.activity_choose_notification_target, root, attachToRoot, bindingComponent);
    }
    public static ActivityChooseNotificationTargetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseNotificationTargetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_choose_notification_target, null, false), bindingComponent);
    }
    public static ActivityChooseNotificationTargetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseNotificationTargetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Mismatched tags throw, so a view from another layout cannot be wrapped by this binding.
        if (!"layout/activity_choose_notification_target_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseNotificationTargetBinding(bindingComponent, view);
    }
}
