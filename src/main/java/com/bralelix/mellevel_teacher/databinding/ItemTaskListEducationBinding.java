/*
 * Gives direct references to the nine views of the item_task_list_education layout: the root
 * linear layout, an avatar and seven text views. The constructor maps the inflated tree once
 * through mapBindings, with sViewsWithIds fixing each id's slot, and then marks itself dirty. The
 * layout has no variables or observed fields, so a rebind only clears mDirtyFlags. Instances come
 * from the static inflate and bind methods, which use the default DataBindingComponent unless one
 * is passed.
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
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.view.AvatarImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemTaskListEducationBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nickName, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_tag_one, 4);
        sViewsWithIds.put(R.id.tv_tag_two, 5);
        sViewsWithIds.put(R.id.tv_tag_three, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
    }
    // views
    @NonNull
    public final AvatarImageView ivAvatar;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTagOne;
    @NonNull
    public final TextView tvTagThree;
    @NonNull
    public final TextView tvTagTwo;
    @NonNull
    public final TextView tvTime;

    /**
     * Starts with every bit set. invalidateAll narrows it to 0x1 and executeBindings resets it to
     * 0, each time under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTaskListEducationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observable local fields, which matches onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0);
        // If the layout's ids change, sViewsWithIds and the casts below must change with them, or
        // a field ends up null or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivAvatar = (AvatarImageView) bindings[1];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[8];
        this.tvNickName = (TextView) bindings[2];
        this.tvNum = (TextView) bindings[3];
        this.tvTagOne = (TextView) bindings[4];
        this.tvTagThree = (TextView) bindings[6];
        this.tvTagTwo = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[7];
        setRootTag(root);
        // Leaves hasPendingBindings true until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as the 0x1 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, reporting the variable as not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock. Nothing depends on them, so no view is written
     * here and content must be set through the public fields.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTaskListEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTaskListEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTaskListEducationBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_task_list_education, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTaskListEducationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the inflated root must carry the
     * layout tag.
     */
    @NonNull
    public static ItemTaskListEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_task_list_education, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTaskListEducationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view whose tag equals the layout marker string passes. Any other tag, null included,
     * throws a RuntimeException that names the tag.
     */
    @NonNull
    public static ItemTaskListEducationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_task_list_education_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskListEducationBinding(bindingComponent, view);
    }
}
