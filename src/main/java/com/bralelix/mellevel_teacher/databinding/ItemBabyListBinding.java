/*
 * Keeps one list row's three views in step with a single child record held in mChildListBean: a
 * photo shown through a circle-holder loader, the name text and a sex indicator image. Setting the
 * record through setChildListBean or setVariable raises a dirty bit and asks for a rebind.
 * executeBindings later snapshots and clears the bits, reads the three properties and pushes them
 * to the views. Every access to mDirtyFlags is synchronized, so a setter running during a bind
 * leaves its bit for the next pass.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class ItemBabyListBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills its array only from
     * views tagged for binding expressions.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    // variables
    private com.garrolia.library.entries.student.ChildInfoModle.ChildListBean mChildListBean;

    public ItemBabyListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The four slots, indexes 0 to 3, match the four tagged views; each view's tag is set to
        // null once it has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Records this object on the root so the library can find the binding from the view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, which falls inside the 0x3
        // mask in executeBindings, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; assigning instead of OR-ing drops any narrower
                // bits, because a full refresh already covers them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit 0x2, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 20 is accepted; any other id returns false, so the caller learns this
        // layout has no such variable.
        switch(variableId) {
            case 20 :
                setChildListBean((com.garrolia.library.entries.student.ChildInfoModle.ChildListBean) variable);
                return true;
        }
        return false;
    }

    /**
     * The record is stored before the flag is raised, so the rebind that follows sees the new
     * value; no observer is registered, so changes inside the record reach the views only through
     * another call to this setter or to invalidateAll.
     */
    public void setChildListBean(com.garrolia.library.entries.student.ChildInfoModle.ChildListBean ChildListBean) {
        this.mChildListBean = ChildListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public com.garrolia.library.entries.student.ChildInfoModle.ChildListBean getChildListBean() {
        return mChildListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable slots, so no registered object exists and no
        // field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set by another thread after this point
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String childListBeanChildName = null;
        java.lang.String childListBeanChildSex = null;
        java.lang.String childListBeanChildImage = null;
        com.garrolia.library.entries.student.ChildInfoModle.ChildListBean childListBean = mChildListBean;

        // Mask 0x3 covers both the record bit and the full-refresh bit; for example, after
        // setChildListBean the flags are 0x1 and pass, and after invalidateAll they are 0x2 and
        // also pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all three strings null, and those nulls are still passed to
                // the views below, so the row is cleared instead of keeping the previous child.
                if (childListBean != null) {
                    // read childListBean.child_name
                    childListBeanChildName = childListBean.getChild_name();
                    // read childListBean.child_sex
                    childListBeanChildSex = childListBean.getChild_sex();
                    // read childListBean.child_image
                    childListBeanChildImage = childListBean.getChild_image();
                }
        }
        // This is the same mask as the read step, so views are only written with values freshly
        // read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithCircleHolder(this.mboundView1, childListBeanChildImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, childListBeanChildName);
            com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.displayAppImageWithSex(this.mboundView3, childListBeanChildSex);
        }
    }

    /**
     * The overloads that take no component use the library's default DataBindingComponent.
     */
    public static ItemBabyListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBabyListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemBabyListBinding>inflate(inflater, R.layout.item_baby_list, root, attachToRoot, bindingComponent);
    }
    public static ItemBabyListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBabyListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is detached; bind then
        // checks its tag.
        return bind(inflater.inflate(R.layout.item_baby_list, null, false), bindingComponent);
    }
    public static ItemBabyListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBabyListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string; a view from any other layout
        // throws a RuntimeException before the constructor casts its children.
        if (!"layout/item_baby_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBabyListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): childListBean
        flag 1 (0x2L): null
    flag mapping end*/
}
