/*
 * Binds the child-selection dialog layout to a VideoSettingTimeDiaLogViewmodle. Two tagged
 * TextViews get click listeners in the first binding pass. A tap routes by id to dismissClick or
 * addChild on the view model read at tap time. A ListView and an empty-state TextView are found by
 * id and exposed as public fields, and this binding never writes to them. Setting the view model
 * sets bit 0x1 under the lock and asks for a rebind, but only the one-time bit 0x2 leads
 * executeBindings to touch a view.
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
import android.widget.ListView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingTimeDiaLogViewmodle;

public class FragmentDialogSelectChildBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots so mapBindings can find these two untagged views.
        // list_time goes to slot 3 and emty_tv to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_time, 3);
        sViewsWithIds.put(R.id.emty_tv, 4);
    }
    // views
    @NonNull
    public final TextView emtyTv;
    @NonNull
    public final ListView listTime;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private VideoSettingTimeDiaLogViewmodle mDiaLogViewmodle;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public FragmentDialogSelectChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields. The view model is read only when tapped.
        super(bindingComponent, root, 0);
        // Five slots: 0 to 2 are the tagged root and two texts, and 3 and 4 are the views placed
        // by id in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // These two are found by id, not by binding tag, so they get no setTag(null) and are left
        // as public fields for the caller to fill.
        this.emtyTv = (TextView) bindings[4];
        this.listTime = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just the listener bit, so the first pass
                // attaches the two click listeners.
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
        if (BR.diaLogViewmodle == variableId) {
            // The cast throws ClassCastException if the object is not a
            // VideoSettingTimeDiaLogViewmodle. Null reaches the setter.
            setDiaLogViewmodle((VideoSettingTimeDiaLogViewmodle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiaLogViewmodle(@Nullable VideoSettingTimeDiaLogViewmodle DiaLogViewmodle) {
        this.mDiaLogViewmodle = DiaLogViewmodle;
        synchronized(this) {
            // No block in executeBindings tests 0x1, so this rebind leaves the views unchanged.
            // The tap handlers see the new value directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.diaLogViewmodle);
        super.requestRebind();
    }
    @Nullable
    public VideoSettingTimeDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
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
            // Taking and clearing the flags together under the lock keeps any bit set by another
            // thread after this point for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // Attached only when 0x2 is set, so a view-model change does not attach listeners
            // again.
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1, from mboundView1, calls dismissClick. Id 2, from mboundView2, calls addChild.
        // Other ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // diaLogViewmodle
                VideoSettingTimeDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;


                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.dismissClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // diaLogViewmodle
                VideoSettingTimeDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;


                // The local copy guarantees that the object checked is the object called, even if
                // the setter runs concurrently. With no view model the tap is ignored.
                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.addChild();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diaLogViewmodle
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentDialogSelectChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogSelectChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDialogSelectChildBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_dialog_select_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogSelectChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag is still
        // checked.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_dialog_select_child, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDialogSelectChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogSelectChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including null, throws a RuntimeException that names
        // the tag found.
        if (!"layout/fragment_dialog_select_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogSelectChildBinding(bindingComponent, view);
    }
}
