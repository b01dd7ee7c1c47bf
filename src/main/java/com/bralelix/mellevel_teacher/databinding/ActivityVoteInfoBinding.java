/*
 * Binds a layout to a VMVoteInfo view model and routes clicks on two views to it. Those two views
 * get click listeners that each carry a source id. A click comes back through
 * _internalCallbackOnClick, which reads the current view model and calls deadline for source 1 or
 * remind for source 2. Two dirty bits are kept: 0x1 marks a new view model, and 0x2 marks the pass
 * that attaches the listeners, which invalidateAll sets. Because the listeners read mVoteInfo at
 * click time, replacing the view model needs no listener rebinding. The three views found by id
 * are left for the screen to set up.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notification.viewmodel.VMVoteInfo;
import com.bralelix.mellevel_teacher.view.MyScrollView;

/**
 * Implementing the listener interface lets both click listeners report back to this one object,
 * which tells them apart by source id.
 */
public class ActivityVoteInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_scroll, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        // Ids start at slot 3 because slots 1 and 2 hold the two views that carry click
        // expressions. mapBindings finds those by their layout tags, not by id.
        sViewsWithIds.put(R.id.tv_time, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final MyScrollView myScroll;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTime;
    // variables
    @Nullable
    private VMVoteInfo mVoteInfo;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public ActivityVoteInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // The tags on views 1 and 2 were only markers for mapBindings, so they are cleared once
        // the views are held.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.myScroll = (MyScrollView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.tvTime = (TextView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit executeBindings tests before attaching listeners. A
                // pending 0x1 is overwritten, but executeBindings reads nothing from the view
                // model.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // BR.voteInfo is the only id accepted, and its value must be a VMVoteInfo or the cast
        // throws. Any other id returns false.
        if (BR.voteInfo == variableId) {
            setVoteInfo((VMVoteInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVoteInfo(@Nullable VMVoteInfo VoteInfo) {
        // Stored before the rebind request, so the very next click already uses the new model.
        // Null is allowed and makes both clicks do nothing.
        this.mVoteInfo = VoteInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the voteInfo property changed.
        notifyPropertyChanged(BR.voteInfo);
        // Schedules a pass, but with only 0x1 set that pass attaches nothing; the listeners from
        // the first pass stay in place.
        super.requestRebind();
    }
    @Nullable
    public VMVoteInfo getVoteInfo() {
        return mVoteInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, then tested outside it. The listeners
        // are attached only when the snapshot holds 0x2. For example, the constructor gives 0x2
        // and setVoteInfo before the first pass gives 0x3, and both attach. setVoteInfo alone
        // later gives 0x1 and skips the block.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when each listener was created in the constructor. An id
        // other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // voteInfo
                VMVoteInfo voteInfo = mVoteInfo;
                // voteInfo != null
                boolean voteInfoJavaLangObjectNull = false;


                // A click while no view model is set is ignored rather than throwing.
                voteInfoJavaLangObjectNull = (voteInfo) != (null);
                if (voteInfoJavaLangObjectNull) {


                    // Source 1 is the listener on mboundView1.
                    voteInfo.deadline();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // voteInfo
                VMVoteInfo voteInfo = mVoteInfo;
                // voteInfo != null
                boolean voteInfoJavaLangObjectNull = false;


                voteInfoJavaLangObjectNull = (voteInfo) != (null);
                if (voteInfoJavaLangObjectNull) {


                    // Source 2 is the listener on mboundView2, under the same null rule as source
                    // 1.
                    voteInfo.remind();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voteInfo
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityVoteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVoteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding from the layout id and attaches the view to root
        // only if attachToRoot is true.
        return DataBindingUtil.<ActivityVoteInfoBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_vote_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVoteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVoteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_* attributes are ignored. The result goes through
        // the tag check in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_vote_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVoteInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVoteInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout throws here, as does a root already bound once,
        // whose tag the constructor cleared.
        if (!"layout/activity_vote_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVoteInfoBinding(bindingComponent, view);
    }
}
