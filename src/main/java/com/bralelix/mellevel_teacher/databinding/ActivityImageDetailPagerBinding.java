/*
 * Gives typed, public access to the views of the image-detail pager screen: the index indicator,
 * download and delete icons, name, creation time and praise views. The layout has no bindable
 * variables or expressions. Calling code fills these views itself, so the rebind that the
 * constructor schedules only clears the dirty flags. The static inflate and bind methods all end
 * in the constructor, after the root tag has been checked.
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
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;

public class ActivityImageDetailPagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Every view except the root is found by ID, taking slots 1 to 7; slot 0 is the root,
        // found by its layout tag.
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.download, 2);
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.creat_time, 5);
        sViewsWithIds.put(R.id.praise_ic, 6);
        sViewsWithIds.put(R.id.praise, 7);
    }

    public final TextView creatTime;
    public final ImageView delete;
    public final ImageView download;
    public final TextView indicator;
    private final FrameLayout mboundView0;
    public final TextView name;
    public final TextView praise;
    public final ImageView praiseIc;
    /**
     * Starts with all bits set, so a rebind counts as pending from construction until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityImageDetailPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 8 slots; the casts below depend on the indexes given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.creatTime = (TextView) bindings[5];
        this.delete = (ImageView) bindings[3];
        this.download = (ImageView) bindings[2];
        this.indicator = (TextView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root had its tag cleared; the other views were found by ID, so their tags are
        // not touched here.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[4];
        this.praise = (TextView) bindings[7];
        this.praiseIc = (ImageView) bindings[6];
        setRootTag(root);
        // The rebind this requests has nothing to write, but it clears the flags, so
        // hasPendingBindings then returns false.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
            // No variables are declared, so every id is refused with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // There are no expressions to apply; the only effect is clearing the flags under the
            // lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityImageDetailPagerBinding)DataBindingUtil.<ActivityImageDetailPagerBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_image_detail_pager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so it gets no parent layout params; the root tag is
        // still checked by bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_image_detail_pager, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImageDetailPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImageDetailPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag is refused with a RuntimeException that shows
        // the tag it actually had.
        if (!"layout/activity_image_detail_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageDetailPagerBinding(bindingComponent, view);
    }
}
