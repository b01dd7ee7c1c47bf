/*
 * Binds the fragment_class_infos layout to the same two beans, showing the class name and the
 * teacher name, and routes four clicks: one back action plus three class actions keyed by the
 * class bean's id. The setters and onFieldChange mark dirty bits, and executeBindings reads and
 * clears them under a lock, then updates only the affected texts. Listeners created in the
 * constructor are attached on the full pass that invalidateAll starts. Clicks reach
 * _internalCallbackOnClick with a source id from 1 to 4. The static inflate and bind methods
 * create instances, and bind requires the root's tag to name this layout.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

public class FragmentClassInfosBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No nested bound layouts are passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 9 are found by view id, while slots 0 to 6 are found by binding tag because they
     * carry text expressions or click handlers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {

        sViewsWithIds.put(R.id.title,7);
        sViewsWithIds.put(R.id.ln_boby,8);
        sViewsWithIds.put(R.id.teacher_list,9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout lnBoby;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its click is source id 1, which calls NoticeViewmodle.backClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Its click is source id 3, which shows the class code.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Shows class_name from mClassListBean under mask 0xe.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows teacher_name from mInfoListBean under mask 0x9.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Its click is source id 4, which adds a teacher with the sisisi string.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Found by id only and never filled here; the caller supplies its adapter.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView teacherList;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Its click is source id 2, which passes the class id to ClassViewModle.deleteClass.
     */
    @NonNull
    public final android.widget.ImageView videoSetting;
    // variables
    @Nullable
    private com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean mInfoListBean;
    /**
     * Needed by source ids 2 to 4; while it is null, those clicks do nothing.
     */
    @Nullable
    private com.garrolia.library.entries.school.ClassListModle.ClassListBean mClassListBean;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback229;
    /**
     * Attached to mboundView6 and reports source id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback231;
    /**
     * Attached to mboundView1 and reports source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback228;
    /**
     * Attached to mboundView3 and reports source id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback230;

    /**
     * Two observable slots (0 for the info bean, 1 for the class bean) and a ten-entry bindings
     * array covering indices 0 to 9.
     */
    public FragmentClassInfosBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.lnBoby = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Views found by tag have the tag cleared after lookup, while id-found views keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.teacherList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.title = (android.widget.TextView) bindings[7];
        this.videoSetting = (android.widget.ImageView) bindings[2];
        this.videoSetting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback229 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The source id, not the numbering of the field names, selects the case in
        // _internalCallbackOnClick: mCallback228 is 1, mCallback229 is 2, mCallback230 is 3 and
        // this one is 4.
        mCallback231 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback228 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback230 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Placed after every field is assigned, so the first pass finds all views and listeners.
        invalidateAll();
    }

    /**
     * Bit 0x8 is part of every mask test, so setting only it refreshes both texts and attaches all
     * four listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings clears the flags; it starts true because the constructor
     * sets 0x8.
     */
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
     * An unknown id returns false, a wrong type fails at the cast, and null is accepted and clears
     * the related text on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59: infoListBean
        if (59 == variableId) {
            setInfoListBean((com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean) variable);
        }
        // 28: classListBean
        else if (28 == variableId) {
            setClassListBean((com.garrolia.library.entries.school.ClassListModle.ClassListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves observation in slot 0 to the new bean, sets bit 0x1 and schedules a pass that rewrites
     * mboundView5.
     */
    public void setInfoListBean(@Nullable com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean InfoListBean) {
        updateRegistration(0, InfoListBean);
        this.mInfoListBean = InfoListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Nullable
    public com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean getInfoListBean() {
        return mInfoListBean;
    }
    /**
     * Bit 0x2 is inside mask 0xe, so a new class bean rewrites mboundView4 and gives the click
     * actions the new class id.
     */
    public void setClassListBean(@Nullable com.garrolia.library.entries.school.ClassListModle.ClassListBean ClassListBean) {
        updateRegistration(1, ClassListBean);
        this.mClassListBean = ClassListBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.garrolia.library.entries.school.ClassListModle.ClassListBean getClassListBean() {
        return mClassListBean;
    }

    /**
     * localFieldId is the slot given to updateRegistration. A true result makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfoListBean((com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean) object, fieldId);
            case 1 :
                return onChangeClassListBean((com.garrolia.library.entries.school.ClassListModle.ClassListBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-bean change (fieldId 0) is acted on; other ids return false and leave the
     * teacher name untouched.
     */
    private boolean onChangeInfoListBean(com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean InfoListBean, int fieldId) {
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
    /**
     * Only a whole-bean change and a class_name change set bits here. Notifications for any other
     * property return false, because this layout shows no other class field.
     */
    private boolean onChangeClassListBean(com.garrolia.library.entries.school.ClassListModle.ClassListBean ClassListBean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // class_name
            case 32: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 info bean, 0x2 class bean, 0x4 class_name, 0x8 full refresh. Mask 0x9 guards
     * the teacher name, 0xe guards the class name, and 0xf covers both.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a change during the pass sets new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoListBeanTeacherName = null;
        com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean infoListBean = mInfoListBean;
        com.garrolia.library.entries.school.ClassListModle.ClassListBean classListBean = mClassListBean;
        java.lang.String classListBeanClassName = null;

        // For example, a class_name notification leaves flags at 0x4. That passes 0xe but fails
        // 0x9, so only getClass_name is read and only mboundView4 is set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                    if (infoListBean != null) {
                        // read infoListBean.teacher_name
                        infoListBeanTeacherName = infoListBean.getTeacher_name();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (classListBean != null) {
                        // read classListBean.class_name
                        classListBeanClassName = classListBean.getClass_name();
                    }
            }
        }
        // Runs only on the full pass, since the four listeners are final and need attaching just
        // once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback228);
            this.mboundView3.setOnClickListener(mCallback230);
            this.mboundView6.setOnClickListener(mCallback231);
            this.videoSetting.setOnClickListener(mCallback229);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, classListBeanClassName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoListBeanTeacherName);
        }
    }
    /**
     * Takes one snapshot of mClassListBean, so the null test and getClass_id read the same object.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        final com.garrolia.library.entries.school.ClassListModle.ClassListBean classListBean = mClassListBean;
        boolean classListBeanBoolean = false;
        java.lang.String classListBeanClassId = null;

        switch(sourceId) {
            case 1: {

                    // The only case that does not need the class bean, so it runs even when none
                    // is set.
                    NoticeViewmodle.backClick();
                break;
            }
            case 2: {
                // classListBean != null
                classListBeanBoolean = (classListBean) != (null);
                if (classListBeanBoolean) {

                    classListBeanClassId = classListBean.getClass_id();
                    // Passes only the class id; nothing else from the bean is sent.
                    ClassViewModle.deleteClass(classListBeanClassId);
                }
                break;
            }
            case 3: {
                // classListBean != null
                classListBeanBoolean = (classListBean) != (null);
                if (classListBeanBoolean) {

                    classListBeanClassId = classListBean.getClass_id();
                    ClassViewModle.classCode(classListBeanClassId);
                }
                break;
            }
            case 4: {
                // classListBean != null
                classListBeanBoolean = (classListBean) != (null);
                if (classListBeanBoolean) {

                    classListBeanClassId = classListBean.getClass_id();
                    // Resolves the sisisi string from the clicked view's resources at click time
                    // and passes it with the class id.
                    ClassViewModle.addTeacher(mboundView6.getResources().getString(R.string.sisisi), classListBeanClassId);
                }
                break;
            }
        }
    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentClassInfosBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClassInfosBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentClassInfosBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_class_infos, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentClassInfosBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClassInfosBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and then runs the tag check in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_class_infos, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentClassInfosBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClassInfosBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws before the constructor runs, so a binding is
        // never made for the wrong layout.
        if (!"layout/fragment_class_infos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClassInfosBinding(bindingComponent, view);
    }
}
