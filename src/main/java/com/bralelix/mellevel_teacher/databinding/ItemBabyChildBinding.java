/*
 * Binds one parent contact (ContactParentModle.ParentInfoListBean.ParentListBean) to an
 * item_baby_child row: a round image and a single text of name plus relation.
 * setContactParentModle or setVariable with id 35 stores the bean, sets dirty bit 1 and requests a
 * rebind. invalidateAll sets bit 2 instead. executeBindings snapshots and clears those bits under
 * the lock, then writes both views whenever either bit was set.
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

public class ItemBabyChildBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private ContactParentModle.ParentInfoListBean.ParentListBean mContactParentModle;
    /**
     * Bit 1 marks a new bean and bit 2 marks invalidateAll; mask 3 in executeBindings covers both.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;

    public ItemBabyChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views are mapped: index 0 the root LinearLayout, 1 the image and 2 the
        // text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the row is filled even before a bean arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 2 forces a refresh of both views on the next pass.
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
            // Only variable id 35 is accepted here; other ids return false.
            case 35:
                setContactParentModle((ContactParentModle.ParentInfoListBean.ParentListBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setContactParentModle(ContactParentModle.ParentInfoListBean.ParentListBean ContactParentModle) {
        this.mContactParentModle = ContactParentModle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Views update on the next executeBindings, after listeners of property 35 are notified.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public ContactParentModle.ParentInfoListBean.ParentListBean getContactParentModle() {
        return this.mContactParentModle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String contactParentModleParentNameMboundView2AndroidStringZuokuohaoContactParentModleRelationMboundView2AndroidStringYoukuohao = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags inside the same lock as the read keeps a concurrent setter's bits
            // for a later pass.
            this.mDirtyFlags = 0;
        }
        String contactParentModleImageId = null;
        String contactParentModleRelation = null;
        String contactParentModleParentName = null;
        ContactParentModle.ParentInfoListBean.ParentListBean contactParentModle = this.mContactParentModle;
        // Bean values are read only when mask 3 is dirty and the bean is non-null; otherwise they
        // stay null.
        if (!((dirtyFlags & 3) == 0 || contactParentModle == null)) {
            contactParentModleImageId = contactParentModle.getImage_id();
            contactParentModleRelation = contactParentModle.getRelation();
            contactParentModleParentName = contactParentModle.getParent_name();
        }
        if ((dirtyFlags & 3) != 0) {
            // The text is parent_name + R.string.zuokuohao + relation + R.string.youkuohao, with
            // no spaces. For example, name "P" and relation "R" give "P" + zuokuohao + "R" +
            // youkuohao. A null bean yields "null" in both value positions.
            contactParentModleParentNameMboundView2AndroidStringZuokuohaoContactParentModleRelationMboundView2AndroidStringYoukuohao = new StringBuilder().append(contactParentModleParentName + this.mboundView2.getResources().getString(R.string.zuokuohao)).append(contactParentModleRelation).toString() + this.mboundView2.getResources().getString(R.string.youkuohao);
            // The image string is passed to DrawableLoadingWrapper on every dirty pass, whatever
            // its value.
            DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.mboundView1, contactParentModleImageId);
            TextViewBindingAdapter.setText(this.mboundView2, contactParentModleParentNameMboundView2AndroidStringZuokuohaoContactParentModleRelationMboundView2AndroidStringYoukuohao);
        }
    }

    public static ItemBabyChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBabyChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaching to a parent goes through DataBindingUtil; the two-argument overloads inflate
        // without a parent and check the tag in bind.
        return (ItemBabyChildBinding) DataBindingUtil.inflate(inflater, R.layout.item_baby_child, root, attachToRoot, bindingComponent);
    }

    public static ItemBabyChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBabyChildBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_baby_child, null, false), bindingComponent);
    }

    public static ItemBabyChildBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBabyChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_baby_child_0 is accepted; any other tag throws a
        // RuntimeException naming that tag.
        if ("layout/item_baby_child_0".equals(view.getTag())) {
            return new ItemBabyChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
