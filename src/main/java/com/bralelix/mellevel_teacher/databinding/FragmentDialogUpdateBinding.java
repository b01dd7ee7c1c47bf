/*
 * Connects the update dialog layout to two variables, a DiaLogViewmodle for click handling and an
 * UpdateInfoModle for displayed text. Each setter sets its own dirty bit (0x1 or 0x2) and requests
 * a rebind. invalidateAll sets 0x4. executeBindings reads getVersion_name and getDesc into
 * mboundView1 and mboundView2 whenever 0x2 or 0x4 is set. It attaches three click callbacks only
 * when 0x4 is set. Clicks are routed by callback id in _internalCallbackOnClick to refuce, update
 * or downFromExp on the view model. The last two also receive the clicked view and the current
 * UpdateInfoModle.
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
import com.garrolia.library.entries.home.UpdateInfoModle;

public class FragmentDialogUpdateBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found by its binding tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final TextView canrenjujuebt;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // variables
    @Nullable
    private DiaLogViewmodle mDiaLogViewmodle;
    @Nullable
    private UpdateInfoModle mUpdateInfoModle;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers

    public FragmentDialogUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5. The public canrenjujuebt sits in slot 3 between the private text
        // views, so slot numbers follow the layout rather than field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.canrenjujuebt = (TextView) bindings[3];
        this.canrenjujuebt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The ids 1, 2 and 3 passed here are the sourceId values that select the cases in
        // _internalCallbackOnClick. Callback 1 goes to canrenjujuebt, 2 to mboundView4 and 3 to
        // mboundView5.
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Assigns 0x4, the variable-independent bit. Because 0x4 also falls inside the 0x6 mask, the
     * texts are refreshed too, so a full rebind covers both text and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Dispatches to the matching setter for BR.diaLogViewmodle or BR.updateInfoModle. Any other id
     * returns false. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.diaLogViewmodle == variableId) {
            setDiaLogViewmodle((DiaLogViewmodle) variable);
        }
        else if (BR.updateInfoModle == variableId) {
            setUpdateInfoModle((UpdateInfoModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no test in executeBindings includes (0x1 & 0x6 = 0, 0x1 & 0x4 = 0).
     * Changing the view model therefore redraws nothing; the callbacks read it when clicked.
     */
    public void setDiaLogViewmodle(@Nullable DiaLogViewmodle DiaLogViewmodle) {
        this.mDiaLogViewmodle = DiaLogViewmodle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.diaLogViewmodle);
        super.requestRebind();
    }
    @Nullable
    public DiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    /**
     * Sets bit 0x2. The next pass sees 0x2 & 0x6 = 2 and rewrites both texts, but 0x2 & 0x4 = 0,
     * so the listeners are not set again.
     */
    public void setUpdateInfoModle(@Nullable UpdateInfoModle UpdateInfoModle) {
        this.mUpdateInfoModle = UpdateInfoModle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.updateInfoModle);
        super.requestRebind();
    }
    @Nullable
    public UpdateInfoModle getUpdateInfoModle() {
        return mUpdateInfoModle;
    }

    /**
     * No observable fields are registered, so a change inside an UpdateInfoModle does not reach
     * this method. The texts change only through setUpdateInfoModle or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Both strings start as null and are assigned only when the model is non-null. A null
     * UpdateInfoModle therefore passes null to both setText calls.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String updateInfoModleVersionName = null;
        String updateInfoModleDesc = null;
        // The model is read once into a local, so both getters run on the same object even if the
        // setter fires during this pass.
        UpdateInfoModle updateInfoModle = mUpdateInfoModle;

        // 0x6 combines the updateInfoModle bit (0x2) and the invalidate bit (0x4). The inner
        // repeats of this test always pass once this one does.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                    if (updateInfoModle != null) {
                        // read updateInfoModle.version_name
                        updateInfoModleVersionName = updateInfoModle.getVersion_name();
                    }
            }

            if ((dirtyFlags & 0x6L) != 0) {
                    if (updateInfoModle != null) {
                        // read updateInfoModle.desc
                        updateInfoModleDesc = updateInfoModle.getDesc();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, updateInfoModleVersionName);
            // TextViewBindingAdapter.setText is used rather than setting the text directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, updateInfoModleDesc);
        }
        // Only invalidateAll sets 0x4, so listeners are attached on the first pass after
        // construction and after any later invalidateAll, not on variable changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.canrenjujuebt.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId falls through every case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // diaLogViewmodle
                DiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;


                // In this case and the two below, each field is copied into a local before use, so
                // the null check and the call see the same object. A null view model makes the
                // click do nothing.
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
                // updateInfoModle
                UpdateInfoModle updateInfoModle = mUpdateInfoModle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;


                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    // The clicked view and the current UpdateInfoModle are passed as they are, so
                    // update can receive a null model if none was set.
                    diaLogViewmodle.update(callbackArg_0, updateInfoModle);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // diaLogViewmodle
                DiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // updateInfoModle
                UpdateInfoModle updateInfoModle = mUpdateInfoModle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;


                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    // Same arguments as case 2, sent to downFromExp; updateInfoModle may be null
                    // here as well.
                    diaLogViewmodle.downFromExp(callbackArg_0, updateInfoModle);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diaLogViewmodle
        flag 1 (0x2L): updateInfoModle
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static FragmentDialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDialogUpdateBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_dialog_update, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_dialog_update, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDialogUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here with a RuntimeException
        // showing the tag it had.
        if (!"layout/fragment_dialog_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogUpdateBinding(bindingComponent, view);
    }
}
