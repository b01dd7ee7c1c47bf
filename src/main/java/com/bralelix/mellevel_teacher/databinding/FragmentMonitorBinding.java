/*
 * Connects the fragment_monitor layout, which has no variables. Its only binding work is attaching
 * two click listeners on the first pass. A click on backIcon calls NoticeViewmodle.backClick, and
 * a click on addClass calls ClassViewModle.addClass. Both go through _internalCallbackOnClick and
 * pass no view or state. inflate and bind create the binding, and bind first checks the root
 * view's tag.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;

public class FragmentMonitorBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 3–10 with views found by id alone. Slots 0–2 are tagged views, whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ln_boby, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.iv2, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.iv1, 8);
        sViewsWithIds.put(R.id.tv3, 9);
        sViewsWithIds.put(R.id.iv3, 10);
    }

    @NonNull
    public final ImageView addClass;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ConstraintLayout lnBoby;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    /**
     * Only bit 0x1 is used, meaning the listeners still need to be attached.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backIcon;
    /**
     * Source id 1, attached to backIcon.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback129;
    /**
     * Source id 2, attached to addClass.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback130;

    public FragmentMonitorBinding(@Nullable final android.databinding.DataBindingComponent bindingComponent, @Nullable final View root) {
        // The 0 reserves no observable-field slots, since nothing is observed.
        super(bindingComponent, root, 0);

        // Fills 11 slots (0–10) in one walk of the view tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addClass = (ImageView) bindings[2];
        this.addClass.setTag(null);
        this.iv1 = (ImageView) bindings[8];
        this.iv2 = (ImageView) bindings[6];
        this.iv3 = (ImageView) bindings[10];
        this.lnBoby = (ConstraintLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.title = (TextView) bindings[3];
        this.tv1 = (TextView) bindings[7];
        this.tv2 = (TextView) bindings[5];
        this.tv3 = (TextView) bindings[9];
        setRootTag(root);
        // listeners
        mCallback129 = new OnClickListener(this, 1);
        mCallback130 = new OnClickListener(this, 2);
        // Called after the callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single first-pass bit, which is the only bit executeBindings tests.
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        // No id matches, so every call returns false and stores nothing.
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so this always returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a later invalidateAll sets the bit again
        // for a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, so listeners are attached on that pass and not on others.
        if ((dirtyFlags & 0x1L) != 0) {

            this.addClass.setOnClickListener(mCallback130);
            this.backIcon.setOnClickListener(mCallback129);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Both targets call static methods, so clicks need no variables. The clicked view argument
        // is ignored, and any other id does nothing.
        switch (sourceId) {
            case 1: {

                com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle.backClick();
                break;
            }
            case 2: {

                com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle.addClass();
                break;
            }
        }
    }

    @NonNull
    public static FragmentMonitorBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMonitorBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot,
                                                 @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMonitorBinding>inflate(inflater, R.layout.fragment_monitor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMonitorBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMonitorBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then runs bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_monitor, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMonitorBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMonitorBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must still carry "layout/fragment_monitor_0", or a RuntimeException reports the
        // tag it found. The constructor clears that tag, so a second bind on the same view fails.
        if (!"layout/fragment_monitor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMonitorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
