/*
 * Wires the class-manager screen's views to fields and sends clicks on the back arrow to
 * NoticeViewmodle.backClick(). The constructor finds every view in one pass and then calls
 * invalidateAll, which schedules executeBindings. That later pass attaches the click listener; the
 * listener then calls back into this class. The layout takes no bindable variables, so the single
 * dirty bit only records that this first pass is still owed.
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

public class ActivityClassManagerBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry an ID get the array slots 2 to 6 given here; slots 0 and 1 (the root
        // and the back arrow) are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_tilte, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.jiantou, 4);
        sViewsWithIds.put(R.id.add, 5);
        sViewsWithIds.put(R.id.ln_class_manager, 6);
    }

    public final ImageView add;
    public final ImageView back;
    public final ImageView jiantou;
    public final LinearLayout lnClassManager;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlTilte;
    public final TextView title;
    private final android.view.View.OnClickListener mCallback251;
    /**
     * Starts with every bit set, so hasPendingBindings is already true while the constructor runs;
     * invalidateAll then narrows it to the one bit that executeBindings checks.
     */
    private long mDirtyFlags = -1L;

    public ActivityClassManagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One walk of the view tree fills 7 slots, numbered by binding tag or by sViewsWithIds;
        // the casts below depend on that numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.add = (ImageView) bindings[5];
        this.back = (ImageView) bindings[1];
        // Clears the binding tag that mapBindings used to find the view, so the tag is free again.
        this.back.setTag(null);
        this.jiantou = (ImageView) bindings[4];
        this.lnClassManager = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTilte = (RelativeLayout) bindings[2];
        this.title = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        this.mCallback251 = new OnClickListener(this, 1);
        // Until the rebind this schedules has run, the back arrow has no click listener, because
        // executeBindings is where it gets attached.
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

    public boolean setVariable(int variableId, Object variable) {
            // The layout declares no variables, so every id is refused with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            this.back.setOnClickListener(mCallback251);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The source id and the clicked view are both ignored; a click always reaches the same
        // static handler.
        NoticeViewmodle.backClick();
    }
    @NonNull
    public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityClassManagerBinding)DataBindingUtil.<ActivityClassManagerBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_class_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so it gets no parent layout params, and it is
        // checked by bind instead of going through DataBindingUtil.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_class_manager, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityClassManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClassManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag; any other view, or one with no tag,
        // makes bind throw instead of building a binding.
        if (!"layout/activity_class_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassManagerBinding(bindingComponent, view);
    }
}
