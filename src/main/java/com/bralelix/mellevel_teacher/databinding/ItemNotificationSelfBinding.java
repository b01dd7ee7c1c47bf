/*
 * Binds the item_notification_self layout, whose root is a swipe item layout, to a holder that
 * exposes thirteen id-bearing child views, among them an avatar view, several text views and a
 * button. The layout declares no data variables. Construction looks up every child once through
 * mapBindings and stores it in a final field. Rebinding carries no data: invalidateAll sets the
 * dirty flag, executeBindings clears it and hasPendingBindings reads it, all under the object's
 * lock.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class ItemNotificationSelfBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 13 follow the ids in order, and each index must match the array index the
     * constructor casts, e.g. R.id.delect put at 13 becomes the Button read from bindings[13]; a
     * mismatch would give a ClassCastException or the wrong view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_onclick, 1);
        sViewsWithIds.put(R.id.constraintlayout, 2);
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.iv_point, 4);
        sViewsWithIds.put(R.id.publish_person, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_notification, 7);
        sViewsWithIds.put(R.id.ll_toupiao, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.ll_location_bg, 10);
        sViewsWithIds.put(R.id.publish_location, 11);
        sViewsWithIds.put(R.id.ll_delete, 12);
        sViewsWithIds.put(R.id.delect, 13);
    }
    // views
    public final com.bralelix.mellevel_teacher.view.AvatarImageView avatarImage;
    public final android.widget.FrameLayout constraintlayout;
    public final android.widget.Button delect;
    public final android.widget.ImageView ivPoint;
    public final android.widget.LinearLayout llDelete;
    public final com.zhy.autolayout.AutoLinearLayout llLocationBg;
    public final com.zhy.autolayout.AutoLinearLayout llToupiao;
    private final com.bralelix.mellevel_teacher.view.SwipeItemLayout rootLayout;
    public final com.zhy.autolayout.AutoLinearLayout notificationOnclick;
    public final android.widget.TextView publishLocation;
    public final android.widget.TextView publishPerson;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvNotification;
    public final android.widget.TextView tvTime;

    /**
     * Starts with all bits set so a fresh binding counts as pending; invalidateAll in the
     * constructor then narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ItemNotificationSelfBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 14 covers the root at slot 0 plus the thirteen mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.avatarImage = (com.bralelix.mellevel_teacher.view.AvatarImageView) bindings[3];
        this.constraintlayout = (android.widget.FrameLayout) bindings[2];
        this.delect = (android.widget.Button) bindings[13];
        this.ivPoint = (android.widget.ImageView) bindings[4];
        this.llDelete = (android.widget.LinearLayout) bindings[12];
        this.llLocationBg = (com.zhy.autolayout.AutoLinearLayout) bindings[10];
        this.llToupiao = (com.zhy.autolayout.AutoLinearLayout) bindings[8];
        // Slot 0 always holds the root view passed in; its layout-marker tag, already checked by
        // bind, is cleared once the root is captured.
        this.rootLayout = (com.bralelix.mellevel_teacher.view.SwipeItemLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notificationOnclick = (com.zhy.autolayout.AutoLinearLayout) bindings[1];
        this.publishLocation = (android.widget.TextView) bindings[11];
        this.publishPerson = (android.widget.TextView) bindings[5];
        this.tvContent = (android.widget.TextView) bindings[9];
        this.tvNotification = (android.widget.TextView) bindings[7];
        this.tvTime = (android.widget.TextView) bindings[6];
        // Attaches this binding to the root view so the data binding library can find it again
        // from that view.
        this.setRootTag(root);
        // Requests a first bind pass right away; with no variables that pass only clears the dirty
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Supplies the library's default component and delegates to the four-argument overload.
     */
    public static ItemNotificationSelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNotificationSelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemNotificationSelfBinding)DataBindingUtil.<ItemNotificationSelfBinding>inflate(inflater, R.layout.item_notification_self, root, attachToRoot, bindingComponent);
    }
    public static ItemNotificationSelfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent and then runs bind, so the layout-marker check applies on
     * this path too.
     */
    public static ItemNotificationSelfBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_notification_self, null, false), bindingComponent);
    }
    public static ItemNotificationSelfBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag must equal this layout's marker exactly; a null tag, or one from another layout,
     * throws before any child lookup.
     */
    public static ItemNotificationSelfBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_notification_self_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotificationSelfBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
