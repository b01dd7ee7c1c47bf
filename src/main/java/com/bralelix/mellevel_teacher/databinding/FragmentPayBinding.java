/*
 * Holds the views of the fragment_pay layout and routes clicks on five of them to static methods
 * of PayViewModle. The constructor maps ten view slots, then creates five click wrappers, each
 * carrying a source id from 1 to 5 and calling back into this binding. invalidateAll sets the
 * single dirty bit. The scheduled executeBindings pass then attaches the wrappers to addPay,
 * detail and three LinearLayouts that have no ids. A later click arrives in
 * _internalCallbackOnClick, which picks the method by source id.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;

public class FragmentPayBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 go to views with ids, and slot 0 is the root. Slots 7 to 9 are views
        // without ids that mapBindings finds by their binding tags, for 10 slots in total.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.add_pay, 2);
        sViewsWithIds.put(R.id.rl_type, 3);
        sViewsWithIds.put(R.id.ln_search, 4);
        sViewsWithIds.put(R.id.detail, 5);
        sViewsWithIds.put(R.id.ln_boby, 6);
    }
    // views
    @NonNull
    public final TextView addPay;
    @NonNull
    public final TextView detail;
    @NonNull
    public final FrameLayout lnBoby;
    @NonNull
    public final LinearLayout lnSearch;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView7, 8 and 9 serve only as click targets, wired to source ids 3, 4 and 5.
     */
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final RelativeLayout rlType;
    @NonNull
    public final TextView title;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers

    public FragmentPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below depend on slot order. For example, slot 2 must be the addPay TextView
        // and slot 7 a LinearLayout, or ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addPay = (TextView) bindings[2];
        this.detail = (TextView) bindings[5];
        this.lnBoby = (FrameLayout) bindings[6];
        this.lnSearch = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        // Each view found through a binding tag has that tag cleared once it is stored in a field.
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlType = (RelativeLayout) bindings[3];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Like mCallback1, each wrapper keeps its source id and forwards the clicked view to
        // _internalCallbackOnClick on this binding. The ids must match the switch cases there.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Called only after all five wrappers exist, so the pass it schedules attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests bit 0x1 before attaching listeners, so setting it here is
                // what gets them wired.
                mDirtyFlags = 0x1L;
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
        variableSet = false;
            // No variables are declared, so every id returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Listeners are attached only on a pass where bit 0x1 was set. Since there are no other bits,
     * each invalidateAll re-attaches the same five wrappers.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1
            this.addPay.setOnClickListener(mCallback1);
            this.detail.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Picks the handler by source id. 1 (addPay) calls jumpAddPay, 2 (detail) calls
        // jumpDetail, and 3, 4 and 5 (mboundView7, 8 and 9) call the three popup methods. Any
        // other id falls through and does nothing. For example, a tap on mboundView8 arrives with
        // sourceId 4 and reaches showPopwindowTime.
        switch(sourceId) {
            case 1: {
                com.bralelix.mellevel_teacher.component.pay.viewmodle.PayViewModle.jumpAddPay();
                break;
            }
            case 2: {
                com.bralelix.mellevel_teacher.component.pay.viewmodle.PayViewModle.jumpDetail();
                break;
            }
            case 3: {
                // Only the popup methods receive the clicked view; the two jump methods take no
                // argument.
                com.bralelix.mellevel_teacher.component.pay.viewmodle.PayViewModle.showPopwindowShop(callbackArg_0);
                break;
            }
            case 4: {
                com.bralelix.mellevel_teacher.component.pay.viewmodle.PayViewModle.showPopwindowTime(callbackArg_0);
                break;
            }
            case 5: {
                com.bralelix.mellevel_teacher.component.pay.viewmodle.PayViewModle.showPopwindowClass(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and builds
        // this binding from the inflated view.
        return DataBindingUtil.<FragmentPayBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_pay, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; null or any other value ends in RuntimeException.
        if (!"layout/fragment_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPayBinding(bindingComponent, view);
    }
}
