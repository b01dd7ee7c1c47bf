/*
 * Turns the fragment_my_package_info view tree into typed fields and wires one click handler;
 * there are no variables and no observed data. The constructor maps five slots, keeps the views,
 * creates a listener with source id 1 and calls invalidateAll. The next executeBindings attaches
 * that listener to the image in slot 1. A click comes back into _internalCallbackOnClick, which
 * makes a static back call. bind accepts only a root tagged with this layout's name.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class FragmentMyPackageInfoBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {


        // Slots 2 to 4 hold views located by resource id; slots 0 and 1 are the tagged views that
        // receive binding work.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.video_setting, 3);
        sViewsWithIds.put(R.id.ln_boby, 4);
    }
    // views
    public final android.widget.LinearLayout lnBoby;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    public final android.widget.TextView title;
    public final android.widget.TextView videoSetting;
    // listeners
    private final android.view.View.OnClickListener mCallback17;

    public FragmentMyPackageInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, 0 through 4. Each cast assumes that slot's view type, so a changed layout
        // would fail with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lnBoby = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clearing this marker tag keeps the view from being taken for an unbound one on a later
        // scan.
        this.mboundView1.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.videoSetting = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this class's sole flag, so setting it has the next pass reattach the
                // listener.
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

    public boolean setVariable(int variableId, Object variable)  {
        // This binding has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observed fields exist, so no change event triggers a rebind.
        return false;
    }





    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means a flag raised while the pass runs is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Only id 1 exists, and the handler ignores the clicked view.
        switch(sourceId) {
            case 1: {
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();
                break;
            }
        }
    }

    public static FragmentMyPackageInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyPackageInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMyPackageInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_package_info, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyPackageInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyPackageInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_my_package_info, null, false), bindingComponent);
    }

    public static FragmentMyPackageInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyPackageInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different root tag throws, so only a view inflated from
        // fragment_my_package_info is bound.
        if (!"layout/fragment_my_package_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyPackageInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
