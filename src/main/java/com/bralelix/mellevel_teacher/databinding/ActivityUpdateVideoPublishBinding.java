/*
 * Binds the activity_update_video_publish layout and gives typed fields for the description box,
 * the image grid, the tag row with its two icons and text, and the upload button. It declares no
 * variables, so setVariable rejects every id and executeBindings has nothing to write. Beyond
 * finding the views once in the constructor, the class only tracks a dirty flag. The static
 * inflate overloads produce a view and pass it through bind, which checks the root tag before
 * building the binding.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class ActivityUpdateVideoPublishBinding extends ViewDataBinding {
    
    

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The seven ids take slots 1 to 7 and slot 0 is the root, which gives the array size 8
        // used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_desc, 1);
        sViewsWithIds.put(R.id.gridView, 2);
        sViewsWithIds.put(R.id.arl_tag, 3);
        sViewsWithIds.put(R.id.iv_tag, 4);
        sViewsWithIds.put(R.id.iv_tag_right, 5);
        sViewsWithIds.put(R.id.tv_tags, 6);
        sViewsWithIds.put(R.id.bt_upload, 7);
    }
    // views
    public final com.zhy.autolayout.AutoRelativeLayout arlTag;
    public final android.widget.TextView btUpload;
    public final android.widget.EditText etDesc;
    public final com.garrolia.library.view.NoScrollGridView gridView;
    public final android.widget.ImageView ivTag;
    public final android.widget.ImageView ivTagRight;
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    public final android.widget.TextView tvTags;
    /**
     * -1L sets every bit, so hasPendingBindings returns true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdateVideoPublishBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.arlTag = (com.zhy.autolayout.AutoRelativeLayout) bindings[3];
        this.btUpload = (android.widget.TextView) bindings[7];
        this.etDesc = (android.widget.EditText) bindings[1];
        this.gridView = (com.garrolia.library.view.NoScrollGridView) bindings[2];
        this.ivTag = (android.widget.ImageView) bindings[4];
        this.ivTagRight = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        // Removes the layout marker tag that bind matched; setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.tvTags = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit used; any nonzero value signals pending
                // work.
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
            // Only the default branch exists, so every id returns false and the object is ignored.
            switch (variableId) {
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so change callbacks are never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock marks the pass as done; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    
    
    public static ActivityUpdateVideoPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates into root when attachToRoot is true and returns
     * the binding for this layout.
     */
    public static ActivityUpdateVideoPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUpdateVideoPublishBinding)DataBindingUtil.<ActivityUpdateVideoPublishBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_update_video_publish, root, attachToRoot, bindingComponent);
    }
    public static ActivityUpdateVideoPublishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpdateVideoPublishBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to confirm the result came from this
        // layout.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_update_video_publish, null, false), bindingComponent);
    }
    public static ActivityUpdateVideoPublishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpdateVideoPublishBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view from any other layout, and for a view with no tag, since equals on
        // null is false.
        if (!"layout/activity_update_video_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateVideoPublishBinding(bindingComponent, view);
    }
}
