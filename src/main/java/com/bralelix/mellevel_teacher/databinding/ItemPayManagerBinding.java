/*
 * Binds one list item view, whose root is a LinearLayout, to a pay list entry held in a single
 * variable. Every static inflate and bind method ends in the constructor. The constructor maps the
 * root view, clears its binding tag and sets the full-rebind bit 0x2 so a first binding pass is
 * queued. setVariable sends variable id 83 to the setter, which only stores the entry for the
 * getter to return; executeBindings clears the dirty flags and writes nothing to the view.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.garrolia.library.entries.pay.PayInfoModle;

public class ItemPayManagerBinding extends ViewDataBinding  {

    /**
     * Both null: the layout includes no other layouts, and its one bound view is found through its
     * binding tag rather than by id.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private PayInfoModle.PayInfoListBean mNoticeListBean;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemPayManagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument 0 means no observable fields are registered, so onFieldChange has
        // nothing to answer for.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits collapse into the one full-rebind bit
            // before requestRebind schedules executeBindings.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 83, so a caller setting variables generically can tell
     * which were accepted; an object of the wrong type for id 83 throws ClassCastException at the
     * cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 83 :
                setNoticeListBean((com.garrolia.library.entries.pay.PayInfoModle.PayInfoListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNoticeListBean(com.garrolia.library.entries.pay.PayInfoModle.PayInfoListBean NoticeListBean) {
        this.mNoticeListBean = NoticeListBean;
    }
    public com.garrolia.library.entries.pay.PayInfoModle.PayInfoListBean getNoticeListBean() {
        return mNoticeListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that writers take, so a bit set during a
        // binding pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemPayManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPayManagerBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_pay_manager, root, attachToRoot, bindingComponent);
    }
    public static ItemPayManagerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayManagerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_pay_manager, null, false), bindingComponent);
    }
    public static ItemPayManagerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayManagerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag; a view from any other layout fails here
        // with a RuntimeException that names its actual tag.
        if (!"layout/item_pay_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPayManagerBinding(bindingComponent, view);
    }
}
