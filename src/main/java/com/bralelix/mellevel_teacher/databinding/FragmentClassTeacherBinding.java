/*
 * Connects the fragment_class_teacher layout to two beans: the teacher info bean supplies the
 * teacher name shown in mboundView2, and the class list bean supplies the class id passed to
 * ClassViewModle.addTeacher when mboundView1 or mboundView3 is clicked. Setters and bean change
 * notifications set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and updates only the views those bits select. Click
 * listeners are attached on full invalidation and read the current class bean at click time, so
 * swapping that bean needs no view update. The static inflate and bind methods check the root view
 * tag before constructing an instance.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.bralelix.mellevel_teacher.R;

/**
 * Implementing the callback listener lets both OnClickListener objects built in the constructor
 * route into _internalCallbackOnClick, each carrying its own source id.
 */
public class FragmentClassTeacherBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings finds teacher_list by id rather than by a binding tag and stores it in slot
        // 4 of the five-slot bindings array.
        sViewsWithIds.put(R.id.teacher_list, 4);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.RelativeLayout mboundView3;
    public final com.bralelix.mellevel_teacher.view.NoScrollRecyclerView teacherList;
    private TeacherInfoModle.InfoListBean mInfoListBean;
    private ClassListModle.ClassListBean mClassListBean;

    public FragmentClassTeacherBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local fields, matching registration slots 0 and 1 used
        // by the two bean setters.
        super(bindingComponent, root, 2);
        // Slots 0 to 3 hold the tagged views and slot 4 the id-mapped list, so the array size is
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is cleared once the view has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.teacherList = (com.bralelix.mellevel_teacher.view.NoScrollRecyclerView) bindings[4];
        // Stores this binding on the root view, so looking up the binding from that view later
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback108 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 become the case labels in _internalCallbackOnClick. executeBindings
        // attaches id 1 to mboundView1 and id 2 to mboundView3.
        mCallback109 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the 0x4 flag it sets makes the first
        // executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed. 0x4 on its own selects the listener
                // branch and, through the 0x5 mask, the text branch, so every bound view is
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a bean change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id matching neither bean returns false. A matching id with an object of the wrong
        // type fails the cast with ClassCastException.
        if (59 == variableId) {
            setInfoListBean((TeacherInfoModle.InfoListBean) variable);
        }
        else if (28 == variableId) {
            setClassListBean((ClassListModle.ClassListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfoListBean(TeacherInfoModle.InfoListBean InfoListBean) {
        // Slot 0 ties this bean's change notifications to onFieldChange with localFieldId 0.
        updateRegistration(0, InfoListBean);
        this.mInfoListBean = InfoListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public TeacherInfoModle.InfoListBean getInfoListBean() {
        return mInfoListBean;
    }
    public void setClassListBean(ClassListModle.ClassListBean ClassListBean) {
        // Slot 1 routes this bean's notifications to onChangeClassListBean.
        updateRegistration(1, ClassListBean);
        this.mClassListBean = ClassListBean;
        synchronized(this) {
            // Bit 0x2 falls outside both masks that executeBindings tests, so setting only a class
            // bean changes no view. The click handlers read mClassListBean directly when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public ClassListModle.ClassListBean getClassListBean() {
        return mClassListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The return value tells the base class whether a rebind is needed. Slots other
                // than 0 and 1 fall through to false.
                return onChangeInfoListBean((TeacherInfoModle.InfoListBean) object, fieldId);
            case 1 :
                return onChangeClassListBean((ClassListModle.ClassListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoListBean(TeacherInfoModle.InfoListBean InfoListBean, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the info bean dirty. Any other field id returns false and
            // leaves the views untouched.
            case 0 :{
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeClassListBean(ClassListModle.ClassListBean ClassListBean, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the class bean dirty, and that bit alone causes no view update
            // in executeBindings.
            case 0 :{
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshotting and clearing inside the lock means a setter that runs during binding
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String infoListBeanTeacherName = null;
        com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean infoListBean = mInfoListBean;
        com.garrolia.library.entries.school.ClassListModle.ClassListBean classListBean = mClassListBean;

        // Mask 0x5 covers an info bean change (0x1) and full invalidation (0x4). For example,
        // setInfoListBean alone gives flags 0x1: 0x1 & 0x5 is nonzero, so the name is read, while
        // 0x1 & 0x4 is zero, so the listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null info bean the name stays null, and the text view is given null
                // below.
                if (infoListBean != null) {
                    // read infoListBean.teacher_name
                    infoListBeanTeacherName = infoListBean.getTeacher_name();
                }
        }
        // Listeners are attached only on full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback108);
            this.mboundView3.setOnClickListener(mCallback109);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoListBeanTeacherName);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback109;
    /**
     * mCallback108 carries source id 1 and mCallback109 carries source id 2.
     */
    private final android.view.View.OnClickListener mCallback108;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClassListBean into a local at click time, so a bean set later is used
        // by the next click without a rebind. When no class bean is set, the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // classListBean != null
                boolean classListBeanJavaLangObjectNull = false;
                // classListBean
                com.garrolia.library.entries.school.ClassListModle.ClassListBean classListBean = mClassListBean;

                // classListBean.class_id
                java.lang.String classListBeanClassId = null;

                classListBeanJavaLangObjectNull = (classListBean) != (null);
                if (classListBeanJavaLangObjectNull) {


                    classListBeanClassId = classListBean.getClass_id();

                    // Passes a string resource, read through mboundView3's resources, together
                    // with the class id.
                    com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.addTeacher(mboundView3.getResources().getString(R.string.sisisi), classListBeanClassId);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // classListBean != null
                boolean classListBeanJavaLangObjectNull = false;
                // classListBean
                com.garrolia.library.entries.school.ClassListModle.ClassListBean classListBean = mClassListBean;

                // classListBean.class_id
                java.lang.String classListBeanClassId = null;

                classListBeanJavaLangObjectNull = (classListBean) != (null);
                if (classListBeanJavaLangObjectNull) {


                    classListBeanClassId = classListBean.getClass_id();

                    // Makes the same call as case 2, but with a different string resource read
                    // through mboundView1.
                    com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.addTeacher(mboundView1.getResources().getString(R.string.san), classListBeanClassId);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentClassTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClassTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflating with the parent lets the root take the parent's layout params, and the root is
        // added to the parent when attachToRoot is true.
        return (FragmentClassTeacherBinding)DataBindingUtil.<FragmentClassTeacherBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_class_teacher, root, attachToRoot, bindingComponent);
    }
    public static FragmentClassTeacherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClassTeacherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from a parent are not applied, and
        // then goes through the tag check in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_class_teacher, null, false), bindingComponent);
    }
    public static FragmentClassTeacherBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClassTeacherBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs, such as the root of another layout, throws here instead of
        // failing on a later cast.
        if (!"layout/fragment_class_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClassTeacherBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): infoListBean
        flag 1 (0x2L): classListBean
        flag 2 (0x4L): null
    flag mapping end*/
}
