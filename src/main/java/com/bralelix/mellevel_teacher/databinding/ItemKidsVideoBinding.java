/*
 * Holds typed references to the twelve ID'd views of the item_kids_video layout, including a
 * CircleCornerImageView and a tag row, under a ConstraintLayout root. The inflate overloads and
 * bind are the entry points. bind first verifies the view's layout tag, then runs the constructor,
 * which maps the tree once and marks the binding dirty. No data is bound, so the dirty flag is the
 * only state, and executeBindings just clears it.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class ItemKidsVideoBinding extends ViewDataBinding {

    /**
     * No included layouts, so there are no child bindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * ID to slot map. The root owns slot 0, so the twelve children fill slots 1 to 12, and
     * mapBindings gets a size of 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv1, 1);
        sViewsWithIds.put(R.id.rl_tag, 2);
        sViewsWithIds.put(R.id.tv_tag, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.tv_date_time, 5);
        sViewsWithIds.put(R.id.head, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.guanzhu, 8);
        sViewsWithIds.put(R.id.iv_gz, 9);
        sViewsWithIds.put(R.id.iv_topping, 10);
        sViewsWithIds.put(R.id.iv_icon_one, 11);
        sViewsWithIds.put(R.id.iv_icon_most, 12);
    }
    /**
     * Dirty bits guarded by this object's monitor. -1L at field init becomes 0x1 in the
     * constructor's invalidateAll, and 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView guanzhu;
    public final android.widget.ImageView head;
    public final com.bralelix.mellevel_teacher.view.CircleCornerImageView iv1;
    public final android.widget.ImageView ivGz;
    public final android.widget.ImageView ivIconMost;
    public final android.widget.ImageView ivIconOne;
    public final android.widget.ImageView ivTopping;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.widget.TextView name;
    public final com.zhy.autolayout.AutoRelativeLayout rlTag;
    public final android.widget.TextView tv1;
    public final android.widget.TextView tvDateTime;
    public final android.widget.TextView tvTag;

    public ItemKidsVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 13-slot array in one pass over the tree, with root at slot 0. A mapped ID absent
        // from the tree leaves a null slot and a null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.guanzhu = (android.widget.TextView) bindings[8];
        this.head = (android.widget.ImageView) bindings[6];
        this.iv1 = (com.bralelix.mellevel_teacher.view.CircleCornerImageView) bindings[1];
        this.ivGz = (android.widget.ImageView) bindings[9];
        this.ivIconMost = (android.widget.ImageView) bindings[12];
        this.ivIconOne = (android.widget.ImageView) bindings[11];
        this.ivTopping = (android.widget.ImageView) bindings[10];
        // Slot 0 is the root. Clearing its tag removes the marker bind checks, so the same view
        // cannot be bound twice.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[7];
        this.rlTag = (com.zhy.autolayout.AutoRelativeLayout) bindings[2];
        this.tv1 = (android.widget.TextView) bindings[4];
        this.tvDateTime = (android.widget.TextView) bindings[5];
        this.tvTag = (android.widget.TextView) bindings[3];
        // Records this binding on the root under a keyed tag for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Done under the lock so it cannot race the read-and-reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, as it is right after construction with 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so all IDs are refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Atomically takes and zeroes the flags. No views change since no expressions are bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemKidsVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parent supplies LayoutParams for the root even without attaching.
     */
    public static ItemKidsVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemKidsVideoBinding)DataBindingUtil.<ItemKidsVideoBinding>inflate(inflater, R.layout.item_kids_video, root, attachToRoot, bindingComponent);
    }
    public static ItemKidsVideoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemKidsVideoBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent drops root layout params. bind then applies the tag check.
        return bind(inflater.inflate(R.layout.item_kids_video, null, false), bindingComponent);
    }
    public static ItemKidsVideoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemKidsVideoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Anything but this layout's tag, including null or a tag already cleared by a previous
        // binding, throws.
        if (!"layout/item_kids_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemKidsVideoBinding(bindingComponent, view);
    }
}
