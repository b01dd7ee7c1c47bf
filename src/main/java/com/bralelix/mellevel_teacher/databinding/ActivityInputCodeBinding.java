/*
 * Gives typed, public access to the views of the code-entry screen: the back arrow, the greeting,
 * send, phone-number and get-code texts, and a VerifyCodeView. There are no bindable variables, so
 * all text and listeners have to be set by calling code through the public fields. The constructor
 * maps the views and then requests one rebind, which only clears the dirty flags. Both inflate
 * paths and bind end in the constructor.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.utils.VerifyCodeView;

public class ActivityInputCodeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These IDs take slots 1 to 6; slot 0 is the ConstraintLayout root, found by its layout
        // tag.
        sViewsWithIds.put(R.id.iv_goBack, 1);
        sViewsWithIds.put(R.id.tv_hello, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
        sViewsWithIds.put(R.id.tv_mobile, 4);
        sViewsWithIds.put(R.id.tv_code, 5);
        sViewsWithIds.put(R.id.tv_getCode, 6);
    }

    public final ImageView ivGoBack;
    private final ConstraintLayout mboundView0;
    /**
     * The code input is the project's own VerifyCodeView rather than a platform widget, so the
     * cast on slot 5 needs that view class in the layout.
     */
    public final VerifyCodeView tvCode;
    public final TextView tvGetCode;
    public final TextView tvHello;
    public final TextView tvMobile;
    public final TextView tvSend;
    /**
     * With all bits set, hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityInputCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 7 slots; a layout change that moves a view out of these indexes would make the
        // casts below throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivGoBack = (ImageView) bindings[1];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's binding tag is cleared; the child views were found by ID.
        this.mboundView0.setTag(null);
        this.tvCode = (VerifyCodeView) bindings[5];
        this.tvGetCode = (TextView) bindings[6];
        this.tvHello = (TextView) bindings[2];
        this.tvMobile = (TextView) bindings[4];
        this.tvSend = (TextView) bindings[3];
        setRootTag(root);
        // The rebind this schedules writes nothing and only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, Object variable) {
            // No variables are declared, so every id is refused with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so clearing the flags under the lock is all this pass does.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInputCodeBinding)DataBindingUtil.<ActivityInputCodeBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_input_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so it gets no parent layout params, and the tag
        // check still runs in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_input_code, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInputCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this exact tag, or bind throws instead of building the binding.
        if (!"layout/activity_input_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInputCodeBinding(bindingComponent, view);
    }
}
