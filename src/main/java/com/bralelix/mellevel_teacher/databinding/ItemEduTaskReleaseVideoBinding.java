/*
 * Wraps a video thumbnail tile laid out as a FrameLayout holding a CornerImageView and two
 * ImageViews (a play marker and a delete control), and exposes the three as public fields. It
 * declares no variables, so callers load images and attach listeners themselves. The constructor
 * maps each view by id into its slot and sets the single dirty flag, and executeBindings only
 * resets that flag. The static inflate and bind methods create the tile or check an existing
 * root's tag and then construct the binding.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.view.CornerImageView;

public class ItemEduTaskReleaseVideoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 3 and the FrameLayout root takes slot 0. For example,
        // R.id.iv_delete maps to slot 3, which becomes ivDelete.
        sViewsWithIds.put(R.id.circleImageView, 1);
        sViewsWithIds.put(R.id.isPlayer, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
    }
    // views
    @NonNull
    public final CornerImageView circleImageView;
    @NonNull
    public final ImageView isPlayer;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemEduTaskReleaseVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers the root and three id slots, and it must stay above the highest index
        // read (3).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The cast requires the view with id circleImageView to be a CornerImageView; a different
        // view type there throws ClassCastException.
        this.circleImageView = (CornerImageView) bindings[1];
        this.isPlayer = (ImageView) bindings[2];
        this.ivDelete = (ImageView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's mapping tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag, so hasPendingBindings returns true until executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no variables declared, any id returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flag under the lock is the whole binding pass; no view values
        // come from variables.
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
    public static ItemEduTaskReleaseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEduTaskReleaseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and attachToRoot decides whether the tile is added to
        // it.
        return DataBindingUtil.<ItemEduTaskReleaseVideoBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_edu_task_release_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEduTaskReleaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEduTaskReleaseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then validates the root tag in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_edu_task_release_video, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEduTaskReleaseVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEduTaskReleaseVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root lacking this layout's marker tag makes bind throw a RuntimeException that shows
        // the tag it found.
        if (!"layout/item_edu_task_release_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEduTaskReleaseVideoBinding(bindingComponent, view);
    }
}
