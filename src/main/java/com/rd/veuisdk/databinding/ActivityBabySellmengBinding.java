/*
 * Gives typed access to the views of the activity_baby_sellmeng layout, including a root
 * ConstraintLayout, two PreviewFrameLayout containers and an RdExoPlayerView. Every inflate and
 * bind path ends in the constructor. The constructor walks the root view once, stores the matched
 * views in a 21-slot array, and copies each slot into its field. No layout variables exist, so
 * setVariable and onFieldChange return false, and a rebind only resets the dirty flags. The tag
 * check in bind stops the class from wrapping the view tree of any other layout.
 */
package com.rd.veuisdk.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.rd.veuisdk.R;

public class ActivityBabySellmengBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 20 in the order the ids are registered here; slot 0 belongs to
     * the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bac_title, 1);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.btnLeft, 2);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.pic, 4);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.contentFrame, 5);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.previewFrame, 6);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.exoPlayer, 7);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.aeTvTitle, 8);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.price, 9);
        sViewsWithIds.put(R.id.state, 10);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.tv_state, 11);
        sViewsWithIds.put(R.id.ic_gouwuche, 12);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.purchase_num, 13);
        sViewsWithIds.put(R.id.ic_shiyongcishu, 14);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.shiyongcishu_num, 15);
        sViewsWithIds.put(R.id.tishi, 16);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.ziyuan1, 17);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.ziyuan2, 18);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.ziyuan3, 19);
        sViewsWithIds.put(com.bralelix.mellevel_teacher.R.id.btnPreview, 20);
    }
    /**
     * With all bits set at creation, a binding counts as pending until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView aeTvTitle;
    public final android.widget.TextView bacTitle;
    public final android.widget.ImageView btnLeft;
    public final android.widget.TextView btnPreview;
    public final com.rd.lib.ui.PreviewFrameLayout contentFrame;
    public final com.rd.veuisdk.ui.exoplayer.RdExoPlayerView exoPlayer;
    public final android.widget.ImageView icGouwuche;
    public final android.widget.ImageView icShiyongcishu;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.widget.ImageView pic;
    public final com.rd.lib.ui.PreviewFrameLayout previewFrame;
    public final android.widget.TextView price;
    public final android.widget.TextView purchaseNum;
    public final android.widget.TextView shiyongcishuNum;
    public final android.widget.LinearLayout state;
    public final android.widget.TextView tishi;
    public final android.widget.TextView tvState;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView ziyuan1;
    public final android.widget.TextView ziyuan2;
    public final android.widget.TextView ziyuan3;

    public ActivityBabySellmengBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 21 slots are the root plus the 20 registered ids, so the highest index read below is
        // 20.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order: aeTvTitle reads slot 8 while bacTitle
        // reads slot 1.
        this.aeTvTitle = (android.widget.TextView) bindings[8];
        this.bacTitle = (android.widget.TextView) bindings[1];
        this.btnLeft = (android.widget.ImageView) bindings[2];
        this.btnPreview = (android.widget.TextView) bindings[20];
        this.contentFrame = (com.rd.lib.ui.PreviewFrameLayout) bindings[5];
        this.exoPlayer = (com.rd.veuisdk.ui.exoplayer.RdExoPlayerView) bindings[7];
        this.icGouwuche = (android.widget.ImageView) bindings[12];
        this.icShiyongcishu = (android.widget.ImageView) bindings[14];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the root's plain tag, which bind has already compared with the layout name.
        this.mboundView0.setTag(null);
        this.pic = (android.widget.ImageView) bindings[4];
        this.previewFrame = (com.rd.lib.ui.PreviewFrameLayout) bindings[6];
        this.price = (android.widget.TextView) bindings[9];
        this.purchaseNum = (android.widget.TextView) bindings[13];
        this.shiyongcishuNum = (android.widget.TextView) bindings[15];
        this.state = (android.widget.LinearLayout) bindings[10];
        this.tishi = (android.widget.TextView) bindings[16];
        this.tvState = (android.widget.TextView) bindings[11];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.ziyuan1 = (android.widget.TextView) bindings[17];
        this.ziyuan2 = (android.widget.TextView) bindings[18];
        this.ziyuan3 = (android.widget.TextView) bindings[19];
        setRootTag(root);
        // Sets bit 0 and schedules a rebind, so the first pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so it
        // never sees a half-written long.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Refuses any variable id, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step; no view property depends on them, so
        // nothing else runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityBabySellmengBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, as does each other overload that takes none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBabySellmengBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build the binding, attaching the result to
        // root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityBabySellmengBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_baby_sellmeng, root, attachToRoot, bindingComponent);
    }
    public static ActivityBabySellmengBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBabySellmengBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are generated for the root view,
        // then runs the tag check in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_baby_sellmeng, null, false), bindingComponent);
    }
    public static ActivityBabySellmengBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBabySellmengBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that quotes the actual tag, for example for the root of
        // dialog_pay, or for an untagged view, where the message ends in null.
        if (!"layout/activity_baby_sellmeng_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBabySellmengBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
