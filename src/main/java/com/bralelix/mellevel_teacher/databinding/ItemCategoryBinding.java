/*
 * Shows a CategoryListBean's type name in one TextView inside a root LinearLayout. setCategoryBean
 * stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears the bits and rereads the type name when either bit is set. The
 * bean is not registered for observation, so edits made inside a bean that is already set show
 * only after it is set again or the binding is invalidated.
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

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.pay.bean.CategoryListBean;

public class ItemCategoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private CategoryListBean mCategoryBean;
    @NonNull
    private final LinearLayout mboundView0;
    public final TextView storeinfoitemTextview;

    private long mDirtyFlags = -1L;

    public ItemCategoryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Two tagged views are mapped: index 0 is the root layout and index 1 the text view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes
                , sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storeinfoitemTextview = (TextView) bindings[1];
        this.storeinfoitemTextview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 0x2, which the 0x3 mask in executeBindings covers,
            // so the text is always refreshed.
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
            // Only variable id 15 is accepted; any other id returns false and changes nothing.
            case 15:
                setCategoryBean((CategoryListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCategoryBean(@Nullable CategoryListBean categoryBean) {
        // No updateRegistration here, so field changes inside the bean never mark this binding
        // dirty.
        this.mCategoryBean = categoryBean;
        synchronized (this) {
            // ORing keeps pending bits, so a rebind already requested is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public CategoryListBean getCategoryBean() {
        return mCategoryBean;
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
        // Copying and zeroing under the lock lets a setter called during binding queue its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralelix.mellevel_teacher.component.pay.bean.CategoryListBean categoryBean = mCategoryBean;
        java.lang.String categoryBeanTypeName = null;

        // Mask 0x3 covers both bits; a null bean leaves the name null, so the text view shows no
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (categoryBean != null) {
                    // read categoryBean.typeName
                    categoryBeanTypeName = categoryBean.getTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeinfoitemTextview, categoryBeanTypeName);
        }
    }

    @Nullable
    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.item_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_category, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root tag string is accepted; anything else throws
        // a RuntimeException naming the tag found.
        if (!"layout/item_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryBinding(bindingComponent, view);
    }
}
