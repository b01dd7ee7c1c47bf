/*
 * Binds the fragment_teacher layout, which holds a tab strip, a pager and an image used as a
 * button. The constructor maps four view slots, creates one click callback and marks the binding
 * dirty. The first executeBindings then attaches that callback to videoSetting, and a click calls
 * ClassViewModle.addTeacher. There are no bindable variables or observed fields, so setVariable
 * and onFieldChange always return false.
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

import com.bralelix.mellevel_teacher.R;

public class FragmentTeacherBinding extends ViewDataBinding implements OnClickListener.Listener {
	
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tab and vp are looked up by resource id, at slots 2 and 3; slot 1, videoSetting, is
     * absent from this table, and its tag is cleared once mapped, as the root's is.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.design.widget.TabLayout tab;
    public final android.widget.ImageView videoSetting;
    public final android.support.v4.view.ViewPager vp;
    // listeners
    private final android.view.View.OnClickListener mCallback142;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTeacherBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable local fields are tracked, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tab = (android.support.design.widget.TabLayout) bindings[2];
        this.videoSetting = (android.widget.ImageView) bindings[1];
        this.videoSetting.setTag(null);
        this.vp = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        // listeners
        mCallback142 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here, and it gates the listener assignment in
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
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
        // Only invalidateAll sets this bit, so the listener is attached once per invalidation
        // rather than on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            this.videoSetting.setOnClickListener(mCallback142);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sourceId and the clicked view are ignored; with a single callback, every click goes
        // straight to the static addTeacher call.
        com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.addTeacher();
    }

    public static FragmentTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTeacherBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_teacher, root, attachToRoot, bindingComponent);
    }
    public static FragmentTeacherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeacherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_teacher, null, false), bindingComponent);
    }
    public static FragmentTeacherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTeacherBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws RuntimeException, so only a view inflated from
        // fragment_teacher that has not yet been bound passes, since binding clears the root's
        // tag.
        if (!"layout/fragment_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeacherBinding(bindingComponent, view);
    }
}
