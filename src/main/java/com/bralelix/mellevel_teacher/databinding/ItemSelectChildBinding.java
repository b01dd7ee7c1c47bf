/*
 * Shows one ChildListBean in the item_select_child layout: the child's image goes to an ImageView
 * through DrawableLoadingWrapper.displayAppImageWithCircleHolder, and the child's name goes to a
 * TextView. The binding also holds a VideoSettingDiaLogViewmodle. setPo sets dirty bit 0x1 and
 * queues a rebind, while setDiaLogViewmodle only stores its value. executeBindings copies and
 * clears the flags under the lock, reads the image and name from the bean when one is set, and
 * pushes both values to the views. The constructor sets the full-rebind bit 0x2 so that this push
 * happens once at start.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.garrolia.library.entries.student.ChildInfoModle.ChildListBean;

public class ItemSelectChildBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id lookup. The root, the ImageView and the TextView are all found by
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    @Nullable
    private ChildListBean mPo;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSelectChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 3 gives the root slot 0, the ImageView slot 1 and the TextView slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears each binding tag. Clearing the root's tag also makes a repeated direct bind of
        // this view throw.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Keeps this binding on the root so it can be found again from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Bit 0x1 belongs to po.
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
        // The dialog view model id is checked first, then po. Any other id returns false, and a
        // value of the wrong type fails its cast.
        if (BR.diaLogViewmodle == variableId) {
            setDiaLogViewmodle((VideoSettingDiaLogViewmodle) variable);
        }
        else if (BR.po == variableId) {
            setPo((ChildListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiaLogViewmodle(@Nullable VideoSettingDiaLogViewmodle DiaLogViewmodle) {
        // Stores the reference only. No dirty bit is set and no rebind is requested.
        this.mDiaLogViewmodle = DiaLogViewmodle;
    }
    @Nullable
    public VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    public void setPo(@Nullable ChildListBean Po) {
        this.mPo = Po;
        synchronized(this) {
            // OR keeps a pending full rebind. For example, 0x2 | 0x1 gives 0x3, and the next pass
            // handles both in one go.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers that po changed, then schedules executeBindings.
        notifyPropertyChanged(BR.po);
        super.requestRebind();
    }
    @Nullable
    public ChildListBean getPo() {
        return mPo;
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
            // Zeroing under the lock lets a setter called mid-pass dirty the binding again and
            // trigger a later pass.
            mDirtyFlags = 0;
        }
        String poChildImage = null;
        String poChildName = null;
        // One read of the field keeps the image and the name from the same bean.
        ChildListBean po = mPo;

        // Either a new po (0x1) or a full rebind (0x2) refreshes both views. For example, flags
        // 0x1 give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                    // With no bean set, both the image and the name stay null and are passed to
                    // the views as null.
                    if (po != null) {
                        // read po.child_image
                        poChildImage = po.getChild_image();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                    if (po != null) {
                        // read po.child_name
                        poChildName = po.getChild_name();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.mboundView1, poChildImage);
            // The TextView in slot 2 receives the child's name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, poChildName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): po
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemSelectChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching it when attachToRoot is true, and returns
        // this binding.
        return DataBindingUtil.<ItemSelectChildBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_select_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so layout_ attributes on the root are not resolved before
        // bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_select_child, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSelectChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the layout/item_select_child_0 tag on the root. Any other view throws
        // RuntimeException, and the message includes the tag it found.
        if (!"layout/item_select_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectChildBinding(bindingComponent, view);
    }
}
