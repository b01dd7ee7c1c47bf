/*
 * Holds typed references to the views of the activity_notification layout, along with a
 * VMNotification reference kept through setNotification and getNotification. The constructor maps
 * the inflated view tree into one array, indexed by the slot numbers in sViewsWithIds, and casts
 * each public field out of that array. A 64-bit dirty mask tracks pending work: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it. The
 * static inflate and bind methods are the entry points, and bind checks the root tag before
 * constructing.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notification.viewmodel.VMNotification;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityNotificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids use slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bar, 1);
        sViewsWithIds.put(R.id.title_bg_color, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_publish, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.rv_ontification, 7);
    }

    public final ImageView ivBack;
    public final LinearLayout llBar;
    @NonNull
    private final AutoRelativeLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvOntification;
    public final AutoRelativeLayout titleBgColor;
    public final TextView tvPublish;
    public final TextView tvTitle;
    private VMNotification mNotification;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this value with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count: the root at 0 plus the seven ids above. Each cast below must match
        // the view type in the layout at that slot, or a ClassCastException is thrown here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[3];
        this.llBar = (LinearLayout) bindings[1];
        this.rootView = (AutoRelativeLayout) bindings[0];
        // The root's tag is only needed for mapping, so it is cleared once matched. setRootTag
        // then links this binding to root so it can be found again from the view.
        this.rootView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[6];
        this.rvOntification = (RecyclerView) bindings[7];
        this.titleBgColor = (AutoRelativeLayout) bindings[2];
        this.tvPublish = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this object's lock.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Only variable id 84 is accepted. The value is cast, so an object that is not a
            // VMNotification throws ClassCastException. Any other id returns false and changes
            // nothing.
            case 84 :
                setNotification((com.bralelix.mellevel_teacher.component.notification.viewmodel.VMNotification) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNotification(@Nullable VMNotification Notification) {
        // Only keeps the reference for getNotification. Unlike invalidateAll, this leaves
        // mDirtyFlags untouched and requests no rebind.
        this.mNotification = Notification;
    }

    @Nullable
    public VMNotification getNotification() {
        return mNotification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and resets it to 0 under one lock, so hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNotificationBinding)DataBindingUtil.<ActivityNotificationBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the result through bind, which throws if
        // the root tag does not match.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_notification, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_notification carries this tag. Any other view, including one with a
        // null tag, fails here with a RuntimeException before any field is mapped.
        if (!"layout/activity_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationBinding(bindingComponent, view);
    }
}
