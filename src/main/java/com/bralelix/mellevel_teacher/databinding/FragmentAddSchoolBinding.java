/*
 * Binds the fragment_add_school form. Two EditTexts are two-way bound to the school_name and
 * address of a SchoolListBean, and a Button click hands that bean to SchoolViewMolle.saveSchoole.
 * Setting the bean raises flag 0x1 and requests a rebind, and executeBindings then copies the
 * bean's values into the EditTexts. The one-time flag 0x2 installs the text watchers and the click
 * listener. Each watcher writes the edited text back into the current bean, so a non-null bean
 * already holds the user's input when the save callback receives it. Five Spinners, an ImageView
 * and a title TextView are exposed as fields but are not bound to data.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.R;
import com.garrolia.library.entries.school.CreateSchoolModle.SchoolListBean;

public class FragmentAddSchoolBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views with no binding expressions are listed by id. Slots 1 to 3, the two
        // EditTexts and the Button, are located by mapBindings from the layout's binding tags.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.imghead, 5);
        sViewsWithIds.put(R.id.languch, 6);
        sViewsWithIds.put(R.id.type, 7);
        sViewsWithIds.put(R.id.arae, 8);
        sViewsWithIds.put(R.id.student_num, 9);
        sViewsWithIds.put(R.id.region, 10);
    }
    // views
    @NonNull
    public final Spinner arae;
    @NonNull
    public final ImageView imghead;
    @NonNull
    public final Spinner languch;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    public final Spinner region;
    @NonNull
    public final Spinner studentNum;
    @NonNull
    public final TextView title;
    @NonNull
    public final Spinner type;
    // variables
    @Nullable
    private SchoolListBean mAddSchoolBean;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addSchoolBean.school_name
            //         is addSchoolBean.setSchool_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // addSchoolBean
            SchoolListBean addSchoolBean = mAddSchoolBean;
            // addSchoolBean != null
            boolean addSchoolBeanJavaLangObjectNull = false;


            addSchoolBeanJavaLangObjectNull = (addSchoolBean) != (null);
            if (addSchoolBeanJavaLangObjectNull) {

                // With no bean set, the typed text is dropped. It is not kept for a bean set
                // later, and executeBindings will then overwrite the field with that bean's
                // school_name.
                addSchoolBean.setSchool_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the second EditText, writing into address instead of school_name.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addSchoolBean.address
            //         is addSchoolBean.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // addSchoolBean
            SchoolListBean addSchoolBean = mAddSchoolBean;
            // addSchoolBean != null
            boolean addSchoolBeanJavaLangObjectNull = false;


            addSchoolBeanJavaLangObjectNull = (addSchoolBean) != (null);
            if (addSchoolBeanJavaLangObjectNull) {

                addSchoolBean.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentAddSchoolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 11 slots: the root at 0, the EditTexts and Button at 1 to 3, and the seven
        // views found by id at 4 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.arae = (Spinner) bindings[8];
        this.imghead = (ImageView) bindings[5];
        this.languch = (Spinner) bindings[6];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        // Tags are cleared on the bound views after mapping; the Spinners, ImageView and title are
        // only referenced, so their tags are left alone.
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.region = (Spinner) bindings[10];
        this.studentNum = (Spinner) bindings[9];
        this.title = (TextView) bindings[4];
        this.type = (Spinner) bindings[7];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the setup bit 0x2 is set, but executeBindings also tests it under mask 0x3,
                // so the first pass also copies the bean's fields into the EditTexts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A matching BR.addSchoolBean goes through the typed setter; a value of another type
        // throws ClassCastException at the cast.
        if (BR.addSchoolBean == variableId) {
            setAddSchoolBean((SchoolListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddSchoolBean(@Nullable SchoolListBean AddSchoolBean) {
        // The bean is stored before flag 0x1 is raised, so the pass triggered by requestRebind
        // reads the new bean.
        this.mAddSchoolBean = AddSchoolBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of the binding itself; the view update comes from requestRebind.
        notifyPropertyChanged(BR.addSchoolBean);
        super.requestRebind();
    }
    @Nullable
    public SchoolListBean getAddSchoolBean() {
        return mAddSchoolBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        String addSchoolBeanSchoolName = null;
        String addSchoolBeanAddress = null;
        SchoolListBean addSchoolBean = mAddSchoolBean;

        // Mask 0x3 catches both a new bean (0x1) and the first full pass (0x2). After
        // setAddSchoolBean alone the flags are 0x1: 0x1 & 0x3 = 0x1, so the texts refresh, while
        // 0x1 & 0x2 = 0 skips reinstalling the watchers below.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                    // A null bean leaves both strings null, and those nulls are still written to
                    // the EditTexts.
                    if (addSchoolBean != null) {
                        // read addSchoolBean.school_name
                        addSchoolBeanSchoolName = addSchoolBean.getSchool_name();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                    if (addSchoolBean != null) {
                        // read addSchoolBean.address
                        addSchoolBeanAddress = addSchoolBean.getAddress();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addSchoolBeanSchoolName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addSchoolBeanAddress);
        }
        // The watchers and the click listener are installed only on a 0x2 pass, which
        // invalidateAll triggers. A new bean never reinstalls them, and they keep working because
        // they read mAddSchoolBean on each change.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // addSchoolBean
        SchoolListBean addSchoolBean = mAddSchoolBean;


        // sourceId is not examined because only one callback exists. The bean is passed as it is
        // at click time, null included, with no check here.
        com.bralelix.mellevel_teacher.component.manager.viewmodel.SchoolViewMolle.saveSchoole(addSchoolBean);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addSchoolBean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentAddSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAddSchoolBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_add_school, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation followed by the tag check; the caller attaches the returned root.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_add_school, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAddSchoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddSchoolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This check guards the constructor's casts: only a root tagged for this layout is mapped.
        if (!"layout/fragment_add_school_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddSchoolBinding(bindingComponent, view);
    }
}
