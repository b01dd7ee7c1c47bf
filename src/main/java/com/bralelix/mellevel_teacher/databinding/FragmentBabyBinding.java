/*
 * Binds the fragment_baby layout. Two TextViews act as click targets: the first calls backClick on
 * a KindergartenViewModle and the second calls titleClick on a BabyViewmodle. A FrameLayout
 * (ln_boby) is exposed for content. The view models are set through setVariable or their typed
 * setters, which store them and raise dirty bits 0x1 and 0x2. Only the setup bit 0x4 leads to view
 * work, attaching both click listeners once; the listeners read the current view model at click
 * time, so swapping a view model takes effect without a rebind.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.viewmodle.BabyViewmodle;
import com.bralelix.mellevel_teacher.component.home.viewModle.KindergartenViewModle;

public class FragmentBabyBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ln_boby is found by id, in slot 3; the two TextViews take slots 1 and 2 through
        // mapBindings, giving four slots with the root.
        sViewsWithIds.put(R.id.ln_boby, 3);
    }
    // views
    @NonNull
    public final FrameLayout lnBoby;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private KindergartenViewModle mKindergartenViewModle;
    @Nullable
    private BabyViewmodle mBabyViewmodle;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 and mCallback2 share one handler and are told apart by sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public FragmentBabyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.lnBoby = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The second argument becomes sourceId in _internalCallbackOnClick: 1 for the first
        // TextView, 2 for the second.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the setup bit 0x4 is set here; the view-model bits need no pass of their
                // own, since executeBindings tests only 0x4.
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
        // Each known id goes to its typed setter. An unknown id returns false and the value is
        // ignored, and a value of the wrong type throws ClassCastException.
        if (BR.kindergartenViewModle == variableId) {
            setKindergartenViewModle((KindergartenViewModle) variable);
        }
        else if (BR.babyViewmodle == variableId) {
            setBabyViewmodle((BabyViewmodle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKindergartenViewModle(@Nullable KindergartenViewModle KindergartenViewModle) {
        // The model is stored before 0x1 is raised. A rebind follows, but nothing in
        // executeBindings is keyed to 0x1, so the new model matters only when the first TextView
        // is clicked.
        this.mKindergartenViewModle = KindergartenViewModle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.kindergartenViewModle);
        super.requestRebind();
    }
    @Nullable
    public KindergartenViewModle getKindergartenViewModle() {
        return mKindergartenViewModle;
    }

    public void setBabyViewmodle(@Nullable BabyViewmodle BabyViewmodle) {
        // Works like the other setter but with bit 0x2; the model is read when the second TextView
        // is clicked.
        this.mBabyViewmodle = BabyViewmodle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.babyViewmodle);
        super.requestRebind();
    }
    @Nullable
    public BabyViewmodle getBabyViewmodle() {
        return mBabyViewmodle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared to the base class, so no case can match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // For example, after setBabyViewmodle alone the flags are 0x2; 0x2 & 0x4 = 0, so the
            // pass only clears the flags and attaches nothing.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // The listeners are attached once; mboundView2 gets mCallback2, which matches case 2
            // below.
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id given when each listener was created; an id other than 1 or 2 falls
        // through with no action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // kindergartenViewModle
                KindergartenViewModle kindergartenViewModle = mKindergartenViewModle;
                // kindergartenViewModle != null
                boolean kindergartenViewModleJavaLangObjectNull = false;


                // With no KindergartenViewModle set, a click on the first TextView does nothing.
                kindergartenViewModleJavaLangObjectNull = (kindergartenViewModle) != (null);
                if (kindergartenViewModleJavaLangObjectNull) {


                    kindergartenViewModle.backClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // babyViewmodle
                BabyViewmodle babyViewmodle = mBabyViewmodle;
                // babyViewmodle != null
                boolean babyViewmodleJavaLangObjectNull = false;


                // Likewise, titleClick runs only once a BabyViewmodle has been set.
                babyViewmodleJavaLangObjectNull = (babyViewmodle) != (null);
                if (babyViewmodleJavaLangObjectNull) {


                    babyViewmodle.titleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kindergartenViewModle
        flag 1 (0x2L): babyViewmodle
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static FragmentBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBabyBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_baby, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBabyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with a null parent, then applies the tag check in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_baby, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBabyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBabyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for fragment_baby and reports the tag it found.
        if (!"layout/fragment_baby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBabyBinding(bindingComponent, view);
    }
}
