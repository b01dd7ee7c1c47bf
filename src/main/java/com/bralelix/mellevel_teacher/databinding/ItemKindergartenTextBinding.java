/*
 * Binds a KindergartenBean's name into the single TextView of the item_kindergarten_text layout.
 * Setting the bean or calling invalidateAll marks mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under lock and writes the name. The static
 * inflate and bind helpers build the views, check the root tag and construct the binding, whose
 * constructor starts with a full refresh.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.bean.KindergartenBean;

public class ItemKindergartenTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private KindergartenBean mKindergartenBean;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full refresh; the constructor replaces this initial
     * -1 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemKindergartenTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: 0 is the RelativeLayout root and 1 is the name TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // All bits are replaced with the refresh bit, and either bit passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 67 is handled; any other id returns false and leaves the bean
            // unchanged.
            case 67:
                setKindergartenBean((KindergartenBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setKindergartenBean(@Nullable KindergartenBean KindergartenBean) {
        this.mKindergartenBean = KindergartenBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public KindergartenBean getKindergartenBean() {
        return mKindergartenBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits made inside the bean after it is set show only after
        // another setKindergartenBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared in one locked step, so bits set while binding
            // runs lead to a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String kindergartenBeanName = null;
        KindergartenBean kindergartenBean = mKindergartenBean;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves the name null, and the TextView is passed that null.
            if (kindergartenBean != null) {
                // read kindergartenBean.name
                kindergartenBeanName = kindergartenBean.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, kindergartenBeanName);
        }
    }

    @NonNull
    public static ItemKindergartenTextBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKindergartenTextBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        return ((ItemKindergartenTextBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_kindergarten_text, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemKindergartenTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKindergartenTextBinding inflate(LayoutInflater inflater,
                                                      DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the root gets no layout params from a
        // container; bind then checks its tag.
        return bind(inflater.inflate(R.layout.item_kindergarten_text, null, false), bindingComponent);
    }

    @NonNull
    public static ItemKindergartenTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKindergartenTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag fails with a RuntimeException.
        if (!"layout/item_kindergarten_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemKindergartenTextBinding(bindingComponent, view);
    }

}
