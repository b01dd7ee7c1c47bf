/*
 * Gives typed access to the views of the teacher-selection layout: a radio group with two buttons
 * and a frame container. mapBindings fills five slots, which the constructor assigns to fields.
 * There are no variables, so the rebind cycle only sets and clears one flag. Use inflate or bind,
 * and bind rejects a root whose tag does not match.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bralelix.mellevel_teacher.R;

public class FragmentSelectTeacherBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pins the radio group, both buttons and the container to slots 1 to 4; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_type, 1);
        sViewsWithIds.put(R.id.type_read, 2);
        sViewsWithIds.put(R.id.type_unread, 3);
        sViewsWithIds.put(R.id.ln_boby, 4);
    }
    // views
    @NonNull
    public final FrameLayout lnBoby;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final RadioButton typeRead;
    @NonNull
    public final RadioButton typeUnread;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSelectTeacherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed objects, because nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        // 5 slots, indices 0 to 4, matching the four ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lnBoby = (FrameLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once mapping has captured it.
        this.mboundView0.setTag(null);
        this.rgType = (RadioGroup) bindings[1];
        this.typeRead = (RadioButton) bindings[2];
        this.typeUnread = (RadioButton) bindings[3];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only marks that a pass is pending; no view depends on it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist, so every id is refused and false is returned.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing was registered; the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass ends after the flags are cleared, since no expressions exist.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static FragmentSelectTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the optional parent through DataBindingUtil.
        return DataBindingUtil.<FragmentSelectTeacherBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_select_teacher, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSelectTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and validates the result in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_select_teacher, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSelectTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectTeacherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag does not match this layout is rejected with a RuntimeException.
        if (!"layout/fragment_select_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectTeacherBinding(bindingComponent, view);
    }
}
