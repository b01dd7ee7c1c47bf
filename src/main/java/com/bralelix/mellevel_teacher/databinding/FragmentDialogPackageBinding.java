/*
 * Binds the package dialog layout to two variables. A DiaLogViewmodle handles two tappable texts,
 * and an observable MyMobilePackageModle supplies rateDesc1 for the first TextView. The model is
 * watched in slot 0, so a whole-object change sets bit 0x1 and asks for a rebind. Setting either
 * variable sets its own bit. executeBindings writes the text when bit 0x1 or the invalidate bit
 * 0x4 is set, and attaches the two listeners only on 0x4. Taps read both variables at tap time.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;
import com.garrolia.library.entries.mobilepackage.MyMobilePackageModle;

public class FragmentDialogPackageBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    // variables
    @Nullable
    private DiaLogViewmodle mDiaLogViewmodle;
    @Nullable
    private MyMobilePackageModle mMyMobilePackageModle;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public FragmentDialogPackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the MyMobilePackageModle that setMyMobilePackageModle registers in
        // slot 0.
        super(bindingComponent, root, 1);
        // Four tagged views: the root, the rate text and two tappable texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but 0x4 is also part of the 0x5 mask. The first pass therefore
                // both writes the text and attaches the listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted, and any other returns false. A wrongly typed value throws
        // ClassCastException at the cast.
        if (BR.diaLogViewmodle == variableId) {
            setDiaLogViewmodle((DiaLogViewmodle) variable);
        }
        else if (BR.myMobilePackageModle == variableId) {
            setMyMobilePackageModle((MyMobilePackageModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiaLogViewmodle(@Nullable DiaLogViewmodle DiaLogViewmodle) {
        this.mDiaLogViewmodle = DiaLogViewmodle;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, because the tap handlers read the view
            // model when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.diaLogViewmodle);
        super.requestRebind();
    }
    @Nullable
    public DiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    public void setMyMobilePackageModle(@Nullable MyMobilePackageModle MyMobilePackageModle) {
        // Stops listening to any previous model and starts listening to the new one in slot 0.
        // Changes from the old model then no longer reach onFieldChange. Null just removes the
        // registration.
        updateRegistration(0, MyMobilePackageModle);
        this.mMyMobilePackageModle = MyMobilePackageModle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myMobilePackageModle);
        super.requestRebind();
    }
    @Nullable
    public MyMobilePackageModle getMyMobilePackageModle() {
        return mMyMobilePackageModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, matching the count given to the super
                // constructor.
                return onChangeMyMobilePackageModle((MyMobilePackageModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyMobilePackageModle(MyMobilePackageModle MyMobilePackageModle, int fieldId) {
        // Only BR._all, the id sent when every property is reported changed, sets 0x1. A
        // notification naming a single property returns false and brings no rebind. Returning true
        // lets the base class schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        String myMobilePackageModleRateDesc1 = null;
        // Read once, so the null check and getRateDesc1 below use the same object even if the
        // setter runs meanwhile.
        MyMobilePackageModle myMobilePackageModle = mMyMobilePackageModle;

        // The mask 0x5 is 0x1 | 0x4, meaning the model changed or everything was invalidated. For
        // example, after only setMyMobilePackageModle the flags are 0x1, so the text is refreshed
        // while the 0x4 block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                    // With no model, myMobilePackageModleRateDesc1 stays null and setText receives
                    // null.
                    if (myMobilePackageModle != null) {
                        // read myMobilePackageModle.rateDesc1
                        myMobilePackageModleRateDesc1 = myMobilePackageModle.getRateDesc1();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, myMobilePackageModleRateDesc1);
        }
        // Listeners are attached only on invalidation, since they read the variables when tapped
        // and need no refresh on each change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1, from mboundView2, calls refuce. Id 2, from mboundView3, calls openPackage.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // diaLogViewmodle
                DiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;


                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.refuce();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // diaLogViewmodle
                DiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // myMobilePackageModle
                MyMobilePackageModle myMobilePackageModle = mMyMobilePackageModle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;


                // Only the view model is null-checked. The package model is passed as read, so
                // openPackage receives null when no model is set.
                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.openPackage(myMobilePackageModle);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myMobilePackageModle
        flag 1 (0x2L): diaLogViewmodle
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static FragmentDialogPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent and attaches only when attachToRoot is true.
        return DataBindingUtil.<FragmentDialogPackageBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_dialog_package, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_dialog_package, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDialogPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogPackageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws here instead of producing a
        // binding.
        if (!"layout/fragment_dialog_package_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogPackageBinding(bindingComponent, view);
    }
}
