/*
 * Binds one InfoListBean to a row made of an image and two texts. The image receives image_id
 * through a circular-placeholder loader, and the texts receive teacher_name and class_name.
 * setTeacherInfoModle stores and observes the bean and sets dirty bit 0. Change events from the
 * bean arrive through onFieldChange and set bit 0 or bit 1. executeBindings then reads the bean
 * once and updates only the views whose mask matches the collected bits. The three-bit flag word
 * is shared state, guarded by synchronized(this) wherever it is read or written.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean;

public class ItemClassTeacherListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: all four views are found by the tags they carry in the layout, which fixes
        // slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private InfoListBean mTeacherInfoModle;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemClassTeacherListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot, used as local id 0 for the bean in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Four slots: the root LinearLayout, the ImageView and the two TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        // Each bound view's tag is cleared after mapping, so it no longer holds the marker used to
        // find it.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with bit 2 alone (0x4). Both masks in executeBindings
     * include bit 2, so all three views refresh even when no bean has been set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Accepts only BR.teacherInfoModle, and a value of another type makes the cast throw
     * ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.teacherInfoModle == variableId) {
            setTeacherInfoModle((InfoListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the change listener from any previous bean to the new one before storing it, so events
     * from a replaced bean stop marking this row dirty. Bit 0 then refreshes all three views, and
     * notifyPropertyChanged informs observers of this binding that the variable changed.
     */
    public void setTeacherInfoModle(@Nullable InfoListBean TeacherInfoModle) {
        updateRegistration(0, TeacherInfoModle);
        this.mTeacherInfoModle = TeacherInfoModle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teacherInfoModle);
        super.requestRebind();
    }
    @Nullable
    public InfoListBean getTeacherInfoModle() {
        return mTeacherInfoModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind. Any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTeacherInfoModle((InfoListBean) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means any property may have changed, so it sets bit 0. A class_name change sets only
     * bit 1. Any other property id returns false, so a lone teacher_name or image_id notification
     * does not refresh the row.
     */
    private boolean onChangeTeacherInfoModle(InfoListBean TeacherInfoModle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.class_name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the lock. A change arriving after this point sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String teacherInfoModleImageId = null;
        String teacherInfoModleTeacherName = null;
        String teacherInfoModleClassName = null;
        // Reads the field once, so every getter below uses the same bean even if the setter
        // replaces it during the pass.
        InfoListBean teacherInfoModle = mTeacherInfoModle;

        // Mask 0x7 covers all three bits, and 0x5 covers bits 0 and 2. After a class_name event
        // the flags are 0x2: 0x2 & 0x5 is 0, so the image and name are skipped, while 0x2 & 0x7 is
        // 2, so only class_name is read and set. After setTeacherInfoModle the flags are 0x1, and
        // both checks pass.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                    // A null bean leaves all three strings null, and those nulls are still passed
                    // to the views below.
                    if (teacherInfoModle != null) {
                        // read teacherInfoModle.image_id
                        teacherInfoModleImageId = teacherInfoModle.getImage_id();
                    }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                    if (teacherInfoModle != null) {
                        // read teacherInfoModle.teacher_name
                        teacherInfoModleTeacherName = teacherInfoModle.getTeacher_name();
                    }
            }

            if ((dirtyFlags & 0x7L) != 0) {
                    if (teacherInfoModle != null) {
                        // read teacherInfoModle.class_name
                        teacherInfoModleClassName = teacherInfoModle.getClass_name();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.mboundView1, teacherInfoModleImageId);
            // Shares the 0x5 check with the image, so the teacher name refreshes only for a new
            // bean, a full property change or invalidateAll.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, teacherInfoModleTeacherName);
        }
        // Any of the three bits reaches this block, including bit 1 alone, which is set by a
        // class_name event.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, teacherInfoModleClassName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacherInfoModle
        flag 1 (0x2L): teacherInfoModle.class_name
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ItemClassTeacherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassTeacherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and builds this binding, attaching it to root
        // only if attachToRoot is true.
        return DataBindingUtil.<ItemClassTeacherListBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_class_teacher_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClassTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassTeacherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result through bind's tag check.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_class_teacher_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClassTeacherListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassTeacherListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from any other layout and for an untagged view, since equals on the
        // literal returns false for null.
        if (!"layout/item_class_teacher_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassTeacherListBinding(bindingComponent, view);
    }
}
