/*
 * Holds direct references to the views of the fragment_default layout and keeps one view-model
 * slot, without binding any expression to a view. A caller gets an instance from an inflate or
 * bind factory. The factory checks the root tag and then runs the constructor, which maps the view
 * tree, keeps the card view and marks everything dirty. The dirty-flag word is the state shared
 * between code that marks changes and the pass that clears them, and every access to it after
 * construction holds the instance lock.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.viewModle.KindergartenViewModle;

public class FragmentDefaultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The card view gets index 1 in the bindings array and the root takes index 0, so
        // mapBindings is asked for an array of 2.
        sViewsWithIds.put(R.id.cardView, 1);
    }
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private KindergartenViewModle mKindergartenViewModle;

    @Override
    protected void executeBindings() {
        // Swaps the pending flags for zero under the lock, so a change marked while this pass runs
        // is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Expects root to be the tagged layout root. The 0 passed to the base class is the count of
     * observed local fields, and this layout observes none.
     */
    public FragmentDefaultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so executeBindings runs once after creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them in: the initial all-ones value becomes
            // just 0x2. That is still nonzero, so hasPendingBindings reports true until
            // executeBindings clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the one variable id this layout declares; any other id changes
        // nothing and returns false. A value of the wrong type fails the cast with
        // ClassCastException, while null passes through.
        boolean variableSet = true;
        switch (variableId) {
        case 68 :
            setKindergartenViewModle((KindergartenViewModle) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setKindergartenViewModle(@Nullable KindergartenViewModle KindergartenViewModle) {
        // Stores the reference only: it sets no dirty bit and requests no rebind.
        this.mKindergartenViewModle = KindergartenViewModle;
    }
    @Nullable
    public KindergartenViewModle getKindergartenViewModle() {
        return mKindergartenViewModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, since the constructor passes 0, so every change
        // notification is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }




    @NonNull
    public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (FragmentDefaultBinding)DataBindingUtil.<FragmentDefaultBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_default, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then validates and wraps
        // the root through bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_default, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDefaultBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A view whose tag is absent or different, such as one inflated from another layout, is
        // rejected here with its tag in the message, before any cast can fail.
        if (!"layout/fragment_default_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDefaultBinding(bindingComponent, view);
    }

}
