/*
 * Binds one contact group entry (ContactParentModle.ParentInfoListBean) to an item_baby_group row,
 * showing the child's image and name. A bean given through setContactParentModle or setVariable
 * with id 35 sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings
 * takes and clears the bits under the lock and, when either is set, writes the image and the name.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolia.library.entries.contact.ContactParentModle;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.bralelix.mellevel_teacher.R;

public class ItemBabyGroupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private ContactParentModle.ParentInfoListBean mContactParentModle;
    /**
     * Bit 1 marks a new bean and bit 2 marks invalidateAll; executeBindings tests both with mask
     * 3.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;

    public ItemBabyGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views are mapped by their layout tags: 0 the root, 1 the image and 2 the name
        // text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled here, so the row is bound even with no bean.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards the earlier bits but still falls inside mask 3, so both views
            // refresh.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 35 is the only accepted id; any other returns false.
            case 35:
                setContactParentModle((ContactParentModle.ParentInfoListBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setContactParentModle(ContactParentModle.ParentInfoListBean ContactParentModle) {
        this.mContactParentModle = ContactParentModle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifying property 35 before requesting the rebind lets listeners react first; the views
        // change on the next pass.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public ContactParentModle.ParentInfoListBean getContactParentModle() {
        return this.mContactParentModle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never requests a rebind.
        return false;
    }

    protected void executeBindings() {
        String contactParentModleChildName = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The read and clear happen under one lock, so a setter running during the pass leaves
            // its bits for the following one.
            this.mDirtyFlags = 0;
        }
        String contactParentModleChildImage = null;
        ContactParentModle.ParentInfoListBean contactParentModle = this.mContactParentModle;
        // With a null bean both values stay null and are still written to the views below.
        if (!((dirtyFlags & 3) == 0 || contactParentModle == null)) {
            contactParentModleChildImage = contactParentModle.getChild_image();
            contactParentModleChildName = contactParentModle.getChild_name();
        }
        if ((dirtyFlags & 3) != 0) {
            // Child image and name are passed through unchanged, with no concatenation unlike the
            // child row binding.
            DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.mboundView1, contactParentModleChildImage);
            TextViewBindingAdapter.setText(this.mboundView2, contactParentModleChildName);
        }
    }

    public static ItemBabyGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBabyGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Overloads without a component use DataBindingUtil's default; this path lets
        // DataBindingUtil attach to the given parent.
        return (ItemBabyGroupBinding) DataBindingUtil.inflate(inflater, R.layout.item_baby_group, root, attachToRoot, bindingComponent);
    }

    public static ItemBabyGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBabyGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_baby_group, null, false), bindingComponent);
    }

    public static ItemBabyGroupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBabyGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_baby_group_0 is bound; anything else throws a
        // RuntimeException naming the tag it found.
        if ("layout/item_baby_group_0".equals(view.getTag())) {
            return new ItemBabyGroupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
