/*
 * Binds the item_mypost layout to a holder object that exposes its five id-bearing child views as
 * fields and has no data variables. A view reaches the class in one of two ways: through the
 * static inflate overloads, or through bind on an already inflated view whose tag marks it as this
 * layout. The constructor then looks up each child once and stores it. The dirty-flag field is the
 * only mutable state: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, each under the object's lock.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class ItemMypostBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each child view id to its slot in the array mapBindings returns; slot 0 is kept for the
     * root, so ids start at 1 and the constructor must read the same indices, e.g. R.id.tags put
     * at 5 is read back from bindings[5].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv1, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.shuliang, 3);
        sViewsWithIds.put(R.id.ic_xin, 4);
        sViewsWithIds.put(R.id.tags, 5);
    }
    // views
    public final android.widget.ImageView icXin;
    public final android.widget.ImageView iv1;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView shuliang;
    public final android.widget.TextView tags;
    public final android.widget.TextView tv1;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ItemMypostBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 6 is the root plus the five mapped ids; an id added to sViewsWithIds needs this count
        // raised to get a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icXin = (android.widget.ImageView) bindings[4];
        this.iv1 = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shuliang = (android.widget.TextView) bindings[3];
        this.tags = (android.widget.TextView) bindings[5];
        this.tv1 = (android.widget.TextView) bindings[2];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMypostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMypostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemMypostBinding)DataBindingUtil.<ItemMypostBinding>inflate(inflater, R.layout.item_mypost, root, attachToRoot, bindingComponent);
    }
    public static ItemMypostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMypostBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_mypost, null, false), bindingComponent);
    }
    public static ItemMypostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag is not exactly this layout's marker, including one with a null tag, throws
     * a RuntimeException before any child lookup.
     */
    public static ItemMypostBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_mypost_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMypostBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
