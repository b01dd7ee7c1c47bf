/*
 * Binds a list row whose only dynamic content is a text view showing the string passed to
 * setClassListBean. No observable fields are registered, so the text changes only when that setter
 * runs or invalidateAll is called. Both set a bit in mDirtyFlags and request a rebind;
 * executeBindings clears the bits and writes the text.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;

public class ItemSelectClassListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView className;
    // views
    private final RelativeLayout rootLayout;
    // variables
    private String mClassListBean;
    /**
     * Bit 0x1 marks a new string and 0x2 a full refresh. The initial all-ones value is replaced by
     * 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectClassListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange never has anything to handle and
        // always returns false.
        super(bindingComponent, root, 0);
        // Two tagged views are mapped: index 0 is the root layout and index 1 the class name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.className = (TextView) bindings[1];
        this.className.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemSelectClassListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSelectClassListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     DataBindingComponent bindingComponent) {
        return (ItemSelectClassListBinding) DataBindingUtil.<ItemSelectClassListBinding>inflate(inflater, R.layout.item_select_class_list,
                root, attachToRoot, bindingComponent);
    }

    public static ItemSelectClassListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSelectClassListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_select_class_list, null, false), bindingComponent);
    }

    public static ItemSelectClassListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSelectClassListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_select_class_list carries this tag; any other view is
        // rejected before a binding is built on it.
        if (!"layout/item_select_class_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectClassListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 28 returns false, telling the caller this layout has no such variable.
        if (28 == variableId) {
            variableSet = true;
            setClassListBean((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null string is accepted and stored; the next pass writes null as the text.
     */
    public void setClassListBean(java.lang.String ClassListBean) {
        this.mClassListBean = ClassListBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public java.lang.String getClassListBean() {
        return mClassListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setter call during the pass
        // leaves its bit for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String classListBean = mClassListBean;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 covers both bits, so a new string or a full refresh rewrites the text. For
            // example, flags 0x2 after invalidateAll give 0x2 & 0x3 = 0x2, which is nonzero.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.className, classListBean);
        }
    }
}
