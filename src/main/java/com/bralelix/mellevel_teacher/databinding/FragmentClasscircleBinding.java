/*
 * Connects the fragment_classcircle layout to two click actions and holds no data. Tapping the
 * image in slot 1 calls NoticeViewmodle.backClick, and tapping videoSetting calls
 * ClassCircleViewModle.publishCircle; both are static calls. With no variables and no observed
 * fields, the single dirty bit 0x1 only means that listeners must be attached. That happens on the
 * first executeBindings after the constructor's invalidateAll. title and lnBoby are found by id
 * and exposed as public fields, but nothing here binds them.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class FragmentClasscircleBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views fill slots 3 and 4, and slots 0 to 2 hold the tagged views.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ln_boby, 4);
    }
    public final android.widget.LinearLayout lnBoby;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    public final android.widget.TextView title;
    public final android.widget.TextView videoSetting;

    public FragmentClasscircleBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields are registered, since this binding has no bean setters.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lnBoby = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.videoSetting = (android.widget.TextView) bindings[2];
        // videoSetting is a tagged view that gets a listener, so its tag is cleared. title, in
        // slot 3, is only found by id.
        this.videoSetting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source id 2 goes to videoSetting and id 1 to the image, matching the cases in
        // _internalCallbackOnClick.
        mCallback78 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the only flag, so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x1 is the only flag, every rebind it triggers runs the listener branch.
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
    public boolean setVariable(int variableId, Object variable)  {
        // This binding holds no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the same lock the other methods use, so a
            // concurrent invalidateAll is seen by the next pass.
            mDirtyFlags = 0;
        }
        // After the first pass the flags stay zero until invalidateAll runs again, so the
        // listeners are set once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            this.mboundView1.setOnClickListener(mCallback78);
            this.videoSetting.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback78;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The clicked view is ignored, and only the source id chooses the action. An unknown id
        // does nothing.
        switch(sourceId) {
            case 2: {
                // event binding listener
                com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle.publishCircle();
                break;
            }
            case 1: {
                // event binding listener
                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentClasscircleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClasscircleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentClasscircleBinding)DataBindingUtil.<FragmentClasscircleBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_classcircle, root, attachToRoot, bindingComponent);
    }
    public static FragmentClasscircleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClasscircleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is not attached and takes no layout params from a
        // parent.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_classcircle, null, false), bindingComponent);
    }
    public static FragmentClasscircleBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClasscircleBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout throws here instead of yielding a binding
        // with mismatched views.
        if (!"layout/fragment_classcircle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClasscircleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
