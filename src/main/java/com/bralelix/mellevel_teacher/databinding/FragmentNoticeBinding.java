/*
 * Binds the notice fragment layout, which has no variables, and wires clicks on two views to
 * static NoticeViewmodle handlers. invalidateAll sets the single dirty bit, and executeBindings
 * clears it and attaches both click listeners. Each click reaches _internalCallbackOnClick with
 * its callback's source id.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

public class FragmentNoticeBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView add;
    public final LinearLayout lnBoby;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    public final TextView read;
    public final RadioGroup rgType;
    public final TextView title;
    public final RadioButton typeRead;
    public final RadioButton typeUnread;
    /**
     * mCallback39 carries source id 2 and is attached to add. mCallback38 carries id 1 and is
     * attached to the image view in slot 1.
     */
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback38;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.read, 4);
        sViewsWithIds.put(R.id.rg_type, 5);
        sViewsWithIds.put(R.id.type_unread, 6);
        sViewsWithIds.put(R.id.type_read, 7);
        sViewsWithIds.put(R.id.ln_boby, 8);
    }

    /**
     * The superclass is given zero observed local fields, since nothing here is observed. The
     * views in slots 0 to 2 have their tags cleared so that setRootTag can take over the root's
     * tag.
     */
    public FragmentNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.add = (TextView) bindings[2];
        this.add.setTag(null);
        this.lnBoby = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.read = (TextView) bindings[4];
        this.rgType = (RadioGroup) bindings[5];
        this.title = (TextView) bindings[3];
        this.typeRead = (RadioButton) bindings[7];
        this.typeUnread = (RadioButton) bindings[6];
        setRootTag(root);
        // Both callbacks are created before invalidateAll, so the first pass has listeners to
        // attach.
        this.mCallback39 = new OnClickListener(this, 2);
        this.mCallback38 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 1 is the only dirty bit this binding uses.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout has no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no change from outside ever schedules a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 1 is set only by invalidateAll, and when it is set both listeners are attached. A pass
     * with no bits set does nothing.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((1 & dirtyFlags) != 0) {
            this.add.setOnClickListener(this.mCallback39);
            this.mboundView1.setOnClickListener(this.mCallback38);
        }
    }

    /**
     * Source 1 calls backClick and source 2 calls publish. Both are static and ignore the clicked
     * view, and an unknown source id is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                NoticeViewmodle.backClick();
                return;
            case 2:
                NoticeViewmodle.publish();
                return;
            default:
                return;
        }
    }

    public static FragmentNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, inflation goes through DataBindingUtil so attachToRoot is honoured.
     */
    public static FragmentNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_notice, root, attachToRoot, bindingComponent);
    }

    public static FragmentNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then checks the root tag through bind.
     */
    public static FragmentNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_notice, null, false), bindingComponent);
    }

    public static FragmentNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view without this layout's root tag, including one with a null tag, throws
     * RuntimeException naming the tag found.
     */
    public static FragmentNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_notice_0".equals(view.getTag())) {
            return new FragmentNoticeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
