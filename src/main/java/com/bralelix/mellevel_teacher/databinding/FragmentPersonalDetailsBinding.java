/*
 * Gives typed access to the views of the personal-details layout, which has no variables or
 * expressions to bind. The constructor fills ten slots with mapBindings and assigns each one to a
 * field, and bind or inflate builds the object only after checking the root's tag. The dirty-flag
 * methods keep the usual contract, but executeBindings only clears the flag, so a rebind never
 * changes a view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;

public class FragmentPersonalDetailsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is pinned to a fixed slot from 1 to 9; slot 0 is the root, found by its binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.guanzhu, 3);
        sViewsWithIds.put(R.id.fensi, 4);
        sViewsWithIds.put(R.id.guanzhuta, 5);
        sViewsWithIds.put(R.id.yiguanzhu, 6);
        sViewsWithIds.put(R.id.tv3, 7);
        sViewsWithIds.put(R.id.tv5, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }
    // views
    @NonNull
    public final TextView fensi;
    @NonNull
    public final TextView guanzhu;
    @NonNull
    public final TextView guanzhuta;
    @NonNull
    public final ImageView head;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final FrameLayout recyclerview;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView yiguanzhu;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPersonalDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed objects, because the layout declares no variables.
        super(bindingComponent, root, 0);
        // 10 slots: the root plus the nine ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.fensi = (TextView) bindings[4];
        this.guanzhu = (TextView) bindings[3];
        this.guanzhuta = (TextView) bindings[5];
        this.head = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root had a binding tag, so only its tag is cleared after mapping.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.recyclerview = (FrameLayout) bindings[9];
        this.tv3 = (TextView) bindings[7];
        this.tv5 = (TextView) bindings[8];
        this.yiguanzhu = (TextView) bindings[6];
        // Attaches this binding to the root so it can be found from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 only records that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no variables declared, every id is rejected and the method always returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered, so no id can reach a case and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass; there is nothing to write to the views.
            dirtyFlags = mDirtyFlags;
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
    public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the optional parent and attach choice.
        return DataBindingUtil.<FragmentPersonalDetailsBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_personal_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_personal_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPersonalDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the tag and causes a RuntimeException.
        if (!"layout/fragment_personal_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalDetailsBinding(bindingComponent, view);
    }
}
