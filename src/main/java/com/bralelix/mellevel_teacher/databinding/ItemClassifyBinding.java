/*
 * Binds a list-item layout, a LinearLayout holding one TextView, to a KindergartenBean and shows
 * the bean's name in that TextView. The constructor finds the two views and marks the binding
 * dirty. setKindergartenBean stores the bean, sets its dirty bit and asks for a rebind.
 * executeBindings later reads and clears the dirty bits under the object's lock and writes the
 * name into the TextView. The static inflate and bind methods create the layout, or wrap an
 * existing one after checking its root tag, and then build the binding.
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
import com.bralelix.mellevel_teacher.component.home.bean.KindergartenBean;

public class ItemClassifyBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are null because the layout has no included layouts and no views looked up by
     * id, so mapBindings collects only the two tagged views: the root at slot 0 and the TextView
     * at slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private KindergartenBean mKindergartenBean;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemClassifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 is the size of the returned array and must be larger than every slot index
        // read below, here 0 and 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag used for mapping is cleared so the view's tag is free again for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which executeBindings treats like a bean change because
                // it tests the mask 0x3. Assigning rather than OR-ing also replaces the all-ones
                // starting value. For example, right after construction the flags are 0x2, and 0x2
                // & 0x3 = 2, so the TextView's text is written as null even though no bean has
                // been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the kindergartenBean id is accepted; any other id leaves the binding untouched and
        // returns false. The cast throws ClassCastException if the object is not a
        // KindergartenBean.
        if (BR.kindergartenBean == variableId) {
            setKindergartenBean((KindergartenBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKindergartenBean(@Nullable KindergartenBean KindergartenBean) {
        this.mKindergartenBean = KindergartenBean;
        // Setting bit 0x1 under the lock keeps it from being lost between executeBindings' read
        // and its clear of the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // A null bean is accepted; the next executeBindings then sets the text to null.
        notifyPropertyChanged(BR.kindergartenBean);
        super.requestRebind();
    }
    @Nullable
    public KindergartenBean getKindergartenBean() {
        return mKindergartenBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no local field id is handled and
        // false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting in one locked step means a change that arrives during binding sets
        // fresh bits and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String kindergartenBeanName = null;
        KindergartenBean kindergartenBean = mKindergartenBean;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                    // With a null bean the name stays null rather than throwing.
                    if (kindergartenBean != null) {
                        // read kindergartenBean.name
                        kindergartenBeanName = kindergartenBean.getName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, kindergartenBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kindergartenBean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the parent lets the root take layout params from it even when attachToRoot is
        // false.
        return DataBindingUtil.<ItemClassifyBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_classify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes the result through bind for
        // the tag check.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_classify, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker. A view from another layout, or one with no
        // tag, throws a RuntimeException that shows the tag that was found.
        if (!"layout/item_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassifyBinding(bindingComponent, view);
    }
}
