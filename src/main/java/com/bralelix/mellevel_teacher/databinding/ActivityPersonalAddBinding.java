/*
 * Holds typed references to the views of the activity_personal_add layout and wires one click
 * handler on back that calls NoticeViewmodle.backClick. The binding accepts no variables. After
 * construction, the dirty mask is 0x1, set by invalidateAll and consumed by executeBindings, which
 * attaches the listener. The constructor maps the views, creates the listener and then
 * invalidates, so the listener is in place by the first pass of executeBindings. The static
 * inflate and bind methods check the layout tag before constructing.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;

public class ActivityPersonalAddBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 6 come from ids. Slot 0 is the root, and slot 1 is back, which has no entry
        // here; mapBindings finds it through its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_tilte, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.jiantou, 4);
        sViewsWithIds.put(R.id.add, 5);
        sViewsWithIds.put(R.id.ln_class_manager, 6);
    }

    public final ImageView add;
    public final ImageView back;
    /**
     * Routes clicks back into _internalCallbackOnClick with source id 1.
     */
    private final android.view.View.OnClickListener mCallback;
    public final ImageView jiantou;
    public final LinearLayout lnClassManager;
    @NonNull
    private final LinearLayout rootView;
    public final RelativeLayout rlTilte;
    public final TextView title;
    private long mDirtyFlags = -1L;

    public ActivityPersonalAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root, back, and the five ids above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.add = (ImageView) bindings[5];
        this.back = (ImageView) bindings[1];
        // back's tag only served the mapping step, so it is cleared here, like the root's below.
        this.back.setTag(null);
        this.jiantou = (ImageView) bindings[4];
        this.lnClassManager = (LinearLayout) bindings[6];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.rlTilte = (RelativeLayout) bindings[2];
        this.title = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Must come after mCallback is assigned, because the rebind it requests reads mCallback in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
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
        // No variable ids are handled, so every call returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps out the mask under the lock so bits set later are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll. The listener is therefore attached on the first
        // pass and again after each full invalidation, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            this.back.setOnClickListener(mCallback);
        }
    }
    @NonNull
    public static ActivityPersonalAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalAddBinding)DataBindingUtil.<ActivityPersonalAddBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_personal_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the result through bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_personal_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonalAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_personal_add carries this tag. Any other view, or a null tag,
        // throws a RuntimeException.
        if (!"layout/activity_personal_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalAddBinding(bindingComponent, view);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        NoticeViewmodle.backClick();
    }
}
