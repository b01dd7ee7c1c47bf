/*
 * Ties the publish screen's layout to typed view fields, so callers can reach its thirty
 * identified views without lookups. The constructor asks the base class to walk the inflated tree
 * once and place each view into the array slot given by the static id table. It then casts every
 * slot into a field, wraps the stub in a proxy and schedules a first bind. The layout declares no
 * variables, so a binding pass only forwards to the stub's own binding, and only once that stub
 * has been inflated. The static inflate and bind methods are the entry points, and bind rejects
 * any view whose tag does not mark it as this layout's root.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.bralelix.mellevel_teacher.R;

public class ActPublishNewBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is reserved for
     * the root, so these slots run from 1 to 30.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_desc, 1);
        sViewsWithIds.put(R.id.rl_chooseVideo, 2);
        sViewsWithIds.put(R.id.iv_video, 3);
        sViewsWithIds.put(R.id.iv_video_play, 4);
        sViewsWithIds.put(R.id.iv_delete_video, 5);
        sViewsWithIds.put(R.id.viewStub, 6);
        sViewsWithIds.put(R.id.rg, 7);
        sViewsWithIds.put(R.id.arl_isTopping, 8);
        sViewsWithIds.put(R.id.iv_zhiding, 9);
        sViewsWithIds.put(R.id.btn_switch_zhiding, 10);
        sViewsWithIds.put(R.id.arl_tag, 11);
        sViewsWithIds.put(R.id.iv_tag, 12);
        sViewsWithIds.put(R.id.iv_tag_right, 13);
        sViewsWithIds.put(R.id.tv_tags, 14);
        sViewsWithIds.put(R.id.arl_association_class, 15);
        sViewsWithIds.put(R.id.classes, 16);
        sViewsWithIds.put(R.id.iv_right, 17);
        sViewsWithIds.put(R.id.tv_associate_class, 18);
        sViewsWithIds.put(R.id.arl_baby_archive, 19);
        sViewsWithIds.put(R.id.iv_archive, 20);
        sViewsWithIds.put(R.id.iv_archive_right, 21);
        sViewsWithIds.put(R.id.tv_archive, 22);
        sViewsWithIds.put(R.id.arl_time, 23);
        sViewsWithIds.put(R.id.iv_time, 24);
        sViewsWithIds.put(R.id.iv_time_right, 25);
        sViewsWithIds.put(R.id.tv_time, 26);
        sViewsWithIds.put(R.id.bt_upload, 27);
        sViewsWithIds.put(R.id.progressview, 28);
        sViewsWithIds.put(R.id.bt_uploading, 29);
        sViewsWithIds.put(R.id.progressbar, 30);
    }

    // views
    public final com.zhy.autolayout.AutoRelativeLayout arlAssociationClass;
    public final com.zhy.autolayout.AutoRelativeLayout arlBabyArchive;
    public final com.zhy.autolayout.AutoRelativeLayout arlIsTopping;
    public final com.zhy.autolayout.AutoRelativeLayout arlTag;
    public final com.zhy.autolayout.AutoRelativeLayout arlTime;
    public final android.widget.TextView btUpload;
    public final android.widget.TextView btUploading;
    public final android.widget.Switch btnSwitchZhiding;
    public final android.widget.ImageView classes;
    public final android.widget.EditText etDesc;
    public final android.widget.ImageView ivArchive;
    public final android.widget.ImageView ivArchiveRight;
    public final android.widget.ImageView ivDeleteVideo;
    public final android.widget.ImageView ivRight;
    public final android.widget.ImageView ivTag;
    public final android.widget.ImageView ivTagRight;
    public final android.widget.ImageView ivTime;
    public final android.widget.ImageView ivTimeRight;
    public final com.bralelix.mellevel_teacher.view.CornerImageView ivVideo;
    public final android.widget.ImageView ivVideoPlay;
    public final android.widget.ImageView ivZhiding;
    /**
     * The root view; it is private because callers reach it through getRoot().
     */
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    public final android.widget.ProgressBar progressbar;
    public final android.widget.LinearLayout progressview;
    public final android.widget.RadioGroup rg;
    public final com.zhy.autolayout.AutoRelativeLayout rlChooseVideo;
    public final android.widget.TextView tvArchive;
    public final android.widget.TextView tvAssociateClass;
    public final android.widget.TextView tvTags;
    public final android.widget.TextView tvTime;
    public final ViewStubProxy viewStub;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActPublishNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 31 is the array length: the root at index 0 plus the 30 mapped views, so index 30
        // (progressbar) is the last slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.arlAssociationClass = (com.zhy.autolayout.AutoRelativeLayout) bindings[15];
        this.arlBabyArchive = (com.zhy.autolayout.AutoRelativeLayout) bindings[19];
        this.arlIsTopping = (com.zhy.autolayout.AutoRelativeLayout) bindings[8];
        this.arlTag = (com.zhy.autolayout.AutoRelativeLayout) bindings[11];
        this.arlTime = (com.zhy.autolayout.AutoRelativeLayout) bindings[23];
        this.btUpload = (android.widget.TextView) bindings[27];
        this.btUploading = (android.widget.TextView) bindings[29];
        this.btnSwitchZhiding = (android.widget.Switch) bindings[10];
        this.classes = (android.widget.ImageView) bindings[16];
        this.etDesc = (android.widget.EditText) bindings[1];
        this.ivArchive = (android.widget.ImageView) bindings[20];
        this.ivArchiveRight = (android.widget.ImageView) bindings[21];
        this.ivDeleteVideo = (android.widget.ImageView) bindings[5];
        this.ivRight = (android.widget.ImageView) bindings[17];
        this.ivTag = (android.widget.ImageView) bindings[12];
        this.ivTagRight = (android.widget.ImageView) bindings[13];
        this.ivTime = (android.widget.ImageView) bindings[24];
        this.ivTimeRight = (android.widget.ImageView) bindings[25];
        this.ivVideo = (com.bralelix.mellevel_teacher.view.CornerImageView) bindings[3];
        this.ivVideoPlay = (android.widget.ImageView) bindings[4];
        this.ivZhiding = (android.widget.ImageView) bindings[9];
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        // Clears the layout marker tag that bind() checked, leaving the root's tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.progressbar = (android.widget.ProgressBar) bindings[30];
        this.progressview = (android.widget.LinearLayout) bindings[28];
        this.rg = (android.widget.RadioGroup) bindings[7];
        this.rlChooseVideo = (com.zhy.autolayout.AutoRelativeLayout) bindings[2];
        this.tvArchive = (android.widget.TextView) bindings[22];
        this.tvAssociateClass = (android.widget.TextView) bindings[18];
        this.tvTags = (android.widget.TextView) bindings[14];
        this.tvTime = (android.widget.TextView) bindings[26];
        // The proxy holds the stub until it is inflated; setContainingBinding ties the binding
        // created at inflation back to this one, and executeBindings relies on that link.
        this.viewStub = new ViewStubProxy((ViewStub) bindings[6]);
        this.viewStub.setContainingBinding(this);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value counts as pending; this lock matches the one in
                // executeBindings, so a set and a reset cannot interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // With no layout variables, every id is rejected and false is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change requested during a pass sets
            // them again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the stub's binding only exists once it has been inflated
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }

    /**
     * Inflates into the given parent using the default binding component.
     */
    public static ActPublishNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActPublishNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it.
        return DataBindingUtil.<ActPublishNewBinding>inflate(inflater, R.layout.act_publish_new, root, attachToRoot, bindingComponent);
    }
    public static ActPublishNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActPublishNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the view through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.act_publish_new, null, false), bindingComponent);
    }
    public static ActPublishNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActPublishNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view fails here, including one
        // whose tag a previous binding already cleared to null.
        if (!"layout/act_publish_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor does the view mapping, so each call builds a new binding over the view.
        return new ActPublishNewBinding(bindingComponent, view);
    }
}
