/*
 * Binds the item_home_recommend2 layout, exposing its fifteen ID'd views, including a Guideline,
 * as typed public fields on a ConstraintLayout root. Callers create it through the inflate
 * overloads or by passing an inflated view to bind. bind accepts the view only if it still carries
 * the layout's tag, then runs the constructor. The constructor maps the tree once and marks itself
 * dirty. The layout binds no data, so rebinding does nothing beyond resetting the single dirty
 * flag that hasPendingBindings reports.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class ItemHomeRecommend2Binding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource ID to array slot. Slot 0 belongs to the root, and the fifteen children take slots 1
     * through 15, which gives the array length of 16 used in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.thumb, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.bt_fasong, 4);
        sViewsWithIds.put(R.id.more, 5);
        sViewsWithIds.put(R.id.comment_count, 6);
        sViewsWithIds.put(R.id.bt_pinglun, 7);
        sViewsWithIds.put(R.id.dianzan_count, 8);
        sViewsWithIds.put(R.id.bt_dianzan, 9);
        sViewsWithIds.put(R.id.head, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.guanzhu, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.name, 14);
        sViewsWithIds.put(R.id.guideline, 15);
    }
    /**
     * Pending-rebind bits, read and written only under this object's monitor. The initial -1L is
     * replaced by 0x1 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView back;
    public final android.widget.ImageView btDianzan;
    public final android.widget.ImageView btFasong;
    public final android.widget.ImageView btPinglun;
    public final android.widget.TextView commentCount;
    public final android.widget.FrameLayout container;
    public final android.widget.TextView content;
    public final android.widget.TextView dianzanCount;
    public final android.widget.TextView guanzhu;
    public final android.support.constraint.Guideline guideline;
    public final android.widget.ImageView head;
    public final android.widget.TextView line1;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.widget.ImageView more;
    public final android.widget.TextView name;
    public final android.widget.ImageView thumb;

    public ItemHomeRecommend2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Scans the tree under root once, placing root at index 0 and each ID'd child at its
        // mapped index. An ID missing from the layout leaves that index, and its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[3];
        this.btDianzan = (android.widget.ImageView) bindings[9];
        this.btFasong = (android.widget.ImageView) bindings[4];
        this.btPinglun = (android.widget.ImageView) bindings[7];
        this.commentCount = (android.widget.TextView) bindings[6];
        this.container = (android.widget.FrameLayout) bindings[1];
        this.content = (android.widget.TextView) bindings[13];
        this.dianzanCount = (android.widget.TextView) bindings[8];
        this.guanzhu = (android.widget.TextView) bindings[12];
        this.guideline = (android.support.constraint.Guideline) bindings[15];
        this.head = (android.widget.ImageView) bindings[10];
        this.line1 = (android.widget.TextView) bindings[11];
        // The root's plain tag held the layout marker checked in bind. Nulling it means this view
        // can no longer pass that check a second time.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more = (android.widget.ImageView) bindings[5];
        this.name = (android.widget.TextView) bindings[14];
        this.thumb = (android.widget.ImageView) bindings[2];
        // Stores the binding on the root under a keyed tag, where DataBindingUtil.getBinding looks
        // it up.
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock covers hasPendingBindings and executeBindings, keeping the flag consistent
        // across them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind has been requested but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so any ID returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero atomically under the lock. There are no expressions to evaluate,
        // so no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemHomeRecommend2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates and builds the binding. The parent supplies LayoutParams even when
     * attachToRoot is false.
     */
    public static ItemHomeRecommend2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHomeRecommend2Binding)DataBindingUtil.<ItemHomeRecommend2Binding>inflate(inflater, R.layout.item_home_recommend2, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeRecommend2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommend2Binding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means root layout params are discarded. The result still passes through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.item_home_recommend2, null, false), bindingComponent);
    }
    public static ItemHomeRecommend2Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeRecommend2Binding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A null tag, another layout's tag, or a root already bound (its tag cleared) throws here.
        if (!"layout/item_home_recommend2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeRecommend2Binding(bindingComponent, view);
    }
}
