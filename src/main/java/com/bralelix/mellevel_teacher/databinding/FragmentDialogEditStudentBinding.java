/*
 * Wires the four action texts of the fragment_dialog_edit_student layout to static handlers on
 * DiaLogViewmodle, using the bound student model as input. The constructor maps the views by tag,
 * creates one click callback per action with a fixed source id, and invalidates. The first
 * executeBindings pass sees bit 0x4 and attaches those callbacks. A tap then comes back to
 * _internalCallbackOnClick with its source id, which reads the current model and calls the
 * matching handler. Setting the model registers it as observed field 0, sets bit 0x1, announces
 * the change and requests a rebind.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.entries.student.StuduntInfoModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;

public class FragmentDialogEditStudentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id; all five come from binding tags, so this map is null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView changeStu;
    @NonNull
    public final TextView deleteBaby;
    @NonNull
    public final TextView deleteStu;
    @NonNull
    public final TextView editStu;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private String mChildId;
    @Nullable
    private StuduntInfoModle mStuduntInfoModle;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StuduntInfoModle studentModle = mStuduntInfoModle;

        // Listeners are attached only in a pass that includes bit 0x4, which invalidateAll sets; a
        // pass caused only by a model change (bit 0x1) leaves them as they are. The callbacks read
        // the model at tap time, so they need no reattaching when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.changeStu.setOnClickListener(mCallback211);
            this.deleteBaby.setOnClickListener(mCallback214);
            this.deleteStu.setOnClickListener(mCallback213);
            this.editStu.setOnClickListener(mCallback212);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback213;
    private final android.view.View.OnClickListener mCallback214;
    private final android.view.View.OnClickListener mCallback211;
    private final android.view.View.OnClickListener mCallback212;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDialogEditStudentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields, matching the single registration made in
        // setStuduntInfoModle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.changeStu = (TextView) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.changeStu.setTag(null);
        this.deleteBaby = (TextView) bindings[4];
        this.deleteBaby.setTag(null);
        this.deleteStu = (TextView) bindings[3];
        this.deleteStu.setTag(null);
        this.editStu = (TextView) bindings[2];
        this.editStu.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback213 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback214 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback211 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback212 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the bit that triggers listener attachment. Replacing the flags with it keeps
            // hasPendingBindings true until the pass runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 takes the child id string and id 112 takes the student model; any other id returns
        // false and changes nothing.
        switch (variableId) {
        case 22 :
            setChildId((String) variable);
            break;
        case 112 :
            setStuduntInfoModle((StuduntInfoModle) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setChildId(@Nullable String ChildId) {
        // Stored without a dirty bit or a rebind. Taps take the child id from the student model,
        // not from this field.
        this.mChildId = ChildId;
    }
    @Nullable
    public String getChildId() {
        return mChildId;
    }
    public void setStuduntInfoModle(@Nullable StuduntInfoModle StuduntInfoModle) {
        // Registers the new model as local field 0 and drops the observer on any previous model,
        // so the new model's change notifications reach onFieldChange. Passing null unregisters
        // it.
        updateRegistration(0, StuduntInfoModle);
        this.mStuduntInfoModle = StuduntInfoModle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 112 changed, then schedules a pass.
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Nullable
    public StuduntInfoModle getStuduntInfoModle() {
        return mStuduntInfoModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStuduntInfoModle((StuduntInfoModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStuduntInfoModle(StuduntInfoModle StuduntInfoModle, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class rebind; changes
        // to other property ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }



    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // studentModle
        StuduntInfoModle studentModle = mStuduntInfoModle;
        // studentModle != null
        boolean studentModleJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // studentModle != null
                studentModleJavaLangObjectNull = (studentModle) != (null);
                // When no model has been set, the tap does nothing.
                if (studentModleJavaLangObjectNull) {
                    // studentModle.getChild_id()
                    com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle.changeStu(studentModle.getChild_id());
                }
                break;
            }
            case 2: {

                // Unlike the other cases, the model is passed without a null check, so editStudent
                // may receive null.
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle.editStudent(studentModle);
                break;
            }
            case 3: {
                // studentModle != null
                studentModleJavaLangObjectNull = (studentModle) != (null);
                if (studentModleJavaLangObjectNull) {
                    // studentModle.getChild_id()
                    com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle.deleteStudent(studentModle.getChild_id());
                }
                break;
            }
            case 4: {
                // studentModle != null
                studentModleJavaLangObjectNull = (studentModle) != (null);
                if (studentModleJavaLangObjectNull) {
                    // studentModle.getChild_id()
                    com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle.deleteBaby(studentModle.getChild_id());
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentDialogEditStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogEditStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (FragmentDialogEditStudentBinding)DataBindingUtil.<FragmentDialogEditStudentBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_dialog_edit_student, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogEditStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogEditStudentBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root tag through bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_dialog_edit_student, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDialogEditStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogEditStudentBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A view without this exact layout tag throws instead of being bound.
        if (!"layout/fragment_dialog_edit_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogEditStudentBinding(bindingComponent, view);
    }

}
