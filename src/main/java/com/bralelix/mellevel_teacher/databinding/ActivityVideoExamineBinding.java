/*
 * Binds the activity_video_examine layout and exposes its bar, back image, title, setting text,
 * tab layout and the containers below them as typed fields. There are no variables or observed
 * fields. Apart from finding views in the constructor, the class keeps only a dirty flag, which
 * invalidateAll sets and executeBindings clears. Every static inflate and bind overload ends in
 * bind, which throws unless the root carries this layout's tag.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class ActivityVideoExamineBinding extends ViewDataBinding {
    
    

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eight ids take slots 1 to 8 after the root in slot 0, so mapBindings is asked for 9
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bar, 1);
        sViewsWithIds.put(R.id.layout_include, 2);
        sViewsWithIds.put(R.id.finish, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tvSetting, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
        sViewsWithIds.put(R.id.ln, 8);
    }
    // views
    public final android.widget.ImageView finish;
    public final android.widget.RelativeLayout layoutInclude;
    public final android.widget.LinearLayout llBar;
    public final com.zhy.autolayout.AutoLinearLayout ln;
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    /**
     * Typed as LinearLayout, so the constructor's cast fails if the layout declares another view
     * class at this id.
     */
    public final android.widget.LinearLayout recyclerview;
    public final android.support.design.widget.TabLayout tablayout;
    public final android.widget.TextView title;
    public final android.widget.TextView tvSetting;
    /**
     * Every bit is set, so pending work is reported until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityVideoExamineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.finish = (android.widget.ImageView) bindings[3];
        this.layoutInclude = (android.widget.RelativeLayout) bindings[2];
        this.llBar = (android.widget.LinearLayout) bindings[1];
        this.ln = (com.zhy.autolayout.AutoLinearLayout) bindings[8];
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        // Clears the root's layout marker tag once mapping is done; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.recyclerview = (android.widget.LinearLayout) bindings[7];
        this.tablayout = (android.support.design.widget.TabLayout) bindings[6];
        this.title = (android.widget.TextView) bindings[4];
        this.tvSetting = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; any nonzero value counts as pending.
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
        boolean variableSet = true;
            // Only the default branch exists, so every variable id is refused with false.
            switch (variableId) {
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock ends the pending state; there are no bound
        // expressions to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    
    
    /**
     * Uses the default DataBindingComponent for the process.
     */
    public static ActivityVideoExamineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoExamineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityVideoExamineBinding)DataBindingUtil.<ActivityVideoExamineBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_video_examine, root, attachToRoot, bindingComponent);
    }
    public static ActivityVideoExamineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoExamineBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind for the tag check.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_video_examine, null, false), bindingComponent);
    }
    public static ActivityVideoExamineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoExamineBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views inflated from other layouts, including views with no tag at all, since
        // equals on null returns false.
        if (!"layout/activity_video_examine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoExamineBinding(bindingComponent, view);
    }
}
