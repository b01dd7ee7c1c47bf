/*
 * Exposes the eleven id-bearing views of the fragment_dialog_more layout as fields and keeps a
 * dialog view model slot that no view reads. Callers obtain an instance from an inflate or bind
 * factory, which checks the root tag before running the constructor. The constructor maps the tree
 * once into a twelve-slot array, copies out the views and marks everything dirty. A binding pass
 * only clears the flags, so the object acts as a typed holder of view references.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;

public class FragmentDialogMoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets its own index from 1 to 11 and the root takes index 0, so the array passed
        // to mapBindings has 12 slots. The indices follow this table, not the iv numbering: iv5 is
        // 6 and iv2 is 8, for instance.
        sViewsWithIds.put(R.id.lin, 1);
        sViewsWithIds.put(R.id.qx, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(R.id.iv1, 5);
        sViewsWithIds.put(R.id.iv5, 6);
        sViewsWithIds.put(R.id.iv4, 7);
        sViewsWithIds.put(R.id.iv2, 8);
        sViewsWithIds.put(R.id.iv3, 9);
        sViewsWithIds.put(R.id.iv6, 10);
        sViewsWithIds.put(R.id.iv7, 11);
    }
    // views
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final TextView iv1;
    @NonNull
    public final TextView iv2;
    @NonNull
    public final TextView iv3;
    @NonNull
    public final TextView iv4;
    @NonNull
    public final TextView iv5;
    @NonNull
    public final TextView iv6;
    @NonNull
    public final TextView iv7;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final View line;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView qx;
    // variables
    @Nullable
    private DiaLogViewmodle mDiaLogViewmodle;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending flags under the lock; no view depends on them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDialogMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local field in this layout is registered for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each cast relies on the index set for that id in the static table; a mismatch throws
        // ClassCastException at bind time. The line view is kept as a plain View.
        this.bottom = (LinearLayout) bindings[4];
        this.iv1 = (TextView) bindings[5];
        this.iv2 = (TextView) bindings[8];
        this.iv3 = (TextView) bindings[9];
        this.iv4 = (TextView) bindings[7];
        this.iv5 = (TextView) bindings[6];
        this.iv6 = (TextView) bindings[10];
        this.iv7 = (TextView) bindings[11];
        this.lin = (LinearLayout) bindings[1];
        this.line = (View) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings has already read.
        this.mboundView0.setTag(null);
        this.qx = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value with the single bit 0x2. That is nonzero, so
            // hasPendingBindings stays true until the next pass.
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
        // Only id 48 is accepted, as the dialog view model; other ids return false. A wrong type
        // throws at the cast, while null passes through.
        boolean variableSet = true;
        switch (variableId) {
        case 48 :
            setDiaLogViewmodle((DiaLogViewmodle) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setDiaLogViewmodle(@Nullable DiaLogViewmodle DiaLogViewmodle) {
        // Stores the reference without marking anything dirty or scheduling a pass.
        this.mDiaLogViewmodle = DiaLogViewmodle;
    }
    @Nullable
    public DiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, every notification is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }




    @NonNull
    public static FragmentDialogMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (FragmentDialogMoreBinding)DataBindingUtil.<FragmentDialogMoreBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_dialog_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogMoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_dialog_more, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDialogMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogMoreBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A missing or mismatched tag throws a RuntimeException that names the tag found.
        if (!"layout/fragment_dialog_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogMoreBinding(bindingComponent, view);
    }

}
