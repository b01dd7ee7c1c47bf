/*
 * Shows five text fields of a PayInfoListBean in the fragment_pay_info layout. A caller passes the
 * bean through setPayInfoListBean or setVariable, which sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes the flags and reads the current bean.
 * When either bit is set, it copies the bean's school_name, class_name, price, creater_name and
 * createtime into TextViews 1 to 5 beneath a root LinearLayout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.garrolia.library.entries.pay.PayInfoModle.PayInfoListBean;

public class FragmentPayInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. mapBindings locates the root and all five TextViews by their
        // binding tags, at slots 0 to 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // variables
    @Nullable
    private PayInfoListBean mPayInfoListBean;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPayInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's cleared tag is the one bind() checks, so this view cannot be bound a second
        // time.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here bit 0x2 means a full rebind, because 0x1 belongs to the bean.
                // executeBindings tests the mask 0x3, so either bit refreshes all five texts.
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
        // Returns true only for the bean's id, after storing the value. The cast throws
        // ClassCastException for another type, while null is accepted and clears the texts on the
        // next pass.
        boolean variableSet = true;
        if (BR.payInfoListBean == variableId) {
            setPayInfoListBean((PayInfoListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean first, then sets bit 0x1 under the lock, notifies property observers of this
     * binding, and schedules a pass. For example, on a clean binding the flags go from 0 to 0x1,
     * and 0x1 & 0x3 = 0x1 is non-zero, so the next executeBindings rewrites all five TextViews.
     */
    public void setPayInfoListBean(@Nullable PayInfoListBean PayInfoListBean) {
        this.mPayInfoListBean = PayInfoListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payInfoListBean);
        super.requestRebind();
    }
    /**
     * Returns the last value set, which may be null.
     */
    @Nullable
    public PayInfoListBean getPayInfoListBean() {
        return mPayInfoListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is a plain field and is not observed. Changes made inside it only show after
        // another call to the setter.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Worked example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2. All values are
     * therefore read and written even if no bean was ever set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals hold school_name, class_name, price, creater_name and createtime for
        // TextViews 1 to 5, in that order. They stay null when the bean is null, so a missing bean
        // passes null text to every TextView.
        String payInfoListBeanSchoolName = null;
        String payInfoListBeanClassName = null;
        String payInfoListBeanPrice = null;
        String payInfoListBeanCreaterName = null;
        String payInfoListBeanCreatetime = null;
        // The field is read once, so all five values come from the same bean even if the setter
        // runs during this pass.
        PayInfoListBean payInfoListBean = mPayInfoListBean;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                    if (payInfoListBean != null) {
                        // read payInfoListBean.school_name
                        payInfoListBeanSchoolName = payInfoListBean.getSchool_name();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                    if (payInfoListBean != null) {
                        // read payInfoListBean.class_name
                        payInfoListBeanClassName = payInfoListBean.getClass_name();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                    if (payInfoListBean != null) {
                        // read payInfoListBean.price
                        payInfoListBeanPrice = payInfoListBean.getPrice();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                    if (payInfoListBean != null) {
                        // read payInfoListBean.creater_name
                        payInfoListBeanCreaterName = payInfoListBean.getCreater_name();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                    if (payInfoListBean != null) {
                        // read payInfoListBean.createtime
                        payInfoListBeanCreatetime = payInfoListBean.getCreatetime();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, payInfoListBeanSchoolName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, payInfoListBeanClassName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, payInfoListBeanPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, payInfoListBeanCreaterName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, payInfoListBeanCreatetime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payInfoListBean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns this binding for the inflated view.
        return DataBindingUtil.<FragmentPayInfoBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_pay_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_pay_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPayInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, leads to RuntimeException.
        if (!"layout/fragment_pay_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPayInfoBinding(bindingComponent, view);
    }
}
