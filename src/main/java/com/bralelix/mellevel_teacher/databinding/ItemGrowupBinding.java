/*
 * Gives typed access to the views of the item_growup layout: the rounded image, its container, and
 * the tag, doing and time texts. It has no binding variables: setVariable refuses every id,
 * onFieldChange ignores every event, and executeBindings only clears the dirty flags. Callers
 * therefore fill the public view fields themselves after inflate or bind.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.view.CornerImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class ItemGrowupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each listed id is mapped to a slot from 1 to 5; slot 0 is the root layout, found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_image, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.tv_tag, 3);
        sViewsWithIds.put(R.id.tv_doing, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
    }
    // views
    public final CornerImageView image;
    public final AutoRelativeLayout rlImage;
    public final TextView tvDoing;
    public final TextView tvTag;
    public final TextView tvTime;
    private final AutoRelativeLayout mboundView0;

    /**
     * The only bit ever used is 0x1, set by invalidateAll. It only keeps hasPendingBindings true
     * until the next pass.
     */
    private long mDirtyFlags = -1L;
    public ItemGrowupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count, the root plus the five ids, and matches the highest index 5 used
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (CornerImageView) bindings[2];
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        // The root's binding tag is cleared after mapping. The views found by id keep their own
        // tags.
        this.mboundView0.setTag(null);
        this.rlImage = (AutoRelativeLayout) bindings[1];
        this.tvDoing = (TextView) bindings[4];
        this.tvTag = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this, so a new binding reports pending bindings until
                // executeBindings runs once.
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
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables in this layout, so every id, including ones valid for other
        // bindings, is rejected.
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

    public static ItemGrowupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGrowupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This inflates into the given parent and lets DataBindingUtil build the binding.
        return DataBindingUtil.<ItemGrowupBinding>inflate(inflater, R.layout.item_growup, root, attachToRoot, bindingComponent);
    }
    public static ItemGrowupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGrowupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates with no parent, so the caller must attach the view later.
        return bind(inflater.inflate(R.layout.item_growup, null, false), bindingComponent);
    }
    public static ItemGrowupBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGrowupBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view without this layout's binding tag is rejected with a RuntimeException.
        if (!"layout/item_growup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGrowupBinding(bindingComponent, view);
    }
}
