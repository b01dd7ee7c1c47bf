/*
 * Gives typed access to the views of the item_header_ai_task_detail layout: collapsible texts,
 * player and co-shoot areas, an image grid, the teacher info row and the counters. No values are
 * bound. setVariable and onFieldChange always return false, and executeBindings only resets the
 * dirty flags that the constructor set through invalidateAll. Callers reach the public view fields
 * after inflate or bind and set their content directly.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrolia.library.view.NoScrollGridView;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.view.AvatarImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zly.widget.CollapsedTextView;

public class ItemHeaderAiTaskDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids are mapped to slots 1 to 15; slot 0 is the root layout, located by its binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.collTextView, 1);
        sViewsWithIds.put(R.id.collTextView_evaluate_text, 2);
        sViewsWithIds.put(R.id.arl_player, 3);
        sViewsWithIds.put(R.id.gv_images, 4);
        sViewsWithIds.put(R.id.arl_co_shoot, 5);
        sViewsWithIds.put(R.id.arl_player_co_shoot, 6);
        sViewsWithIds.put(R.id.iv_thumbnail, 7);
        sViewsWithIds.put(R.id.iv_co_shoot_player, 8);
        sViewsWithIds.put(R.id.iv_video_add, 9);
        sViewsWithIds.put(R.id.arl_info, 10);
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.tv_teacher_name, 12);
        sViewsWithIds.put(R.id.tv_publish_time, 13);
        sViewsWithIds.put(R.id.tv_work_count, 14);
        sViewsWithIds.put(R.id.iv_commit_count, 15);
    }
    // views
    public final AutoLinearLayout arlCoShoot;
    public final AutoRelativeLayout arlInfo;
    public final AutoRelativeLayout arlPlayer;
    public final AutoRelativeLayout arlPlayerCoShoot;
    public final CollapsedTextView collTextView;
    public final CollapsedTextView collTextViewEvaluateText;
    public final NoScrollGridView gvImages;
    public final AvatarImageView ivAvatar;
    public final ImageView ivCoShootPlayer;
    public final ImageView ivCommitCount;
    public final ImageView ivThumbnail;
    public final ImageView ivVideoAdd;
    private final AutoRelativeLayout mboundView0;
    public final TextView tvPublishTime;
    public final TextView tvTeacherName;
    public final TextView tvWorkCount;

    /**
     * Only bit 0x1 is ever set, by invalidateAll. It makes hasPendingBindings report true until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public ItemHeaderAiTaskDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 slots means the root plus the fifteen mapped ids. Each cast below relies on the slot
        // holding a view of that exact type.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.arlCoShoot = (AutoLinearLayout) bindings[5];
        this.arlInfo = (AutoRelativeLayout) bindings[10];
        this.arlPlayer = (AutoRelativeLayout) bindings[3];
        this.arlPlayerCoShoot = (AutoRelativeLayout) bindings[6];
        this.collTextView = (CollapsedTextView) bindings[1];
        this.collTextViewEvaluateText = (CollapsedTextView) bindings[2];
        this.gvImages = (NoScrollGridView) bindings[4];
        this.ivAvatar = (AvatarImageView) bindings[11];
        this.ivCoShootPlayer = (ImageView) bindings[8];
        this.ivCommitCount = (ImageView) bindings[15];
        this.ivThumbnail = (ImageView) bindings[7];
        this.ivVideoAdd = (ImageView) bindings[9];
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        // Only the root had a binding tag to clear. The views found by id keep whatever tags they
        // have.
        this.mboundView0.setTag(null);
        this.tvPublishTime = (TextView) bindings[13];
        this.tvTeacherName = (TextView) bindings[12];
        this.tvWorkCount = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Called from the constructor, so a fresh binding starts with one pending pass
                // even though that pass writes nothing.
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
        // This layout declares no variables, so every id is refused and the caller gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is observed here, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock is the whole effect of a binding pass for this
            // layout.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemHeaderAiTaskDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeaderAiTaskDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which creates the binding for this
        // layout id.
        return DataBindingUtil.<ItemHeaderAiTaskDetailBinding>inflate(inflater, R.layout.item_header_ai_task_detail, root, attachToRoot, bindingComponent);
    }
    public static ItemHeaderAiTaskDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeaderAiTaskDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates without a parent and with attachToRoot false, then validates the root tag
        // through bind.
        return bind(inflater.inflate(R.layout.item_header_ai_task_detail, null, false), bindingComponent);
    }
    public static ItemHeaderAiTaskDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeaderAiTaskDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from any other layout fails here
        // with a RuntimeException.
        if (!"layout/item_header_ai_task_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeaderAiTaskDetailBinding(bindingComponent, view);
    }
}
