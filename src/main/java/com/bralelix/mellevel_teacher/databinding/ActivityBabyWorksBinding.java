/*
 * Binds the baby-works layout: a pager, a player icon, an avatar and three text views for name,
 * age and school. All of them are found in one walk of the inflated tree and exposed as fields.
 * There are no variables or expressions, so setVariable refuses every id and a binding pass only
 * resets the dirty flags. The static inflate methods create the view, and bind builds the binding
 * after rejecting any view without this layout's root tag.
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

public class ActivityBabyWorksBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 go to the mapped views; the root keeps slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.iv_player, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.tv_school, 6);
    }

    // views
    public final com.bralelix.mellevel_teacher.view.AvatarImageView ivHead;
    public final android.widget.ImageView ivPlayer;
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    public final android.widget.TextView tvAge;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvSchool;
    public final com.bralelix.mellevel_teacher.view.NoScrollHorizontalViewPager viewPager;
    /**
     * All bits are set at first, so a pending bind is reported from construction on.
     */
    private long mDirtyFlags = -1L;

    public ActivityBabyWorksBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 7: the root plus six views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivHead = (com.bralelix.mellevel_teacher.view.AvatarImageView) bindings[3];
        this.ivPlayer = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Clears the layout tag once the root has been captured.
        this.mboundView0.setTag(null);
        this.tvAge = (android.widget.TextView) bindings[5];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvSchool = (android.widget.TextView) bindings[6];
        this.viewPager = (com.bralelix.mellevel_teacher.view.NoScrollHorizontalViewPager) bindings[1];
        setRootTag(root);
        // Schedules the first pass and keeps hasPendingBindings true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = false;
            // The layout declares no variables, so every id returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped to zero under the same lock that invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityBabyWorksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBabyWorksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBabyWorksBinding>inflate(inflater, R.layout.activity_baby_works, root, attachToRoot, bindingComponent);
    }
    public static ActivityBabyWorksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBabyWorksBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent means the root's layout params from a parent are not applied;
        // bind still checks the tag.
        return bind(inflater.inflate(R.layout.activity_baby_works, null, false), bindingComponent);
    }
    public static ActivityBabyWorksBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBabyWorksBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag raises a RuntimeException that names the tag found.
        if (!"layout/activity_baby_works_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBabyWorksBinding(bindingComponent, view);
    }
}
