/*
 * Connects the publish-notification screen layout to a VMPublishNotification view model. The
 * constructor resolves the layout's views into public fields once, and the static inflate and bind
 * helpers are the ways to get an instance. Clicks on the target, viewPort and publish rows go
 * through three OnClickListener objects to _internalCallbackOnClick, which forwards each click to
 * the view model held at that moment. Dirty bits, guarded by locking on the instance, record what
 * must be reapplied; executeBindings consumes them, attaches the click listeners and refreshes any
 * binding inflated from the view stub.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notification.viewmodel.VMPublishNotification;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityPublishNotificationBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array the constructor reads. Slots 4 to
        // 23 come from here, while slots 0 to 3 hold the root and the three clickable rows, whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.et_content, 7);
        sViewsWithIds.put(R.id.viewStub, 8);
        sViewsWithIds.put(R.id.iv_target, 9);
        sViewsWithIds.put(R.id.tv_target, 10);
        sViewsWithIds.put(R.id.iv_target_indicator, 11);
        sViewsWithIds.put(R.id.targer_content, 12);
        sViewsWithIds.put(R.id.iv_viewPort, 13);
        sViewsWithIds.put(R.id.tv_viewPort, 14);
        sViewsWithIds.put(R.id.iv_viewPort_indicator, 15);
        sViewsWithIds.put(R.id.viewPort_content, 16);
        sViewsWithIds.put(R.id.iv_publish, 17);
        sViewsWithIds.put(R.id.tv_publish_schedule, 18);
        sViewsWithIds.put(R.id.iv_publish_indicator, 19);
        sViewsWithIds.put(R.id.publish_content, 20);
        sViewsWithIds.put(R.id.progressview, 21);
        sViewsWithIds.put(R.id.bt_refreshtoken, 22);
        sViewsWithIds.put(R.id.progressbar, 23);
    }
    // views
    @NonNull
    public final TextView btRefreshtoken;
    @NonNull
    public final AutoRelativeLayout content;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final ImageView ivPublish;
    @NonNull
    public final ImageView ivPublishIndicator;
    @NonNull
    public final ImageView ivTarget;
    @NonNull
    public final ImageView ivTargetIndicator;
    @NonNull
    public final ImageView ivViewPort;
    @NonNull
    public final ImageView ivViewPortIndicator;


    /**
     * Slot 0 of the bindings array; callers reach the root through getRoot() rather than this
     * private field.
     */
    private final AutoLinearLayout rootLayout;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final LinearLayout progressview;
    @NonNull
    public final AutoRelativeLayout publish;
    @NonNull
    public final TextView publishContent;
    @NonNull
    public final TextView targerContent;
    @NonNull
    public final AutoRelativeLayout target;
    @NonNull
    public final TextView tvPublishSchedule;
    @NonNull
    public final TextView tvTarget;
    @NonNull
    public final TextView tvViewPort;
    @NonNull
    public final View viewLine;
    @NonNull
    public final AutoRelativeLayout viewPort;
    @NonNull
    public final TextView viewPortContent;
    /**
     * Wraps the ViewStub at slot 8; once the stub is inflated, its layout's binding is refreshed
     * in every executeBindings pass.
     */
    @NonNull
    public final ViewStubProxy viewStub;


    // variables
    @Nullable
    private VMPublishNotification mPublishNotification;
    // listeners
    private final OnClickListener mCallback1;
    private final OnClickListener mCallback2;
    private final OnClickListener mCallback3;
    
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Expects a view already tagged as this layout (see bind). It fills every view field, links
     * the stub proxy and builds the listeners before invalidateAll, so the first binding pass
     * finds the listeners ready. The second OnClickListener argument is the source id passed back
     * on a click: 1 for target, 2 for viewPort and 3 for publish.
     */
    public ActivityPublishNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 is the array size: one more than the highest slot used, 23 for the progress bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btRefreshtoken = (TextView) bindings[22];
        this.content = (AutoRelativeLayout) bindings[4];
        this.etContent = (EditText) bindings[7];
        this.etTitle = (EditText) bindings[5];
        this.ivPublish = (ImageView) bindings[17];
        this.ivPublishIndicator = (ImageView) bindings[19];
        this.ivTarget = (ImageView) bindings[9];
        this.ivTargetIndicator = (ImageView) bindings[11];
        this.ivViewPort = (ImageView) bindings[13];
        this.ivViewPortIndicator = (ImageView) bindings[15];
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressbar = (ProgressBar) bindings[23];
        this.progressview = (LinearLayout) bindings[21];
        this.publish = (AutoRelativeLayout) bindings[3];
        this.publish.setTag(null);
        this.publishContent = (TextView) bindings[20];
        this.targerContent = (TextView) bindings[12];
        this.target = (AutoRelativeLayout) bindings[1];
        this.target.setTag(null);
        this.tvPublishSchedule = (TextView) bindings[18];
        this.tvTarget = (TextView) bindings[10];
        this.tvViewPort = (TextView) bindings[14];
        this.viewLine = (View) bindings[6];
        this.viewPort = (AutoRelativeLayout) bindings[2];
        this.viewPort.setTag(null);
        this.viewPortContent = (TextView) bindings[16];
        this.viewStub = new ViewStubProxy((ViewStub) bindings[8]);
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, the bit that attaches click listeners. This also replaces the
     * starting value of -1 and drops a pending 0x1; the rebind request then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is pending. For example, after construction the flags are 0x2, so
     * this stays true until the first binding pass clears them.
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
     * Accepts only variable id 96, the same id setPublishNotification announces. Any other id
     * returns false. A value under id 96 that is not a VMPublishNotification fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 96 :
                setPublishNotification((VMPublishNotification) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the view model before raising bit 0x1, so the pass triggered by the rebind request
     * sees the new value. Null is allowed and turns every click into a no-op.
     */
    public void setPublishNotification(@Nullable VMPublishNotification PublishNotification) {
        this.mPublishNotification = PublishNotification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Nullable
    public VMPublishNotification getPublishNotification() {
        return mPublishNotification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change made during the pass marks a new
     * pass instead of being lost. Only bit 0x2 attaches the listeners. A new view model alone
     * (0x1) reattaches nothing, because the callbacks read mPublishNotification at click time.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VMPublishNotification publishNotification = mPublishNotification;
        if ((dirtyFlags & 0x2L) != 0) {
            this.publish.setOnClickListener(mCallback3);
            this.target.setOnClickListener(mCallback1);
            this.viewPort.setOnClickListener(mCallback2);
        }
        // The stub has a binding only after it has been inflated, so this refresh is skipped until
        // then.
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // publishNotification
        VMPublishNotification publishNotification = mPublishNotification;
        // publishNotification != null
        boolean publishNotificationJavaLangObjectNull = false;

        // The view model was read once into a local above, so another thread's setter cannot turn
        // it null between the check and the call. Ids other than 1, 2 and 3 do nothing.
        switch(sourceId) {
            // Target row: calls skipTarget, or drops the click when no view model is set.
            case 1: {
                // publishNotification != null
                publishNotificationJavaLangObjectNull = (publishNotification) != (null);
                if (publishNotificationJavaLangObjectNull) {
                    // publishNotification.skipTarget()
                    publishNotification.skipTarget();
                }
                break;
            }
            // viewPort row: calls addVote.
            case 2: {
                // publishNotification != null
                publishNotificationJavaLangObjectNull = (publishNotification) != (null);
                if (publishNotificationJavaLangObjectNull) {
                    // publishNotification.addVote()
                    publishNotification.addVote();
                }
                break;
            }
            // publish row: calls schedulePublish.
            case 3: {
                // publishNotification != null
                publishNotificationJavaLangObjectNull = (publishNotification) != (null);
                if (publishNotificationJavaLangObjectNull) {
                    // publishNotification.schedulePublish()
                    publishNotification.schedulePublish();
                }
                break;
            }
        }
    }
    /**
     * Uses the app-wide default binding component; the four-argument overload lets the caller
     * supply one.
     */
    @NonNull
    public static ActivityPublishNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublishNotificationBinding)DataBindingUtil.<ActivityPublishNotificationBinding>inflate(inflater, R.layout.activity_publish_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then goes through bind so the tag check
     * still runs.
     */
    @NonNull
    public static ActivityPublishNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_publish_notification, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's marker, so a view from another layout is
     * never mapped onto these fields. The exception message includes the tag actually found.
     */
    @NonNull
    public static ActivityPublishNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_publish_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishNotificationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): publishNotification
        flag 1 (0x2L): null
    flag mapping end*/
}
