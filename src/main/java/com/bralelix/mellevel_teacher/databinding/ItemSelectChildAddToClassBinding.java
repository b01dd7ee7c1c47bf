/*
 * Shows the name of one KidMoudle in the TextView of the item_select_child_add_to_class layout.
 * The binding holds two variables, a VideoSettingDiaLogViewmodle and a KidMoudle, and setVariable
 * sends each BR id to its setter. Only setKidMoudle sets dirty bit 0x1 and queues a rebind.
 * executeBindings then reads the public name field and writes it to the TextView. The constructor
 * sets the full-rebind bit 0x2, so the text is written once at start, as null if no kid is set
 * yet.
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
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.garrolia.library.yby.util.network.module.KidMoudle;

public class ItemSelectChildAddToClassBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither view is found by id. Both the root and the TextView are found by their binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    @Nullable
    private KidMoudle mKidMoudle;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSelectChildAddToClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the LinearLayout root and slot 1 is the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag also makes a second direct bind of this view fail the
        // check in bind.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. The kid bit 0x1 is set later, by setKidMoudle.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are checked in order, dialog view model first and then kid. An unknown id
        // returns false, and a value of the wrong type fails its cast.
        if (BR.diaLogViewmodle == variableId) {
            setDiaLogViewmodle((VideoSettingDiaLogViewmodle) variable);
        }
        else if (BR.kidMoudle == variableId) {
            setKidMoudle((KidMoudle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiaLogViewmodle(@Nullable VideoSettingDiaLogViewmodle DiaLogViewmodle) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so setting it by
        // itself queues no executeBindings pass.
        this.mDiaLogViewmodle = DiaLogViewmodle;
    }
    @Nullable
    public VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    public void setKidMoudle(@Nullable KidMoudle KidMoudle) {
        this.mKidMoudle = KidMoudle;
        synchronized(this) {
            // OR keeps any pending full-rebind bit. For example, 0x2 | 0x1 gives 0x3, and one pass
            // then covers both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers about kidMoudle, then schedules executeBindings.
        notifyPropertyChanged(BR.kidMoudle);
        super.requestRebind();
    }
    @Nullable
    public KidMoudle getKidMoudle() {
        return mKidMoudle;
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
            // Zeroing under the lock lets hasPendingBindings return false, and a setter called
            // during the pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        String kidMoudleName = null;
        // A single read keeps the whole pass on one KidMoudle.
        KidMoudle kidMoudle = mKidMoudle;

        // Mask 0x3 matches a new kid as well as a full rebind. When neither bit is set, the
        // TextView is not touched.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                    // This reads the public name field directly, not through a getter. With no kid
                    // set, the text stays null.
                    if (kidMoudle != null) {
                        // read kidMoudle.name
                        kidMoudleName = kidMoudle.name;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, kidMoudleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kidMoudle
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemSelectChildAddToClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectChildAddToClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching it when attachToRoot is true, and returns
        // this binding.
        return DataBindingUtil.<ItemSelectChildAddToClassBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_select_child_add_to_class, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectChildAddToClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectChildAddToClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved before bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_select_child_add_to_class, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSelectChildAddToClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectChildAddToClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout/item_select_child_add_to_class_0 tag. A view from another
        // layout, or one already bound, throws here.
        if (!"layout/item_select_child_add_to_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectChildAddToClassBinding(bindingComponent, view);
    }
}
