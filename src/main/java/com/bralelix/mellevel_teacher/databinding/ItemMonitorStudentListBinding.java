/*
 * Binds one student row. It takes a MonitorStudentListModle.ItemsBean and loads its avatar into
 * ivHead, writes its name into tvName, and writes the getGrants text into the third text view,
 * coloured by whether getGrant is zero. setClassListBean or setVariable marks bit 0x1 dirty and
 * asks for a rebind, and invalidateAll marks bit 0x2. executeBindings later takes and clears those
 * bits and pushes the bean's values to the views. The bean gets no change listener, so later edits
 * to it reach the views only after it is set again or invalidateAll is called.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrolia.library.entries.monitor.MonitorStudentListModle;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.bralelix.mellevel_teacher.R;

public class ItemMonitorStudentListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private MonitorStudentListModle.ItemsBean mClassListBean;
    public final ImageView ivHead;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView3;
    public final TextView tvName;
    /**
     * Bits of pending work: 0x1 means the bean was replaced and 0x2 means a full refresh was asked
     * for. executeBindings acts when either bit is present; the starting value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemMonitorStudentListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns four slots, indexed by the binding tag
        // each view carries in the layout. None of these views is found by id, and there are no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMonitorStudentListBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        ivHead = (ImageView) bindings[1];
        this.ivHead.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        // invalidateAll runs last, so the first bind is requested only after every view field has
        // been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because a full refresh already
                // covers any earlier pending bit.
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
            // Only variable id 28 belongs to this layout. Any other id returns false, so the
            // caller can tell the variable was not taken.
            case 28 :
                setClassListBean((MonitorStudentListModle.ItemsBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClassListBean(MonitorStudentListModle.ItemsBean ClassListBean) {
        // The bean is stored before the dirty bit and the rebind request, so the next
        // executeBindings reads the new value.
        this.mClassListBean = ClassListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public MonitorStudentListModle.ItemsBean getClassListBean() {
        return mClassListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs while binding is
            // in progress sets its bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String currentlyLearning = null;
        int templogo = 0;
        int mboundView3TextColor = 0;
        String imageUrl = null;
        MonitorStudentListModle.ItemsBean ClassListBean = mClassListBean;
        String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every value keeps its default: null texts, a null avatar url
                // and grant 0. The row therefore takes the grey colour.
                if (ClassListBean != null) {
                    currentlyLearning = ClassListBean.getGrants();
                    templogo = ClassListBean.getGrant();
                    imageUrl = ClassListBean.getAvatarUrl();
                    itemName = ClassListBean.getName();
                }

                boolean ClassListBeanTemplogoInt0 = (templogo == 0);
            if((dirtyFlags & 0x3L) != 0) {
                if(ClassListBeanTemplogoInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // grant 0 is shown in grey, any other value in the accent colour
                mboundView3TextColor = ClassListBeanTemplogoInt0 ? getColorFromResource(mboundView3, R.color.c666666) : getColorFromResource(mboundView3, R.color.a3c87fc);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written together whenever bit 0x1 or 0x2 was pending, so a
            // replaced bean refreshes the avatar, both texts and the colour in one pass.
            DrawableLoadingWrapper.displayAppImageWithUrlCircleHolder(this.ivHead, imageUrl);
            TextViewBindingAdapter.setText(this.mboundView3, currentlyLearning);
            this.mboundView3.setTextColor(mboundView3TextColor);
            TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }

    public static ItemMonitorStudentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMonitorStudentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the layout against the given parent and returns its
        // binding. The view is attached to root only when attachToRoot is true.
        return (ItemMonitorStudentListBinding) DataBindingUtil.inflate(inflater, R.layout.item_monitor_student_list,
                root, attachToRoot, bindingComponent);
    }

    public static ItemMonitorStudentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMonitorStudentListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the view stays detached and goes through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.item_monitor_student_list, null, false), bindingComponent);
    }

    public static ItemMonitorStudentListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMonitorStudentListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // fails here, and the message shows the tag it actually had.
        if (!"layout/item_monitor_student_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMonitorStudentListBinding(bindingComponent, view);
    }
}
