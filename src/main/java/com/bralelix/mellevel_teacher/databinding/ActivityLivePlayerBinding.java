/*
 * Binds the activity_live_player layout: it keeps references to the title bar, the title text and
 * the record button. Clicks on the back image go to LiveViewModle.backClick() and clicks on the
 * record button go to LiveViewModle.record(); both are static methods. The constructor maps five
 * view slots, creates two click listeners that share this object as their target and differ only
 * by source id, and then marks the binding dirty. The first binding pass attaches those listeners.
 * Each click comes back through _internalCallbackOnClick, which picks the action by source id.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.live.viewmodle.LiveViewModle;

@SuppressWarnings("unchecked")
public class ActivityLivePlayerBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the title bar and the title text are found by id, at slots 3 and 4. Slots 1 and 2
        // hold the back image and the record button, which the constructor reads without an id
        // entry.
        sViewsWithIds.put(R.id.ln_title, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    public final RelativeLayout lnTitle;
    private final LinearLayout rootLayout;
    @NonNull
    public final Button record;
    @NonNull
    public final TextView title;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Has source id 1, is attached to backImageView, and ends in LiveViewModle.backClick().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final ImageView backImageView;

    public ActivityLivePlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lnTitle = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImageView = (ImageView) bindings[1];
        // Clears the tags on the back image and the record button after mapping, the same way the
        // root's tag is cleared.
        this.backImageView.setTag(null);
        this.record = (Button) bindings[2];
        this.record.setTag(null);
        this.title = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // The listeners are created first so that they are non-null when the pass scheduled here
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and executeBindings checks it before attaching the
                // listeners.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every variable id is refused.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and zeroes them under the lock, so an invalidation
            // that arrives during the pass leaves its flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are set only when the root flag was dirty, for example after the
        // constructor's invalidateAll. A later pass with zero flags leaves them as they are.
        if ((dirtyFlags & 0x1L) != 0) {
            this.backImageView.setOnClickListener(mCallback1);
            this.record.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source ids match those given to the OnClickListener instances in the constructor,
        // and an unknown id does nothing. The clicked view argument is not used, and both actions
        // are static calls, so no view model instance is needed.
        switch(sourceId) {
            case 1: {
                LiveViewModle.backClick();
                break;
            }
            case 2: {
                LiveViewModle.record();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout into the optional parent and
        // returns a binding of this type.
        return (ActivityLivePlayerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_live_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the marker-tag check in bind.
        return bind(inflater.inflate(R.layout.activity_live_player, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLivePlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLivePlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker and reports the tag it found.
        if (!"layout/activity_live_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLivePlayerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
