/*
 * Keeps direct references to the views of the activity_input_mobile layout. Callers get a binding
 * either by inflating the layout or by wrapping a root view that is already inflated. The
 * constructor maps the root's view tree into a seven-slot array and casts each slot into a field:
 * slot 0 is the root, and slots 1 to 6 follow the id table. The layout has no variables or
 * expressions, so a binding pass only clears the dirty flags.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;

@SuppressWarnings("unchecked")
public class ActivityInputMobileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_goBack, 1);
        sViewsWithIds.put(R.id.tv_hello, 2);
        sViewsWithIds.put(R.id.tv_welcome, 3);
        sViewsWithIds.put(R.id.tv_mobile, 4);
        sViewsWithIds.put(R.id.et_input_mobile, 5);
        sViewsWithIds.put(R.id.tv_getCode, 6);
    }
    // views
    @NonNull
    public final EditText etInputMobile;
    @NonNull
    public final ImageView ivGoBack;
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvHello;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvWelcome;

    public ActivityInputMobileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The seven slots are the root at index 0 plus the six ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etInputMobile = (EditText) bindings[5];
        this.ivGoBack = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's marker tag once its views have been mapped; this is the same tag
        // string that bind checks before building a binding.
        this.rootLayout.setTag(null);
        this.tvGetCode = (TextView) bindings[6];
        this.tvHello = (TextView) bindings[2];
        this.tvMobile = (TextView) bindings[4];
        this.tvWelcome = (TextView) bindings[3];
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single root flag and
        // schedules a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag in this layout, so 0x1 alone marks everything as stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means no binding pass has run since the last invalidation.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every variable id is reported as unknown.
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
        // Reads and zeroes the flags under the lock. With nothing bound, zeroing them is the whole
        // pass, and afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityInputMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns this binding
        // for its root.
        return (ActivityInputMobileBinding)DataBindingUtil.inflate(inflater, R.layout.activity_input_mobile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInputMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is not attached to anything, then wraps the
        // result through bind.
        return bind(inflater.inflate(R.layout.activity_input_mobile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInputMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root that carries this layout's marker tag; any other view throws, and
        // the message shows the tag that was found.
        if (!"layout/activity_input_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInputMobileBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
