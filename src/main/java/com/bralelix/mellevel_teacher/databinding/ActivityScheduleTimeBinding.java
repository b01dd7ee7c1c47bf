/*
 * Connects the schedule-time screen layout to a VMScheduleTime view model. The constructor
 * resolves the layout's views into fields, and the static inflate and bind helpers produce
 * instances. Five clickable views (back, confirm, publish time, before tips and after tips) each
 * get an OnClickListener. Each listener carries a source id that _internalCallbackOnClick maps to
 * one view-model method. Dirty bits, guarded by the instance lock, decide when executeBindings
 * attaches those listeners.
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
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notification.viewmodel.VMScheduleTime;

public class ActivityScheduleTimeBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 12 come from these ids. Slots 0 to 5 hold the root and the five clickable
        // views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_time_right_indicator, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.iv_before_tips_right_indicator, 9);
        sViewsWithIds.put(R.id.tv_before_tips_time, 10);
        sViewsWithIds.put(R.id.iv_after_tips_right_indicator, 11);
        sViewsWithIds.put(R.id.tv_after_tips_time, 12);
    }
    // views
    @NonNull
    public final ImageView ivAfterTipsRightIndicator;
    @NonNull
    public final ImageView ivBeforeTipsRightIndicator;
    @NonNull
    public final ImageView ivGoBack;
    @NonNull
    public final ImageView ivTimeRightIndicator;


    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvAfterTips;
    @NonNull
    public final TextView tvAfterTipsTime;
    @NonNull
    public final TextView tvBeforeTips;
    @NonNull
    public final TextView tvBeforeTipsTime;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvPublishTime;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;


    // variables
    @Nullable
    private VMScheduleTime mScheduleTime;
    // listeners
    private final OnClickListener mCallback7;
    private final OnClickListener mCallback8;
    private final OnClickListener mCallback5;
    private final OnClickListener mCallback6;
    private final OnClickListener mCallback4;
    
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Resolves slots 0 to 12 into fields, then builds the listeners. Their field numbers differ
     * from the source ids they carry: mCallback5 is id 1 (back), mCallback4 is id 2 (confirm),
     * mCallback7 is id 3 (publish time), mCallback8 is id 4 (before tips) and mCallback6 is id 5
     * (after tips). executeBindings pairs listeners with views by field, while
     * _internalCallbackOnClick dispatches by id.
     */
    public ActivityScheduleTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: one more than the highest index, 12 for tvAfterTipsTime.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivAfterTipsRightIndicator = (ImageView) bindings[11];
        this.ivBeforeTipsRightIndicator = (ImageView) bindings[9];
        this.ivGoBack = (ImageView) bindings[1];
        this.ivGoBack.setTag(null);
        this.ivTimeRightIndicator = (ImageView) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAfterTips = (TextView) bindings[5];
        this.tvAfterTips.setTag(null);
        this.tvAfterTipsTime = (TextView) bindings[12];
        this.tvBeforeTips = (TextView) bindings[4];
        this.tvBeforeTips.setTag(null);
        this.tvBeforeTipsTime = (TextView) bindings[10];
        this.tvConfirm = (TextView) bindings[2];
        this.tvConfirm.setTag(null);
        this.tvPublishTime = (TextView) bindings[3];
        this.tvPublishTime.setTag(null);
        this.tvTime = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Leaves only bit 0x2 set, so the next pass attaches the listeners. It also replaces the
     * initial -1 and drops any pending 0x1 from setScheduleTime.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending, starting with 0x2 right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 102, the id setScheduleTime announces, and returns false for any other id. A
     * value under id 102 that is not a VMScheduleTime throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 102 :
                setScheduleTime((VMScheduleTime) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the value first, then marks bit 0x1 and requests a rebind. Null is accepted and turns
     * every click into a no-op.
     */
    public void setScheduleTime(@Nullable VMScheduleTime ScheduleTime) {
        this.mScheduleTime = ScheduleTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Nullable
    public VMScheduleTime getScheduleTime() {
        return mScheduleTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a change during the pass schedules another
     * pass. Only bit 0x2 does work here. A new view model alone attaches nothing, because the
     * callbacks read mScheduleTime at click time. This screen has no view stub, so nothing else is
     * refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VMScheduleTime scheduleTime = mScheduleTime;
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivGoBack.setOnClickListener(mCallback5);
            this.tvAfterTips.setOnClickListener(mCallback6);
            this.tvBeforeTips.setOnClickListener(mCallback8);
            this.tvConfirm.setOnClickListener(mCallback4);
            this.tvPublishTime.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // scheduleTime != null
        boolean scheduleTimeJavaLangObjectNull = false;
        // scheduleTime
        VMScheduleTime scheduleTime = mScheduleTime;

        // The view model was read once into a local above, so it cannot turn null between the
        // check and the call. Ids outside 1 to 5 have no effect. Example: tapping the publish-time
        // view fires mCallback7 with id 3, which calls chooseTime.
        switch(sourceId) {
            // Back button; the tap is dropped when no view model is set.
            case 1: {
                // scheduleTime != null
                scheduleTimeJavaLangObjectNull = (scheduleTime) != (null);
                if (scheduleTimeJavaLangObjectNull) {
                    // scheduleTime.finishGoBack()
                    scheduleTime.finishGoBack();
                }
                break;
            }
            // Confirm view.
            case 2: {
                // scheduleTime != null
                scheduleTimeJavaLangObjectNull = (scheduleTime) != (null);
                if (scheduleTimeJavaLangObjectNull) {
                    // scheduleTime.confirm()
                    scheduleTime.confirm();
                }
                break;
            }
            case 3: {
                // scheduleTime != null
                scheduleTimeJavaLangObjectNull = (scheduleTime) != (null);
                if (scheduleTimeJavaLangObjectNull) {
                    // scheduleTime.chooseTime()
                    scheduleTime.chooseTime();
                }
                break;
            }
            // Before-tips view.
            case 4: {
                // scheduleTime != null
                scheduleTimeJavaLangObjectNull = (scheduleTime) != (null);
                if (scheduleTimeJavaLangObjectNull) {
                    // scheduleTime.beforeTips()
                    scheduleTime.beforeTips();
                }
                break;
            }
            // After-tips view.
            case 5: {
                // scheduleTime != null
                scheduleTimeJavaLangObjectNull = (scheduleTime) != (null);
                if (scheduleTimeJavaLangObjectNull) {
                    // scheduleTime.afterTips()
                    scheduleTime.afterTips();
                }
                break;
            }
        }
    }
    /**
     * Uses the app-wide default binding component.
     */
    @NonNull
    public static ActivityScheduleTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScheduleTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScheduleTimeBinding)DataBindingUtil.<ActivityScheduleTimeBinding>inflate(inflater, R.layout.activity_schedule_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityScheduleTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and routes through bind, so the tag check still runs.
     */
    @NonNull
    public static ActivityScheduleTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_schedule_time, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityScheduleTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws when the view's tag is not this layout's marker, naming the tag found, so a view of
     * another layout never gets mapped onto these fields.
     */
    @NonNull
    public static ActivityScheduleTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_schedule_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScheduleTimeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): scheduleTime
        flag 1 (0x2L): null
    flag mapping end*/
}
