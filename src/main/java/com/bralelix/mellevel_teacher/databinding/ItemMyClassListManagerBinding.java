/*
 * Binds one class row. The name of a BeanClass goes into the single bound text view, while the
 * check image is only located and left for callers to drive. setBeanClass also registers a
 * listener on the bean through updateRegistration. A change the bean reports with field id 0 then
 * marks bit 0x1 dirty, and the base class schedules a rebind, just as the setter does.
 * executeBindings copies and clears the dirty bits, then rewrites the text when bit 0x1 or the
 * invalidateAll bit 0x2 is set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.yby.util.network.module.BeanClass;
import com.bralelix.mellevel_teacher.R;

public class ItemMyClassListManagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // check has an id rather than a binding tag, so it is found through this map at slot 2.
        // Unlike the tagged views, its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.check, 2);
    }
    private BeanClass mBeanClass;
    public final ImageView check;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public ItemMyClassListManagerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the text view at 1 and check at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMyClassListManagerBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setBeanClass uses for the bean.
        super(bindingComponent, root, 1);
        check = (ImageView) bindings[2];
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 11 :
                setBeanClass((BeanClass) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBeanClass(BeanClass BeanClass) {
        // Registering before the field is assigned moves the listener from the previous bean to
        // the new one. Changes in the old bean then no longer dirty this row.
        updateRegistration(0, BeanClass);
        this.mBeanClass = BeanClass;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public BeanClass getBeanClass() {
        return mBeanClass;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot ever registered, so any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanClass((BeanClass) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanClass(BeanClass BeanClass, int fieldId) {
        switch (fieldId) {
            // Only a notification with field id 0 marks the row dirty. A change reported for any
            // other field id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        BeanClass BeanClass = mBeanClass;
        String BeanClassName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves the name null, which empties the text view.
                if (BeanClass != null) {
                    BeanClassName = BeanClass.getName();
                }

                itemName = BeanClassName;
        }
        // The text is written whenever the bean changed, was replaced, or a full refresh was asked
        // for.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }

    public static ItemMyClassListManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyClassListManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemMyClassListManagerBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_class_list_manager,
                root, attachToRoot, bindingComponent);
    }

    public static ItemMyClassListManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyClassListManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_my_class_list_manager, null, false), bindingComponent);
    }

    public static ItemMyClassListManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyClassListManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_my_class_list_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyClassListManagerBinding(bindingComponent, view);
    }
}
