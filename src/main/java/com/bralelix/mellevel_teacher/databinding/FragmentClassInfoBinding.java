/*
 * Binds the fragment_class_info layout to a teacher-info bean and a class-list bean, puts their
 * text into four views, and routes clicks on three rows to ClassViewModle calls. The setters store
 * a bean, register it for change notification and set a dirty bit. onFieldChange sets finer bits
 * when single properties of the class bean change. executeBindings later reads and clears all bits
 * at once and refreshes only the views whose bits are set. Click listeners are created once in the
 * constructor and attached on the full pass that invalidateAll starts; they forward to
 * _internalCallbackOnClick with a source id that picks the action.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

/**
 * 班级详情
 */
public class FragmentClassInfoBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No nested bound layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 8 to 23 are found by id, while slots 0
     * to 7 are found by their binding tag because they carry expressions or click handlers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {

        sViewsWithIds.put(R.id.ln_boby,8);
        sViewsWithIds.put(R.id.onclick_updateclassname,9);
        sViewsWithIds.put(R.id.update_classname,10);
        sViewsWithIds.put(R.id.iv_right_class,11);
        sViewsWithIds.put(R.id.code,12);
        sViewsWithIds.put(R.id.onclick_teacher,13);
        sViewsWithIds.put(R.id.teacher_text,14);
        sViewsWithIds.put(R.id.iv_right_teacher,15);
        sViewsWithIds.put(R.id.onclick_student,16);
        sViewsWithIds.put(R.id.student_text,17);
        sViewsWithIds.put(R.id.iv_right_student,18);
        sViewsWithIds.put(R.id.onclick_newstudent,19);
        sViewsWithIds.put(R.id.apply2join,20);
        sViewsWithIds.put(R.id.tv_new_student_num,21);
        sViewsWithIds.put(R.id.iv_right_apply2join,22);
        sViewsWithIds.put(R.id.teacher_list,23);
    }
    // views
    @NonNull
    public final android.widget.TextView apply2join;
    @NonNull
    public final android.widget.ImageView code;
    @NonNull
    public final android.widget.ImageView ivRightApply2join;
    @NonNull
    public final android.widget.ImageView ivRightClass;
    @NonNull
    public final android.widget.ImageView ivRightStudent;
    @NonNull
    public final android.widget.ImageView ivRightTeacher;
    @NonNull
    public final android.widget.LinearLayout lnBoby;
    /**
     * Root of the layout, held at slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row whose click is source id 1, which shows the class code for the current class id.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Row whose click is source id 2, which adds a teacher using string resource san.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Shows the teacher_name of mInfoListBean; it is set only when dirty bit 0x1 or 0x20 is
     * present.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Row whose click is source id 3, which adds a teacher using string resource sisisi.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    public final android.widget.RelativeLayout onclickNewstudent;
    @NonNull
    public final android.widget.RelativeLayout onclickStudent;
    @NonNull
    public final android.widget.RelativeLayout onclickTeacher;
    @NonNull
    public final android.widget.RelativeLayout onclickUpdateclassname;
    @NonNull
    public final android.widget.TextView studentText;
    /**
     * Looked up by id only; this class never fills it, so the caller must set its adapter and
     * layout manager.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView teacherList;
    @NonNull
    public final android.widget.TextView teacherText;
    /**
     * Shows class_name, refreshed under mask 0x26.
     */
    @NonNull
    public final android.widget.TextView tvClassName;
    @NonNull
    public final android.widget.TextView tvNewStudentNum;
    /**
     * Shows child_sum, refreshed under mask 0x32.
     */
    @NonNull
    public final android.widget.TextView tvStudentNum;
    /**
     * Shows teacher_sum, refreshed under mask 0x2a.
     */
    @NonNull
    public final android.widget.TextView tvTeacherNum;
    @NonNull
    public final android.widget.TextView updateClassname;
    // variables
    @Nullable
    private com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean mInfoListBean;
    /**
     * The bean whose class_id every click action needs; while it is null, all three clicks do
     * nothing.
     */
    @Nullable
    private com.garrolia.library.entries.school.ClassListModle.ClassListBean mClassListBean;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    /**
     * Attached to mboundView5, it reports source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Attached to mboundView7, it reports source id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    /**
     * The 2 passed to super is the number of observable slots, matching slots 0 and 1 used by
     * updateRegistration. The 24 passed to mapBindings sizes the array for indices 0 to 23.
     */
    public FragmentClassInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.apply2join = (android.widget.TextView) bindings[20];
        this.code = (android.widget.ImageView) bindings[12];
        this.ivRightApply2join = (android.widget.ImageView) bindings[22];
        this.ivRightClass = (android.widget.ImageView) bindings[11];
        this.ivRightStudent = (android.widget.ImageView) bindings[18];
        this.ivRightTeacher = (android.widget.ImageView) bindings[15];
        this.lnBoby = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views found by tag have that tag cleared after lookup, while views found by id keep
        // theirs.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.onclickNewstudent = (android.widget.RelativeLayout) bindings[19];
        this.onclickStudent = (android.widget.RelativeLayout) bindings[16];
        this.onclickTeacher = (android.widget.RelativeLayout) bindings[13];
        this.onclickUpdateclassname = (android.widget.RelativeLayout) bindings[9];
        this.studentText = (android.widget.TextView) bindings[17];
        this.teacherList = (android.support.v7.widget.RecyclerView) bindings[23];
        this.teacherText = (android.widget.TextView) bindings[14];
        this.tvClassName = (android.widget.TextView) bindings[1];
        this.tvClassName.setTag(null);
        this.tvNewStudentNum = (android.widget.TextView) bindings[21];
        this.tvStudentNum = (android.widget.TextView) bindings[4];
        this.tvStudentNum.setTag(null);
        this.tvTeacherNum = (android.widget.TextView) bindings[3];
        this.tvTeacherNum.setTag(null);
        this.updateClassname = (android.widget.TextView) bindings[10];
        // Marks the root as owned by this binding, so later lookups on the same view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback44 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Each listener passes its fixed source id to _internalCallbackOnClick (1 for mCallback44,
        // 2 here, 3 for mCallback46), and that id alone picks the action.
        mCallback45 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback46 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Runs last, so the first pass sees all views and listeners assigned.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20 instead of OR-ing. Every mask in executeBindings includes
     * 0x20, so this single bit already forces every text to refresh and the listeners to attach.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; a new instance starts true because the constructor sets
     * 0x20.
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
     * Dispatches by variable id. A value of the wrong type throws ClassCastException from the
     * cast, null is accepted, and an unknown id returns false so the caller knows this layout
     * lacks that variable.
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
     * updateRegistration moves the observer in slot 0 from the old bean to the new one, so later
     * notifications arrive in onFieldChange with localFieldId 0. Passing null makes the next pass
     * write null into mboundView6.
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
     * Bit 0x2 appears in the masks for all three class texts, so replacing the bean refreshes
     * class name, student count and teacher count together.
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
     * localFieldId is the registration slot from updateRegistration. A true result asks the base
     * class to schedule a rebind, while false leaves the views as they are.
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
     * Only fieldId 0, meaning the whole bean changed, is handled. Changes reported for any single
     * property return false and do not refresh mboundView6.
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
     * fieldId 0 sets the bean bit and refreshes all three texts, while a named property sets only
     * its own bit. For example, a teacher_sum change sets 0x8, which passes only the 0x2a test, so
     * only tvTeacherNum is rewritten.
     */
    private boolean onChangeClassListBean(com.garrolia.library.entries.school.ClassListModle.ClassListBean ClassListBean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // child_sum
            case 26: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // teacher_sum
            case 117: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 info bean, 0x2 class bean, 0x4 class_name, 0x8 teacher_sum, 0x10 child_sum,
     * 0x20 full refresh. Each view is tested with its own bits plus 0x2 (when it reads the class
     * bean) and 0x20.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoListBeanTeacherName = null;
        com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean infoListBean = mInfoListBean;
        java.lang.String classListBeanChildSum = null;
        com.garrolia.library.entries.school.ClassListModle.ClassListBean classListBean = mClassListBean;
        java.lang.String classListBeanTeacherSum = null;
        java.lang.String classListBeanClassName = null;

        // The nested masks skip getters for views that will not be touched. For example, flags of
        // 0x10 fail the 0x21, 0x26 and 0x2a tests but pass 0x32, so only getChild_sum is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                    // With no bean set, the value stays null and the text view is cleared.
                    if (infoListBean != null) {
                        // read infoListBean.teacher_name
                        infoListBeanTeacherName = infoListBean.getTeacher_name();
                    }
            }
            if ((dirtyFlags & 0x3eL) != 0) {
                    if ((dirtyFlags & 0x26L) != 0) {
                            if (classListBean != null) {
                                // read classListBean.class_name
                                classListBeanClassName = classListBean.getClass_name();
                            }
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                            if (classListBean != null) {
                                // read classListBean.child_sum
                                classListBeanChildSum = classListBean.getChild_sum();
                            }
                    }
                    if ((dirtyFlags & 0x2aL) != 0) {
                            if (classListBean != null) {
                                // read classListBean.teacher_sum
                                classListBeanTeacherSum = classListBean.getTeacher_sum();
                            }
                    }
            }
        }
        // The listeners are final and never change, so they are attached only on the full pass
        // that 0x20 marks.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback44);
            this.mboundView5.setOnClickListener(mCallback45);
            this.mboundView7.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, infoListBeanTeacherName);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassName, classListBeanClassName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentNum, classListBeanChildSum);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacherNum, classListBeanTeacherSum);
        }
    }
    /**
     * Reads mClassListBean once into a local, so the null check and getClass_id see the same
     * object. With no class bean set, every case falls through and the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        final com.garrolia.library.entries.school.ClassListModle.ClassListBean classListBean = mClassListBean;
        boolean classListBeanBoolean = false;
        java.lang.String classListBeanClassId = null;

        switch(sourceId) {
            case 1: {
                // classListBean != null
                classListBeanBoolean = (classListBean) != (null);
                if (classListBeanBoolean) {

                    classListBeanClassId = classListBean.getClass_id();
                    // Hands only the class id to ClassViewModle.classCode.
                    com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.classCode(classListBeanClassId);
                }
                break;
            }
            case 2: {
                // classListBean != null
                classListBeanBoolean = (classListBean) != (null);
                if (classListBeanBoolean) {

                    classListBeanClassId = classListBean.getClass_id();
                    // Resolves the san string from the clicked row's resources at click time, then
                    // passes it with the class id.
                    com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.addTeacher(mboundView5.getResources().getString(R.string.san), classListBeanClassId);
                }
                break;
            }
            case 3: {
                // classListBean != null
                classListBeanBoolean = (classListBean) != (null);
                if (classListBeanBoolean) {

                    classListBeanClassId = classListBean.getClass_id();
                    // Same call as source id 2, but with the sisisi string resource.
                    com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.addTeacher(mboundView7.getResources().getString(R.string.sisisi), classListBeanClassId);
                }
                break;
            }
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentClassInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClassInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding in one step, honoring root
        // and attachToRoot.
        return android.databinding.DataBindingUtil.<FragmentClassInfoBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_class_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentClassInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClassInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_class_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentClassInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClassInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws here before
        // any field is assigned.
        if (!"layout/fragment_class_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClassInfoBinding(bindingComponent, view);
    }
}
