/*
 * Shows the name of a BeanClass in a TextView and passes taps on that text to a
 * VideoSettingDiaLogViewmodle. Three variables can be set, through the typed setters or by BR id
 * through setVariable. Setting po marks bit 0x2, and the next executeBindings pass writes po's
 * name into the text. The click listener is attached only on a full invalidation. It is a single
 * callback object that reads the current view model and po when tapped, so later setter calls take
 * effect without reattaching it. The inflate and bind paths match the other item layouts, with
 * bind checking the root tag.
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
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.garrolia.library.yby.util.network.module.BeanClass;

public class ItemVideoClassBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id mapping. The root and the text view are located through the binding
        // tags placed on bound views rather than through ids.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    @Nullable
    private BeanClass mPo;
    @Nullable
    private String mPosition;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public ItemVideoClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout in slot 0 and the bound TextView in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Both tags are cleared once mapping has used them, so neither view keeps the marker
        // string.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no variable behind it. For example, 0x4 & 0x6 = 0x4 and 0x4
                // & 0x4 = 0x4, so a full invalidation passes both tests in executeBindings: it
                // rewrites the text and attaches the click listener.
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
        // Compares against BR ids. An unmatched id returns false and changes nothing. A value of
        // the wrong type for a matched id throws ClassCastException at the cast.
        if (BR.diaLogViewmodle == variableId) {
            setDiaLogViewmodle((VideoSettingDiaLogViewmodle) variable);
        }
        else if (BR.po == variableId) {
            setPo((BeanClass) variable);
        }
        else if (BR.position == variableId) {
            setPosition((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiaLogViewmodle(@Nullable VideoSettingDiaLogViewmodle DiaLogViewmodle) {
        this.mDiaLogViewmodle = DiaLogViewmodle;
        synchronized(this) {
            // Bit 0 is outside both masks that executeBindings tests (0x6 and 0x4), so a new view
            // model alone changes no view. The click callback reads the field directly at tap
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.diaLogViewmodle);
        super.requestRebind();
    }
    @Nullable
    public VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    public void setPo(@Nullable BeanClass Po) {
        this.mPo = Po;
        synchronized(this) {
            // Bit 1 falls inside mask 0x6, since 0x2 & 0x6 = 0x2, so the next pass rewrites the
            // text from the new po.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.po);
        super.requestRebind();
    }
    @Nullable
    public BeanClass getPo() {
        return mPo;
    }

    public void setPosition(@Nullable String Position) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mPosition = Position;
    }
    @Nullable
    public String getPosition() {
        return mPosition;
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
        String poName = null;
        // po is read once, so the null check and getName act on the same object.
        BeanClass po = mPo;

        // Mask 0x6 is true after a po change (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                    // With a null po, poName stays null, and that null is what setText receives
                    // below.
                    if (po != null) {
                        // read po.name
                        poName = po.getName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, poName);
        }
        // Runs only on a full invalidation, which covers the first pass after construction.
        // Setting po or the view model does not reattach the listener.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // diaLogViewmodle
        VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
        // po
        BeanClass po = mPo;
        // diaLogViewmodle != null
        boolean diaLogViewmodleJavaLangObjectNull = false;


        // If no view model has been set, the tap does nothing. Otherwise po is passed as it is,
        // even when null, together with the tapped view.
        diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
        if (diaLogViewmodleJavaLangObjectNull) {


            diaLogViewmodle.setCheck(callbackArg_0, po);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diaLogViewmodle
        flag 1 (0x2L): po
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ItemVideoClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_video_class and builds this binding. It attaches to root
        // only when requested.
        return DataBindingUtil.<ItemVideoClassBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_video_class, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVideoClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root through bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_video_class, null, false), bindingComponent);
    }
    @NonNull
    public static ItemVideoClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only layout/item_video_class_0 is accepted. A null tag from an earlier bind of the same
        // view, or any other tag, throws a RuntimeException that names it.
        if (!"layout/item_video_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoClassBinding(bindingComponent, view);
    }
}
