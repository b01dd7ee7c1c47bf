/*
 * Binds the dialog_pinglun layout to an object that holds typed references to its views and has no
 * bound variables. Callers get an instance through inflate or bind. Both paths end in the
 * constructor, which looks up nine views and the root through the ids in sViewsWithIds and stores
 * them in public final fields. No variable or expression is declared, so the dirty-flag cycle has
 * nothing to update. invalidateAll sets one bit, the library's rebind pass calls executeBindings,
 * which clears it, and setVariable accepts no id.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;

public class DialogPinglunBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a layout view id to its slot in the array that mapBindings fills. Slot 0
        // is kept for the root, so these slots run from 1 to 9 and the array size passed in the
        // constructor must be 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 1);
        sViewsWithIds.put(R.id.tv2, 2);
        sViewsWithIds.put(R.id.tv3, 3);
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.fasong, 5);
        sViewsWithIds.put(R.id.tv4, 6);
        sViewsWithIds.put(R.id.iv1, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final EditText content;
    public final ImageView delete;
    public final ImageView fasong;
    public final ImageView iv1;
    public final RecyclerView recyclerview;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;

    public DialogPinglunBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and puts each found view at its slot number.
        // The casts below need the layout to hold a view of the matching type for each id, or they
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.content = (EditText) bindings[8];
        this.delete = (ImageView) bindings[4];
        this.fasong = (ImageView) bindings[5];
        this.iv1 = (ImageView) bindings[7];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which is the value bind checks. After this, a second bind
        // call on the same root view fails that check and throws.
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[9];
        this.tv1 = (TextView) bindings[1];
        this.tv2 = (TextView) bindings[2];
        this.tv3 = (TextView) bindings[3];
        this.tv4 = (TextView) bindings[6];
        setRootTag(root);
        // Java field initializers run after super returns, so mDirtyFlags holds all ones at this
        // point. invalidateAll replaces that with the single bit 0x1 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every variableId because the layout declares no variables, so a caller
        // learns that nothing was applied.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock makes hasPendingBindings report false
            // once this pass ends. There are no view properties to write.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    @NonNull
    public static DialogPinglunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPinglunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogPinglunBinding)DataBindingUtil.<DialogPinglunBinding>inflate(inflater, R.layout.dialog_pinglun, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPinglunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPinglunBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root's layout_ attributes
        // have no parent to resolve against. The view is then checked by bind.
        return bind(inflater.inflate(R.layout.dialog_pinglun, null, false), bindingComponent);
    }
    @NonNull
    public static DialogPinglunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPinglunBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this exact layout carries this tag. A view from another
        // layout, or one whose tag is null, throws RuntimeException with the found tag in its
        // message.
        if (!"layout/dialog_pinglun_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPinglunBinding(bindingComponent, view);
    }
}
