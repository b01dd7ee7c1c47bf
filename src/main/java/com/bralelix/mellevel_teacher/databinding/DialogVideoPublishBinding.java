/*
 * Binds the dialog_video_publish layout to an object with typed fields for its eleven child views,
 * and it has no bound variables or expressions. The static inflate and bind methods all reach the
 * constructor. The constructor resolves the views through sViewsWithIds and mapBindings, then
 * calls invalidateAll. The dirty flag only records that one empty pass is pending. executeBindings
 * clears the flag without touching a view, and setVariable rejects every id.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;

public class DialogVideoPublishBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 1 and 2 are the two Guidelines, 3 to 6 the images, 7 to 10 the matching texts,
        // and 11 the cancel image. Slot 0 is the root and is not listed, which is why the
        // constructor asks for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_horizontal_center, 1);
        sViewsWithIds.put(R.id.guideline_vertical_center, 2);
        sViewsWithIds.put(R.id.iv_task_library, 3);
        sViewsWithIds.put(R.id.iv_standard, 4);
        sViewsWithIds.put(R.id.iv_video_co_shoot, 5);
        sViewsWithIds.put(R.id.iv_alternately, 6);
        sViewsWithIds.put(R.id.tv_task_library, 7);
        sViewsWithIds.put(R.id.tv_standard, 8);
        sViewsWithIds.put(R.id.tv_video_co_shoot, 9);
        sViewsWithIds.put(R.id.tv_alternately, 10);
        sViewsWithIds.put(R.id.iv_cancel, 11);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Guideline is a ConstraintLayout positioning helper and draws nothing. It is exposed so
     * callers can read or move the center lines.
     */
    public final Guideline guidelineHorizontalCenter;
    public final Guideline guidelineVerticalCenter;
    public final ImageView ivAlternately;
    public final ImageView ivCancel;
    public final ImageView ivStandard;
    public final ImageView ivTaskLibrary;
    public final ImageView ivVideoCoShoot;
    public final TextView tvAlternately;
    public final TextView tvStandard;
    public final TextView tvTaskLibrary;
    public final TextView tvVideoCoShoot;

    public DialogVideoPublishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 12 must be one more than the highest slot in sViewsWithIds. A smaller size
        // leaves no room for slot 11, which ivCancel is read from.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.guidelineHorizontalCenter = (Guideline) bindings[1];
        this.guidelineVerticalCenter = (Guideline) bindings[2];
        this.ivAlternately = (ImageView) bindings[6];
        this.ivCancel = (ImageView) bindings[11];
        this.ivStandard = (ImageView) bindings[4];
        this.ivTaskLibrary = (ImageView) bindings[3];
        this.ivVideoCoShoot = (ImageView) bindings[5];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once the views are found. A later bind on the same root
        // then fails the tag comparison and throws.
        this.mboundView0.setTag(null);
        this.tvAlternately = (TextView) bindings[10];
        this.tvStandard = (TextView) bindings[8];
        this.tvTaskLibrary = (TextView) bindings[7];
        this.tvVideoCoShoot = (TextView) bindings[9];
        setRootTag(root);
        // Called last so every final field is set before a rebind can run. It also replaces the
        // all-ones value that the mDirtyFlags initializer leaves after super returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class defines, so any nonzero value means one
                // rebind is pending.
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
        // The layout declares no variables, so this returns false for any variableId and nothing
        // is stored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // The flags are read and zeroed together under the lock so a concurrent invalidateAll is
        // not lost between the read and the reset. No view is updated here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    @NonNull
    public static DialogVideoPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogVideoPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the layout id. With a non-null root and attachToRoot
        // false, the root's layout_ attributes are resolved against that parent without adding the
        // view to it.
        return (DialogVideoPublishBinding)DataBindingUtil.<DialogVideoPublishBinding>inflate(inflater, R.layout.dialog_video_publish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogVideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogVideoPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent, so the root view is created detached and without parent-based layout
        // params. bind then validates its tag.
        return bind(inflater.inflate(R.layout.dialog_video_publish, null, false), bindingComponent);
    }
    @NonNull
    public static DialogVideoPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogVideoPublishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check rejects views from other layouts and views whose tag was already cleared by an
        // earlier bind. In both cases it throws RuntimeException rather than return a binding over
        // the wrong views.
        if (!"layout/dialog_video_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVideoPublishBinding(bindingComponent, view);
    }
}
