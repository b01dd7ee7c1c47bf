/*
 * Binds the view_stub_template layout to one observable TemplateDetailModel variable.
 * setTaskDetail registers the model in observable slot 0, sets dirty flag 0x1 and requests a
 * rebind. A change the model reports with field id 0 sets the same flag through onFieldChange.
 * executeBindings passes the current model to TemplateBindingAdapter.bindJson for the EditText
 * whenever flag 0x1 or the invalidateAll flag 0x2 is set.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.yby.util.network.module.TemplateDetailModel;
import com.bralelix.mellevel_teacher.R;

public class ViewStubTemplateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_distinguish_content, 2);
    }
    // views
    public final android.widget.EditText etDistinguishContent;
    public final android.widget.ImageView ivDistinguishContent;
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    // variables
    private TemplateDetailModel mTaskDetail;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewStubTemplateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, which matches the single updateRegistration(0,
        // ...) in setTaskDetail.
        super(bindingComponent, root, 1);
        // Three slots: slot 0 is the root, slot 1 is the EditText found by its tag, and slot 2 is
        // the image view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etDistinguishContent = (android.widget.EditText) bindings[1];
        this.etDistinguishContent.setTag(null);
        this.ivDistinguishContent = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. It is set in place of the variable flag, but the
                // 0x3 mask in executeBindings still covers it.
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

    public boolean setVariable(int variableId, Object variable)  {
        // Starts as true and is only set back to false for ids this binding does not know.
        boolean variableSet = true;
        switch (variableId) {
            // 114 is the only id accepted here, and setTaskDetail passes the same id to
            // notifyPropertyChanged.
            case 114 :
                setTaskDetail((TemplateDetailModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTaskDetail(TemplateDetailModel TaskDetail) {
        // Registration comes before the field is stored, so the observer moves from the old model
        // to the new one before the next binding reads mTaskDetail.
        updateRegistration(0, TaskDetail);
        this.mTaskDetail = TaskDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 114 changed, then schedules
        // the rebind.
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public TemplateDetailModel getTaskDetail() {
        return mTaskDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot returns false.
                return onChangeTaskDetail((TemplateDetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskDetail(TemplateDetailModel TaskDetail, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the dirty flag. A change reported with any other field id
            // returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, and the model is read after
            // that. A setter that runs in between sets the flag again and causes one more pass.
            mDirtyFlags = 0;
        }
        TemplateDetailModel taskDetail = mTaskDetail;
        // Example: right after construction the flags are 0x2 and mTaskDetail is still null, so
        // bindJson runs once with a null model.
        if ((dirtyFlags & 0x3L) != 0) {

            com.bralelix.mellevel_teacher.yby.util.TemplateBindingAdapter.bindJson(this.etDistinguishContent, taskDetail);
        }
    }
    public static ViewStubTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewStubTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewStubTemplateBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.view_stub_template, root, attachToRoot, bindingComponent);
    }
    public static ViewStubTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewStubTemplateBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.view_stub_template, null, false), bindingComponent);
    }
    public static ViewStubTemplateBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewStubTemplateBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; anything else throws before a
        // binding is built.
        if (!"layout/view_stub_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStubTemplateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): taskDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
