/*
 * Wraps the item_header_task_detail layout so callers reach its fourteen ID'd views through typed
 * public fields instead of looking each one up. The static inflate and bind overloads either
 * inflate the layout through DataBindingUtil or take an already inflated view, check its tag and
 * call the constructor. The constructor walks the view tree once, casts each slot to its field and
 * marks the binding dirty. The layout has no variables or observed fields, so the dirty flag is
 * the only mutable state, and a rebind only clears it.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class ItemHeaderTaskDetailBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view's resource ID to its slot in the array mapBindings returns. Slot 0 is
     * reserved for the root, so slots start at 1, and the highest slot, 14, is why the constructor
     * asks for an array of 15.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collTextView, 1);
        sViewsWithIds.put(R.id.arl_player, 2);
        sViewsWithIds.put(R.id.gv_images, 3);
        sViewsWithIds.put(R.id.arl_co_shoot, 4);
        sViewsWithIds.put(R.id.arl_player_co_shoot, 5);
        sViewsWithIds.put(R.id.iv_thumbnail, 6);
        sViewsWithIds.put(R.id.iv_co_shoot_player, 7);
        sViewsWithIds.put(R.id.iv_video_add, 8);
        sViewsWithIds.put(R.id.arl_info, 9);
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.tv_teacher_name, 11);
        sViewsWithIds.put(R.id.tv_publish_time, 12);
        sViewsWithIds.put(R.id.tv_work_count, 13);
        sViewsWithIds.put(R.id.iv_commit_count, 14);
    }
    /**
     * Bit set of pending rebind work, guarded by this object's monitor. It starts as -1L (all bits
     * set), and the constructor's invalidateAll narrows it to 0x1, so a new binding reports
     * pending work until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;
    // views
    public final com.zhy.autolayout.AutoLinearLayout arlCoShoot;
    public final com.zhy.autolayout.AutoRelativeLayout arlInfo;
    public final com.zhy.autolayout.AutoRelativeLayout arlPlayer;
    public final com.zhy.autolayout.AutoRelativeLayout arlPlayerCoShoot;
    public final com.zly.widget.CollapsedTextView collTextView;
    public final com.garrolia.library.view.NoScrollGridView gvImages;
    public final com.bralelix.mellevel_teacher.view.AvatarImageView ivAvatar;
    public final android.widget.ImageView ivCoShootPlayer;
    public final android.widget.ImageView ivCommitCount;
    public final android.widget.ImageView ivThumbnail;
    public final android.widget.ImageView ivVideoAdd;
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    public final android.widget.TextView tvPublishTime;
    public final android.widget.TextView tvTeacherName;
    public final android.widget.TextView tvWorkCount;

    public ItemHeaderTaskDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills slot 0 with root itself and slots 1 to 14 with the views whose IDs appear in
        // sViewsWithIds. A view absent from the inflated tree leaves its slot, and so its field,
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.arlCoShoot = (com.zhy.autolayout.AutoLinearLayout) bindings[4];
        this.arlInfo = (com.zhy.autolayout.AutoRelativeLayout) bindings[9];
        this.arlPlayer = (com.zhy.autolayout.AutoRelativeLayout) bindings[2];
        this.arlPlayerCoShoot = (com.zhy.autolayout.AutoRelativeLayout) bindings[5];
        this.collTextView = (com.zly.widget.CollapsedTextView) bindings[1];
        this.gvImages = (com.garrolia.library.view.NoScrollGridView) bindings[3];
        this.ivAvatar = (com.bralelix.mellevel_teacher.view.AvatarImageView) bindings[10];
        this.ivCoShootPlayer = (android.widget.ImageView) bindings[7];
        this.ivCommitCount = (android.widget.ImageView) bindings[14];
        this.ivThumbnail = (android.widget.ImageView) bindings[6];
        this.ivVideoAdd = (android.widget.ImageView) bindings[8];
        // Slot 0 is the root. Clearing its plain tag removes the layout marker that bind checks,
        // so a second bind on the same view throws instead of building another binding.
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPublishTime = (android.widget.TextView) bindings[12];
        this.tvTeacherName = (android.widget.TextView) bindings[11];
        this.tvWorkCount = (android.widget.TextView) bindings[13];
        // Attaches this binding to the root under a keyed tag, so DataBindingUtil.getBinding can
        // find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the monitor with hasPendingBindings and executeBindings, so this write cannot
        // interleave with their read-and-reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed. Right after construction the value is
            // 0x1, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable ID is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, after which hasPendingBindings returns
        // false. No view is touched because nothing in the layout is bound to data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemHeaderTaskDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Handing over the parent lets the root take LayoutParams from it even when attachToRoot is
     * false.
     */
    public static ItemHeaderTaskDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHeaderTaskDetailBinding)DataBindingUtil.<ItemHeaderTaskDetailBinding>inflate(inflater, R.layout.item_header_task_detail, root, attachToRoot, bindingComponent);
    }
    public static ItemHeaderTaskDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so the root's layout params are dropped, then routes through
     * bind and its tag check.
     */
    public static ItemHeaderTaskDetailBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_header_task_detail, null, false), bindingComponent);
    }
    public static ItemHeaderTaskDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeaderTaskDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a freshly inflated item_header_task_detail root carries this tag. A null tag, a tag
        // from another layout, or a root whose tag the constructor already cleared all throw.
        if (!"layout/item_header_task_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeaderTaskDetailBinding(bindingComponent, view);
    }
}
