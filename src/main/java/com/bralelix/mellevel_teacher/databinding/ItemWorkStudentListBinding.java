/*
 * Binds one student row in an attendance list: the child's avatar, a "name(class)" label, a sex
 * icon, a work count taken from the attendance view model, and a check box whose visibility
 * follows an observable attendance bean. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings then takes and clears the bits under the lock
 * and updates only the views whose bits are set. Bit 1 is the attendance bean, bit 2 the child,
 * bit 4 the view model, bit 8 a change to the bean's field 132, and bit 16 a full invalidation.
 * Toggling the check box forwards the button, its new state and the current child to the view
 * model's oncheck.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnCheckedChangeListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolia.library.entries.student.ChildInfoModle;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean;
import com.bralelix.mellevel_teacher.component.workattendance.viewmodle.WorkAttendanceViewmodle;

public class ItemWorkStudentListBinding extends ViewDataBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox check;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView countText;
    @NonNull
    private final ImageView sexImage;
    private ChildInfoModle.ChildListBean mChildListBean;
    private SetChildAttendanceBean mSetChildAttendanceBean;
    private WorkAttendanceViewmodle mWorkAttendanceViewmodle;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 16. That
     * makes the first executeBindings refresh every view and attach the check box listener.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener checkedChangeCallback;

    public ItemWorkStudentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills six slots: 0 is the root layout, 1 the avatar, 2 the name, 3 the
        // count, 4 the sex icon and 5 the check box. Each view's tag is cleared after it is
        // captured.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.check = (CheckBox) bindings[5];
        this.check.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag((Object) null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag((Object) null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag((Object) null);
        this.sexImage = (ImageView) bindings[4];
        this.sexImage.setTag((Object) null);
        this.setRootTag(root);
        this.checkedChangeCallback = new OnCheckedChangeListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Setting the field to 16 instead of OR-ing into it drops any narrower pending bits. No update
     * is lost, because 16 is part of every mask that executeBindings tests (16, 18, 22, 25).
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Routes a variable by its numeric id to the matching typed setter. An unknown id returns
     * false, and a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 20:
                this.setChildListBean((ChildInfoModle.ChildListBean) variable);
                return true;
            case 105:
                this.setSetChildAttendanceBean((SetChildAttendanceBean) variable);
                return true;
            case 138:
                this.setWorkAttendanceViewmodle((WorkAttendanceViewmodle) variable);
                return true;
            default:
                return false;
        }
    }

    public void setChildListBean(ChildInfoModle.ChildListBean ChildListBean) {
        this.mChildListBean = ChildListBean;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    public ChildInfoModle.ChildListBean getChildListBean() {
        return this.mChildListBean;
    }

    public void setSetChildAttendanceBean(SetChildAttendanceBean SetChildAttendanceBean) {
        // Only this variable is registered as an observable, under local field id 0, so its later
        // property changes reach onFieldChange. The child and the view model are not observed, so
        // changes inside them show only after their setter is called again.
        this.updateRegistration(0, SetChildAttendanceBean);
        this.mSetChildAttendanceBean = SetChildAttendanceBean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(105);
        super.requestRebind();
    }

    public SetChildAttendanceBean getSetChildAttendanceBean() {
        return this.mSetChildAttendanceBean;
    }

    public void setWorkAttendanceViewmodle(WorkAttendanceViewmodle WorkAttendanceViewmodle) {
        this.mWorkAttendanceViewmodle = WorkAttendanceViewmodle;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(138);
        super.requestRebind();
    }

    public WorkAttendanceViewmodle getWorkAttendanceViewmodle() {
        return this.mWorkAttendanceViewmodle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChildAttendanceBeanChanged((SetChildAttendanceBean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1 and field id 132 sets bit 8. Both bits fall in mask 25, so they
     * refresh only the check box visibility. Any other field id returns false and leaves the row
     * untouched.
     */
    private boolean onChildAttendanceBeanChanged(SetChildAttendanceBean SetChildAttendanceBean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            case 132:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String childClassName = null;
        boolean attendanceVisible = false;
        java.lang.String childNameWithClass = null;
        java.lang.String childSex = null;
        java.lang.String workCount = null;
        int checkVisibility = 0;
        java.lang.String childName = null;
        java.lang.String childImage = null;
        ChildInfoModle.ChildListBean ChildListBean = this.mChildListBean;
        SetChildAttendanceBean SetChildAttendanceBean = this.mSetChildAttendanceBean;
        WorkAttendanceViewmodle WorkAttendanceViewmodle = this.mWorkAttendanceViewmodle;
        // Mask 22 (child, view model or full) covers the work count. The nested mask 18 (child or
        // full) limits the label and image work to changes of the child.
        if ((22L & dirtyFlags) != 0L) {
            if ((18L & dirtyFlags) != 0L) {
                if (ChildListBean != null) {
                    childClassName = ChildListBean.getClass_name();
                    childName = ChildListBean.getChild_name();
                    childSex = ChildListBean.getChild_sex();
                    childImage = ChildListBean.getChild_image();
                }

                // String concatenation turns null into the text "null". A name "Ann" in class "C1"
                // gives "Ann(C1)", while a null child gives "null(null)".
                java.lang.String childNameOpen = childName + "(";
                java.lang.String childNameAndClass = childNameOpen + childClassName;
                childNameWithClass = childNameAndClass + ")";
            }

            if (WorkAttendanceViewmodle != null) {
                // The view model is called even when the child is null. The count is recomputed
                // whenever either the child or the view model changes.
                workCount = WorkAttendanceViewmodle.getWorkCount(ChildListBean);
            }
        }

        // Mask 25 covers a new bean, a change to its field 132, or a full invalidation. A null
        // bean leaves attendanceVisible false.
        if ((25L & dirtyFlags) != 0L) {
            if (SetChildAttendanceBean != null) {
                attendanceVisible = SetChildAttendanceBean.isVisible();
            }

            if ((25L & dirtyFlags) != 0L) {
                if (!attendanceVisible) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // the check box is hidden unless the attendance bean is visible
            checkVisibility = attendanceVisible ? 0 : 8;
        }

        if ((25L & dirtyFlags) != 0L) {
            this.check.setVisibility(checkVisibility);
        }

        if ((16L & dirtyFlags) != 0L) {
            // The listener is attached only on a full invalidation, because the callback object
            // never changes. Passing a null InverseBindingListener means the checked state has no
            // two-way binding.
            CompoundButtonBindingAdapter.setListeners(this.check, this.checkedChangeCallback, (InverseBindingListener) null);
        }

        if ((18L & dirtyFlags) != 0L) {
            // With no child set, these three calls receive null for the image and the sex, and the
            // static helpers decide what to show.
            DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.avatarImage, childImage);
            TextViewBindingAdapter.setText(this.nameText, childNameWithClass);
            ClassViewModle.displayAppImageWithSex(this.sexImage, childSex);
        }

        if ((22L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.countText, workCount);
        }

    }

    /**
     * Only one callback exists, so sourceId is 1. With no view model set the toggle is ignored,
     * although the check box itself still changes state.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        ChildInfoModle.ChildListBean childListBean = this.mChildListBean;
        WorkAttendanceViewmodle workAttendanceViewmodle = this.mWorkAttendanceViewmodle;
        boolean workAttendanceViewmodleJavaLangObjectNull = false;
        workAttendanceViewmodleJavaLangObjectNull = workAttendanceViewmodle != null;
        if (workAttendanceViewmodleJavaLangObjectNull) {
            workAttendanceViewmodle.oncheck(callbackArg_0, callbackArg_1, childListBean);
        }

    }

    @NonNull
    public static ItemWorkStudentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWorkStudentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemWorkStudentListBinding) DataBindingUtil.inflate(inflater, R.layout.item_work_student_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWorkStudentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWorkStudentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.item_work_student_list, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemWorkStudentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWorkStudentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws RuntimeException.
        if (!"layout/item_work_student_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemWorkStudentListBinding(bindingComponent, view);
        }
    }

    static {
        // With no included layouts and no id-only views, all six views are found through binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
