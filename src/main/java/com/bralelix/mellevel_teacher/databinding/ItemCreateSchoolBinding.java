/*
 * Binds one SchoolListBean to a row with a circular image and four text views: school name, count,
 * student number and school type. The bean is not registered for change events, so only
 * setSchoolInfoModle or invalidateAll schedule work, and edits inside the bean reach the screen
 * only when it is set again. Each executeBindings pass reads all five properties. It passes
 * student_sum and language through SchoolViewMolle helpers and writes every view together.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.entries.school.CreateSchoolModle.SchoolListBean;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.SchoolViewMolle;

public class ItemCreateSchoolBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ImageView imageView;
    private final RelativeLayout rootLayout;
    private final TextView schoolNameText;
    private final TextView countText;
    private final TextView stuNumText;
    private final TextView schoolTypeText;
    private SchoolListBean mSchoolInfoModle;

    /**
     * Bits: 0x1 means the model was replaced, 0x2 means full invalidation; starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemCreateSchoolBinding(DataBindingComponent bindingComponent,  View root) {
        // Zero observable slots, matching the setter's lack of updateRegistration and the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0);
        // mapBindings returns six views indexed by their binding tags, with index 0 being the root
        // RelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView)bindings[1];
        this.imageView.setTag(null);
        this.schoolNameText = (TextView)bindings[2];
        this.schoolNameText.setTag(null);
        this.countText = (TextView)bindings[3];
        this.countText.setTag(null);
        this.stuNumText = (TextView)bindings[4];
        this.stuNumText.setTag(null);
        this.schoolTypeText = (TextView)bindings[5];
        this.schoolTypeText.setTag(null);
        setRootTag(root);
        // Forces a first pass so the views are bound even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 103 is handled; other ids return false, and a value of another type
            // throws ClassCastException at the cast.
            case 103 :
                setSchoolInfoModle((SchoolListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSchoolInfoModle(SchoolListBean SchoolInfoModle) {
        // Stored with no change listener, so mutating the same bean afterwards marks nothing
        // dirty.
        this.mSchoolInfoModle = SchoolInfoModle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 103 changed and defers the view update
        // to executeBindings.
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public SchoolListBean getSchoolInfoModle() {
        return mSchoolInfoModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every notification reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so a setter call during binding schedules
        // another pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String schoolInfoModleStudentSum = null;
        java.lang.String schoolTypeSchoolInfoModleLanguage = null;
        SchoolListBean schoolInfoModle = mSchoolInfoModle;
        java.lang.String schoolInfoModleCount = null;
        java.lang.String schoolInfoModleImageId = null;
        java.lang.String schoolInfoModleSchoolName = null;
        java.lang.String schoolInfoModleLanguage = null;
        java.lang.String schoolStuNumSchoolInfoModleStudentSum = null;

        // Both bits fall in mask 0x3, so any change recomputes every value. With a null model the
        // getters are skipped, and both SchoolViewMolle helpers receive null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (schoolInfoModle != null) {
                    // read SchoolInfoModle.school_name
                    schoolInfoModleSchoolName = schoolInfoModle.getSchool_name();
                    // read SchoolInfoModle.student_sum
                    schoolInfoModleStudentSum = schoolInfoModle.getStudent_sum();
                    // read SchoolInfoModle.count
                    schoolInfoModleCount = schoolInfoModle.getCount();
                    // read SchoolInfoModle.image_id
                    schoolInfoModleImageId = schoolInfoModle.getImage_id();
                    // read SchoolInfoModle.language
                    schoolInfoModleLanguage = schoolInfoModle.getLanguage();
                }


                // read SchoolViewMolle.getSchoolStuNum(SchoolInfoModle.student_sum)
                schoolStuNumSchoolInfoModleStudentSum = SchoolViewMolle.getSchoolStuNum(schoolInfoModleStudentSum);


                // read SchoolViewMolle.getSchoolType(SchoolInfoModle.language)
                schoolTypeSchoolInfoModleLanguage = SchoolViewMolle.getSchoolType(schoolInfoModleLanguage);
        }
        // The same 0x3 mask gates the writes, so all five views are updated together from one
        // snapshot of the bean.
        if ((dirtyFlags & 0x3L) != 0) {

            DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.imageView, schoolInfoModleImageId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.schoolNameText, schoolInfoModleSchoolName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, schoolInfoModleCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stuNumText, schoolStuNumSchoolInfoModleStudentSum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.schoolTypeText, schoolTypeSchoolInfoModleLanguage);
        }
    }
    public static ItemCreateSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCreateSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCreateSchoolBinding>inflate(inflater, R.layout.item_create_school, root, attachToRoot, bindingComponent);
    }
    public static ItemCreateSchoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCreateSchoolBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout params from the XML are not applied; bind then
        // checks the tag and creates the binding.
        return bind(inflater.inflate(R.layout.item_create_school, null, false), bindingComponent);
    }
    public static ItemCreateSchoolBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCreateSchoolBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from a different layout: the tag must be exactly
        // layout/item_create_school_0.
        if (!"layout/item_create_school_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCreateSchoolBinding(bindingComponent, view);
    }
}
