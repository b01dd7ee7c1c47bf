/*
 * Keeps direct references to the eleven views of the item_class_list layout, so callers can reach
 * them without looking each one up. Every inflate overload ends in either DataBindingUtil.inflate
 * or bind, and bind checks the root's layout tag before the constructor fills each field from its
 * slot. No variables are accepted, so the dirty flag only records that a rebind was requested, and
 * executeBindings sets nothing on the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ItemClassListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array returned by mapBindings. Slot 0 is the root, so these
     * ids fill slots 1 to 10, and the constructor casts each field from its slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.class_img, 1);
        sViewsWithIds.put(R.id.class_name, 2);
        sViewsWithIds.put(R.id.all_mine_count, 3);
        sViewsWithIds.put(R.id.all_my_works_count, 4);
        sViewsWithIds.put(R.id.tv_teacher, 5);
        sViewsWithIds.put(R.id.all_joint_edu, 6);
        sViewsWithIds.put(R.id.tv_student, 7);
        sViewsWithIds.put(R.id.tv_taskType, 8);
        sViewsWithIds.put(R.id.oclick_newstudent, 9);
        sViewsWithIds.put(R.id.tv_new_student, 10);
    }
    // views
    @NonNull
    public final AutoLinearLayout allJointEdu;
    @NonNull
    public final AutoLinearLayout allMineCount;
    @NonNull
    public final AutoLinearLayout allMyWorksCount;
    @NonNull
    public final ImageView classImg;
    @NonNull
    public final TextView className;
    @NonNull
    public final LinearLayout itemOnclick;
    @NonNull
    public final AutoLinearLayout oclickNewstudent;
    @NonNull
    public final TextView tvNewStudent;
    @NonNull
    public final TextView tvStudent;
    @NonNull
    public final TextView tvTaskType;
    @NonNull
    public final TextView tvTeacher;
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock so that a concurrent invalidateAll is not
        // lost. No view is updated from them because the class holds no variables.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit set after construction. Before that, the flags start at
                // -1L, so every bit is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, for example from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised, so every call reports false and leaves the flags
        // unchanged.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

	public ItemClassListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The size of 11 covers slot 0 for the root plus the ten ids in sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
		this.allJointEdu = (com.zhy.autolayout.AutoLinearLayout) bindings[6];
		this.allMineCount = (com.zhy.autolayout.AutoLinearLayout) bindings[3];
		this.allMyWorksCount = (com.zhy.autolayout.AutoLinearLayout) bindings[4];
		this.classImg = (android.widget.ImageView) bindings[1];
		this.className = (android.widget.TextView) bindings[2];
		this.itemOnclick = (android.widget.LinearLayout) bindings[0];
		// Removes the layout tag that bind matched. setRootTag then attaches this binding to the
		// root.
		this.itemOnclick.setTag(null);
		this.oclickNewstudent = (com.zhy.autolayout.AutoLinearLayout) bindings[9];
		this.tvNewStudent = (android.widget.TextView) bindings[10];
		this.tvStudent = (android.widget.TextView) bindings[7];
		this.tvTaskType = (android.widget.TextView) bindings[8];
		this.tvTeacher = (android.widget.TextView) bindings[5];
		setRootTag(root);
		// Schedules the first rebind, so hasPendingBindings reports true until that pass runs.
		invalidateAll();
	}

	@NonNull
    public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemClassListBinding)DataBindingUtil.<ItemClassListBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_class_list, root, attachToRoot, bindingComponent);
    }
	@NonNull
    public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the same tag check applies as for
        // an existing view.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_class_list, null, false), bindingComponent);
    }
	@NonNull
    public static ItemClassListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ItemClassListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag, because
        // equals is called on the literal. The exception message shows the tag that was found.
        if (!"layout/item_class_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassListBinding(bindingComponent, view);
    }
}
