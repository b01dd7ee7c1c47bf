/*
 * Binds the timeout dialog layout to a DiaLogViewmodle. The constructor captures the root and two
 * text views and creates two click listeners that call back into _internalCallbackOnClick with ids
 * 1 and 2. A click on the first text view calls player() and a click on the second calls
 * backClick() on the view model set at that moment, and neither does anything while it is null.
 * executeBindings only attaches the listeners after a full invalidate and reads nothing from the
 * view model for display.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;

public class FragmentDialogTimeoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by an id; all three views are found through their tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private DiaLogViewmodle mDiaLogViewmodle;
    // listeners
    private final View.OnClickListener mCallback262;
    private final View.OnClickListener mCallback263;

    public FragmentDialogTimeoutBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, so onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback262 = new OnClickListener(this, 1);
        mCallback263 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit executeBindings tests, so it is what makes the listeners
                // attach.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 48 is accepted; the value must be a DiaLogViewmodle or the cast throws
        // ClassCastException.
        boolean variableSet = true;
            switch (variableId) {
            case 48 :
                setDiaLogViewmodle((DiaLogViewmodle) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDiaLogViewmodle(DiaLogViewmodle diaLogViewmodle) {
        this.mDiaLogViewmodle = diaLogViewmodle;
        synchronized(this) {
            // Bit 0x1 is set and a rebind is requested, but executeBindings checks only 0x2, so
            // that pass changes no views; clicks pick up the new view model because they read the
            // field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public DiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;

        // The two listeners are final, so attaching them once on a full invalidate is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback262);
            this.mboundView2.setOnClickListener(mCallback263);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the first text view's listener and id 2 the second's; the clicked view argument
        // is not used.
        switch(sourceId) {
            case 1: {
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;


                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.player();
                }
                break;
            }
            case 2: {
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;


                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.backClick();
                }
                break;
            }
        }
    }

    public static FragmentDialogTimeoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogTimeoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDialogTimeoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_timeout, root, attachToRoot, bindingComponent);
    }
    public static FragmentDialogTimeoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogTimeoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result directly.
        return bind(inflater.inflate(R.layout.fragment_dialog_timeout, null, false), bindingComponent);
    }
    public static FragmentDialogTimeoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogTimeoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException reports the tag it found.
        if (!"layout/fragment_dialog_timeout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogTimeoutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diaLogViewmodle
        flag 1 (0x2L): null
    flag mapping end*/
}
