/*
 * Binds one order item from MonitorBuyListModle into a row of four texts: the user's mobile, the
 * child's name, the combo's name and the creation time. Setting the item or calling invalidateAll
 * marks mDirtyFlags and requests a rebind. executeBindings takes the flags under lock and walks
 * the item's nested user, child and combo objects with a null check at each step. It then writes
 * the results to tv1 through tv4. The item is not observed, so edits inside it show only after it
 * is set again.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolia.library.entries.monitor.MonitorBuyListModle;
import com.bralelix.mellevel_teacher.R;

public class ItemMonitorBuyListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    private final ConstraintLayout mboundView0;
    private MonitorBuyListModle.OrdersBean.ItemsBean mClassListBean;
    /**
     * Bit 0x1 means a new item was set and bit 0x2 a full refresh; the constructor's invalidateAll
     * replaces this -1.
     */
    private long mDirtyFlags = -1;

    public ItemMonitorBuyListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: 0 is the ConstraintLayout root, and slots 1 to 4 are tv1 to tv4 in
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1 = (TextView) bindings[1];
        this.tv1.setTag(null);
        this.tv2 = (TextView) bindings[2];
        this.tv2.setTag(null);
        this.tv3 = (TextView) bindings[3];
        this.tv3.setTag(null);
        this.tv4 = (TextView) bindings[4];
        this.tv4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The refresh bit replaces any others and passes the 0x3 test in executeBindings just like
        // a new item.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 28 is the only id accepted, and any other id returns false. A value of another type
            // fails the cast with a ClassCastException.
            case 28:
                setClassListBean((MonitorBuyListModle.OrdersBean.ItemsBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClassListBean(@Nullable MonitorBuyListModle.OrdersBean.ItemsBean ClassListBean) {
        this.mClassListBean = ClassListBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The property id reported here is the same 28 that setVariable accepts.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public MonitorBuyListModle.OrdersBean.ItemsBean getClassListBean() {
        return mClassListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter call during binding
        // sets fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MonitorBuyListModle.OrdersBean.ItemsBean.UserBean classListBeanUser = null;
        String classListBeanUserMobile = null;
        String classListBeanCreationTime = null;
        MonitorBuyListModle.OrdersBean.ItemsBean.ChildBean classListBeanChild = null;
        String classListBeanComboName = null;
        MonitorBuyListModle.OrdersBean.ItemsBean.ComboBean classListBeanCombo = null;
        MonitorBuyListModle.OrdersBean.ItemsBean classListBean = mClassListBean;
        String classListBeanChildName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves all four nested references null, so every text view is passed
            // null.
            if (classListBean != null) {
                // read classListBean.user
                classListBeanUser = classListBean.getUser();
                // read classListBean.creationTime
                classListBeanCreationTime = classListBean.getCreationTime();
                // read classListBean.child
                classListBeanChild = classListBean.getChild();
                // read classListBean.combo
                classListBeanCombo = classListBean.getCombo();
            }


            // Each nested object is checked on its own. For example, an item with a user but no
            // child still shows the mobile, while tv2 is passed null.
            if (classListBeanUser != null) {
                // read classListBean.user.mobile
                classListBeanUserMobile = classListBeanUser.getMobile();
            }

            if (classListBeanChild != null) {
                // read classListBean.child.name
                classListBeanChildName = classListBeanChild.getName();
            }

            if (classListBeanCombo != null) {
                // read classListBean.combo.name
                classListBeanComboName = classListBeanCombo.getName();
            }
        }
        // The column order is tv1 mobile, tv2 child name, tv3 combo name and tv4 creationTime;
        // creationTime is shown as the getter returns it, with no date formatting here.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tv1, classListBeanUserMobile);
            TextViewBindingAdapter.setText(this.tv2, classListBeanChildName);
            TextViewBindingAdapter.setText(this.tv3, classListBeanComboName);
            TextViewBindingAdapter.setText(this.tv4, classListBeanCreationTime);
        }
    }

    @NonNull
    public static ItemMonitorBuyListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMonitorBuyListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    DataBindingComponent bindingComponent) {
        return ((ItemMonitorBuyListBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_monitor_buy_list, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemMonitorBuyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMonitorBuyListBinding inflate(LayoutInflater inflater,
                                                    DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so it gets no container layout params; bind then
        // verifies the root tag.
        return bind(inflater.inflate(R.layout.item_monitor_buy_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMonitorBuyListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMonitorBuyListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag is rejected with a RuntimeException naming the tag it
        // carried.
        if (!"layout/item_monitor_buy_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMonitorBuyListBinding(bindingComponent, view);
    }

}
