/*
 * Holds the views of include_layout_publish_task, a layout with more than one top-level view,
 * which is why the constructor takes a View array. Five LinearLayouts are located by their layout
 * tags into slots 0 to 4. Seven TextViews are located by id into slots 5 to 11. The entry points
 * are the two inflate methods, both of which build the binding through DataBindingUtil. As in the
 * other layouts, no variables are declared, so a binding pass only clears the pending flag.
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

public class IncludeLayoutPublishTaskBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No bound included layouts, so this stays null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the TextViews are listed here, starting at slot 5. The five LinearLayouts are not
        // in this map and reach slots 0 to 4 through their tags, so the two ranges must not
        // overlap.
        sViewsWithIds.put(R.id.tv_className, 5);
        sViewsWithIds.put(R.id.tv_scheduleContent, 6);
        sViewsWithIds.put(R.id.tv_expirationContent, 7);
        sViewsWithIds.put(R.id.tv_tagsOne, 8);
        sViewsWithIds.put(R.id.tv_tagsTwo, 9);
        sViewsWithIds.put(R.id.tv_tagsThree, 10);
        sViewsWithIds.put(R.id.tv_parentNum, 11);
    }
    // views
    @NonNull
    public final LinearLayout allChooseClass;
    @NonNull
    public final LinearLayout allExpiration;
    @NonNull
    public final LinearLayout allParentGuide;
    @NonNull
    public final LinearLayout allSchedule;
    @NonNull
    public final LinearLayout allTag;
    @NonNull
    public final TextView tvClassName;
    @NonNull
    public final TextView tvExpirationContent;
    @NonNull
    public final TextView tvParentNum;
    @NonNull
    public final TextView tvScheduleContent;
    @NonNull
    public final TextView tvTagsOne;
    @NonNull
    public final TextView tvTagsThree;
    @NonNull
    public final TextView tvTagsTwo;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IncludeLayoutPublishTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The base class receives the first root as its main view. The whole array still goes to
        // mapBindings, so views under every root are found.
        super(bindingComponent, root[0], 0);
        // Twelve slots: five tagged LinearLayouts and seven id-mapped TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.allChooseClass = (LinearLayout) bindings[0];
        // Clears the tag that placed this view in its slot. The same is done for each LinearLayout
        // found by tag.
        this.allChooseClass.setTag(null);
        this.allExpiration = (LinearLayout) bindings[2];
        this.allExpiration.setTag(null);
        this.allParentGuide = (LinearLayout) bindings[4];
        this.allParentGuide.setTag(null);
        this.allSchedule = (LinearLayout) bindings[1];
        this.allSchedule.setTag(null);
        this.allTag = (LinearLayout) bindings[3];
        this.allTag.setTag(null);
        this.tvClassName = (TextView) bindings[5];
        this.tvExpirationContent = (TextView) bindings[7];
        this.tvParentNum = (TextView) bindings[11];
        this.tvScheduleContent = (TextView) bindings[6];
        this.tvTagsOne = (TextView) bindings[8];
        this.tvTagsThree = (TextView) bindings[10];
        this.tvTagsTwo = (TextView) bindings[9];
        // Stores this binding on each root view in the array, not just the first.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bit 0 replaces the all-ones starting value, and a rebind is scheduled. The constructor
     * relies on this to queue the first pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so every id is refused and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    /**
     * Nothing is observed, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flags under the lock. No view is written, because nothing is bound to data.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
    public static IncludeLayoutPublishTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeLayoutPublishTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the multi-root layout and builds this binding from its root
        // views, attaching them to root only when attachToRoot is true.
        return DataBindingUtil.<IncludeLayoutPublishTaskBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.include_layout_publish_task, root, attachToRoot, bindingComponent);
    }
}
