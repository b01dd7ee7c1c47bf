/*
 * Binds one teacher row of item_group_teacher_list to a TeacherInfoModle.InfoListBean and a
 * ContactViewModel: avatar image, teacher name, and a check icon shown only when the teacher is
 * checked. The teacher model is observed through updateRegistration, so onFieldChange turns its
 * property events into dirty bits. executeBindings then uses those bits to recompute only the
 * affected views. A click on the RelativeLayout goes through mCallback181 to
 * _internalCallbackOnClick, which hands the current teacher to the view model's clickNumber.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.contact.viwemodel.ContactViewModel;

public class ItemGroupTeacherListBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final ImageView mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView4;
    // variables
    private ContactViewModel mContactViewModel;
    private TeacherInfoModle.InfoListBean mTeacherInfoModle;

    /**
     * The bits are: 0x1 for the teacher model replaced or all its fields changed, 0x2 for the view
     * model set, 0x4 for the model's field 19 changed, and 0x8 for a full rebind. The bits 0x10
     * and 0x20 are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * This listener is created once in the constructor with source id 1 and attached during the
     * first full rebind. Clicks on mboundView1 reach _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback181;
    public ItemGroupTeacherListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed objects; the teacher model uses local field id 0,
        // matching updateRegistration(0, ...) and the case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback181 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is included in both masks 0x9 and 0xd and tested alone for
                // the click listener, so every view is refreshed.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // 36 selects the view model and 115 selects the teacher model, the same ids their setters
        // notify with. Unknown ids return false.
        if (36 == variableId) {
            setContactViewModel((ContactViewModel) variable);
        }
        else if (115 == variableId) {
            setTeacherInfoModle((TeacherInfoModle.InfoListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 appears in none of the masks in executeBindings, so setting the view model changes
     * no view. The view model is read only when a click arrives.
     */
    public void setContactViewModel(ContactViewModel contactViewModel) {
        this.mContactViewModel = contactViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public ContactViewModel getContactViewModel() {
        return mContactViewModel;
    }
    public void setTeacherInfoModle(TeacherInfoModle.InfoListBean teacherInfoModle) {
        // This registers a listener on the new model, tied to local id 0, before storing it.
        // Changes to the model's properties then arrive in onFieldChange, and the previous model's
        // are no longer routed here.
        updateRegistration(0, teacherInfoModle);
        this.mTeacherInfoModle = teacherInfoModle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public TeacherInfoModle.InfoListBean getTeacherInfoModle() {
        return mTeacherInfoModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeacherInfoModle((TeacherInfoModle.InfoListBean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model (0x1), which covers image, name and check icon. fieldId 19
     * marks only 0x4, which only the 0xd mask includes, so just the check icon's visibility is
     * recomputed. Other field ids return false and change nothing.
     */
    private boolean onChangeTeacherInfoModle(TeacherInfoModle.InfoListBean TeacherInfoModle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean teacherInfoModleChecked = false;
        int teacherInfoModleCheckedViewVISIBLEViewGONE = 0;
        java.lang.String teacherInfoModleImageId = null;
        java.lang.String teacherInfoModleTeacherName = null;
        TeacherInfoModle.InfoListBean teacherInfoModle = mTeacherInfoModle;

        // For example, a field-19 event gives flags 0x4: 0x4 & 0xd is nonzero, so checked is
        // reread, but 0x4 & 0x9 is 0, so the image and name are left alone. Replacing the model
        // gives 0x1, which passes both masks.
        if ((dirtyFlags & 0xdL) != 0) {
                if (teacherInfoModle != null) {
                    // read teacherInfoModle.checked
                    teacherInfoModleChecked = teacherInfoModle.isChecked();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(teacherInfoModleChecked) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

                // read teacherInfoModle.checked ? View.VISIBLE : View.GONE
                teacherInfoModleCheckedViewVISIBLEViewGONE = teacherInfoModleChecked ? View.VISIBLE : View.GONE;

            if((dirtyFlags & 0x9L) != 0) {
                if (teacherInfoModle != null) {
                        // read teacherInfoModle.image_id
                        teacherInfoModleImageId = teacherInfoModle.getImage_id();
                        // read teacherInfoModle.teacher_name
                        teacherInfoModleTeacherName = teacherInfoModle.getTeacher_name();
                    }
            }
        }

        // The click listener is attached only on a full rebind, which happens from invalidateAll;
        // the listener object itself never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback181);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The image and name are pushed only when the model was replaced, fully changed, or
            // the row fully invalidated. With a null model both values are null.
            DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.mboundView2, teacherInfoModleImageId);
            TextViewBindingAdapter.setText(this.mboundView4, teacherInfoModleTeacherName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setVisibility(teacherInfoModleCheckedViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId ,android.view.View callbackArg_0) {
        // Both fields are read when the click happens, so the latest models are used. Without a
        // view model the click does nothing; a null teacher model is passed on as is.
        TeacherInfoModle.InfoListBean teacherInfoModle = mTeacherInfoModle;
        ContactViewModel contactViewModel = mContactViewModel;
        boolean contactViewModelJavaLangObjectNull = false;

        contactViewModelJavaLangObjectNull = (contactViewModel) != (null);
        if (contactViewModelJavaLangObjectNull) {
            contactViewModel.clickNumber(teacherInfoModle);
        }
    }
    public static ItemGroupTeacherListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGroupTeacherListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemGroupTeacherListBinding>inflate(inflater, R.layout.item_group_teacher_list, root, attachToRoot, bindingComponent);
    }
    public static ItemGroupTeacherListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGroupTeacherListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_group_teacher_list, null, false), bindingComponent);
    }
    public static ItemGroupTeacherListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGroupTeacherListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, otherwise a RuntimeException is thrown.
        if (!"layout/item_group_teacher_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupTeacherListBinding(bindingComponent, view);
    }
}
