/*
 * Binds the activity_media_funsdk layout. It shows the current MonitorChannel's name as text and
 * hands its id, as a string, to two image views. It also forwards three button clicks to a
 * MonitorViewmodel. Setters store the variables and set bits in mDirtyFlags, and property changes
 * on a registered MonitorChannel set finer bits through onFieldChange. executeBindings takes and
 * zeroes those bits under the lock and updates only the views whose bits are set. The click
 * handlers read the current view model and channel at the moment of the click.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.view.HeadFrameView;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.videopayer.viewmole.MonitorViewmodel;

@SuppressWarnings("unchecked")
public class ActivityMediaFunsdkBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 7 to 18. Slots 1 to 6 hold the views that the constructor reads without
        // an id entry and whose tags it clears; these are the views that get listeners, images or
        // text.
        sViewsWithIds.put(R.id.rl_video, 7);
        sViewsWithIds.put(R.id.ln_vider_player, 8);
        sViewsWithIds.put(R.id.download_rate, 9);
        sViewsWithIds.put(R.id.load_rate, 10);
        sViewsWithIds.put(R.id.btn_voice, 11);
        sViewsWithIds.put(R.id.seekbar, 12);
        sViewsWithIds.put(R.id.pBar, 13);
        sViewsWithIds.put(R.id.num, 14);
        sViewsWithIds.put(R.id.rl_player, 15);
        sViewsWithIds.put(R.id.ln_exception, 16);
        sViewsWithIds.put(R.id.exception_txt, 17);
        sViewsWithIds.put(R.id.ly_vider_player, 18);
    }
    // views
    @NonNull
    public final ImageView btnVoice;
    @NonNull
    public final ImageView controllerScale;
    @NonNull
    public final TextView downloadRate;
    @NonNull
    public final ImageView exceptionRefresh;
    @NonNull
    public final TextView exceptionTxt;
    @NonNull
    public final HeadFrameView headFrameView;
    @NonNull
    public final LinearLayout lnException;
    @NonNull
    public final LinearLayout lnViderPlayer;
    @NonNull
    public final TextView loadRate;
    @NonNull
    public final RecyclerView lyViderPlayer;
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView channelImageView;
    @NonNull
    private final ImageView playImageView;
    @NonNull
    private final TextView channelNameText;
    @NonNull
    public final TextView num;
    @NonNull
    public final ProgressBar pBar;
    @NonNull
    public final RelativeLayout rlPlayer;
    @NonNull
    public final RelativeLayout rlVideo;
    @NonNull
    public final SeekBar seekbar;
    // variables
    @Nullable
    private PlayerListModle.ChannelListBean mChannelListBean;
    /**
     * Set through setMonitorChannel and observed as local field 1; its name and id feed the views.
     */
    @Nullable
    private MonitorChannel mMonitorChannel;
    /**
     * Read by the three click handlers at click time; while it is null, each click does nothing.
     */
    @Nullable
    private MonitorViewmodel mVideoPlayerViewModle;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1, mCallback2 and mCallback3 carry source ids 1, 2 and 3, which
     * _internalCallbackOnClick handles.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityMediaFunsdkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves two observable slots, matching the cases in onFieldChange:
        // local field 0 is channelListBean and local field 1 is monitorChannel.
        super(bindingComponent, root, 2);
        // Nineteen slots in all: the root at 0, six tagged views at 1 to 6, and twelve views found
        // by id at 7 to 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnVoice = (ImageView) bindings[11];
        this.controllerScale = (ImageView) bindings[1];
        this.controllerScale.setTag(null);
        this.downloadRate = (TextView) bindings[9];
        this.exceptionRefresh = (ImageView) bindings[4];
        this.exceptionRefresh.setTag(null);
        this.exceptionTxt = (TextView) bindings[17];
        this.headFrameView = (HeadFrameView) bindings[5];
        this.headFrameView.setTag(null);
        this.lnException = (LinearLayout) bindings[16];
        this.lnViderPlayer = (LinearLayout) bindings[8];
        this.loadRate = (TextView) bindings[10];
        this.lyViderPlayer = (RecyclerView) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.channelImageView = (ImageView) bindings[2];
        this.channelImageView.setTag(null);
        this.playImageView = (ImageView) bindings[3];
        this.playImageView.setTag(null);
        this.channelNameText = (TextView) bindings[6];
        this.channelNameText.setTag(null);
        this.num = (TextView) bindings[14];
        this.pBar = (ProgressBar) bindings[13];
        this.rlPlayer = (RelativeLayout) bindings[15];
        this.rlVideo = (RelativeLayout) bindings[7];
        this.seekbar = (SeekBar) bindings[12];
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // The listeners already exist before the pass scheduled here attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and every mask in executeBindings includes it. This one bit
                // alone makes the next pass attach the listeners and refresh both the name and the
                // id views.
                mDirtyFlags = 0x20L;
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
        // These ids match the values the setters pass to notifyPropertyChanged: 130 for the view
        // model and 77 for the channel. Any other id returns false.
        if (16 == variableId) {
            setChannelListBean((PlayerListModle.ChannelListBean) variable);
        }
        else if (130 == variableId) {
            setVideoPlayerViewModle((MonitorViewmodel) variable);
        }
        else if (77 == variableId) {
            setMonitorChannel((MonitorChannel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannelListBean(@Nullable PlayerListModle.ChannelListBean ChannelListBean) {
        // Only stores the reference. No flag is set, no observer is registered and no rebind is
        // requested, and executeBindings does not read this field.
        this.mChannelListBean = ChannelListBean;
    }
    @Nullable
    public PlayerListModle.ChannelListBean getChannelListBean() {
        return mChannelListBean;
    }
    public void setVideoPlayerViewModle(@Nullable MonitorViewmodel VideoPlayerViewModle) {
        this.mVideoPlayerViewModle = VideoPlayerViewModle;
        // Sets flag 2, which no mask in executeBindings tests. The new model still takes effect,
        // because the click handlers read the field when a click happens.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public MonitorViewmodel getVideoPlayerViewModle() {
        return mVideoPlayerViewModle;
    }
    public void setMonitorChannel(@Nullable MonitorChannel MonitorChannel) {
        // Registers for property changes on the new channel as local field 1, so its change events
        // arrive in onFieldChange. Registration happens before the field is assigned.
        updateRegistration(1, MonitorChannel);
        this.mMonitorChannel = MonitorChannel;
        synchronized(this) {
            // Flag 1 is in both the name mask and the id mask, so the next pass reads both values
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Nullable
    public MonitorChannel getMonitorChannel() {
        return mMonitorChannel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelListBean((PlayerListModle.ChannelListBean) object, fieldId);
            case 1 :
                return onChangeMonitorChannel((MonitorChannel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelListBean(PlayerListModle.ChannelListBean ChannelListBean, int fieldId) {
        // Only fieldId 0 sets flag 0; every other field returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMonitorChannel(MonitorChannel MonitorChannel, int fieldId) {
        // Field 0 sets the channel flag, which refreshes both the name and the id views; field 56
        // sets only the id flag and field 80 only the name flag. Returning true reports that the
        // change concerns this binding, and any other field returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 56: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 80: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed inside the lock, so a change that arrives during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringMonitorChannelName = null;
        java.lang.String stringValueOfMonitorChannelGetId = null;
        com.bralelix.mellevel_teacher.component.videopayer.viewmole.MonitorViewmodel videoPlayerViewModle = mVideoPlayerViewModle;
        com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
        java.lang.Integer monitorChannelId = null;

        // 0x3a is the union of the name mask 0x32 and the id mask 0x2a. Neither flag 2 (the view
        // model) nor flag 0 is in it, so setting those never causes these reads.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                // A null channel leaves the name null.
                if (monitorChannel != null) {
                    // read monitorChannel.name
                    stringMonitorChannelName = monitorChannel.getName();
                }
            }
            // For example, after only a name change (0x10), 0x10 & 0x2a is 0, so the id is not
            // read again and the images are left alone.
            if ((dirtyFlags & 0x2aL) != 0) {
                // With a null channel the id stays null, and String.valueOf then gives the text
                // "null"; an id of 42 gives "42".
                if (monitorChannel != null) {
                    // read monitorChannel.id
                    monitorChannelId = monitorChannel.getId();
                }

                // read String.valueOf(monitorChannel.id)
                stringValueOfMonitorChannelGetId = java.lang.String.valueOf(monitorChannelId);
            }
        }
        // The listeners are attached only when flag 5 is set, which happens through invalidateAll
        // or the all-ones starting value and never through a variable change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.controllerScale.setOnClickListener(mCallback1);
            this.exceptionRefresh.setOnClickListener(mCallback3);
            this.playImageView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The same id string goes to the image loader for both the head frame and the channel
            // image.
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithFile(this.headFrameView, stringValueOfMonitorChannelGetId);
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithFile(this.channelImageView, stringValueOfMonitorChannelGetId);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null name is passed to the text adapter as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameText, stringMonitorChannelName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies the view model field into a local and skips the call if it is null, so
        // clicks before a view model is set are ignored. Source id 1 comes from controllerScale, 2
        // from playImageView and 3 from exceptionRefresh.
        switch(sourceId) {
            case 1: {
                // VideoPlayerViewModle.scale()
                com.bralelix.mellevel_teacher.component.videopayer.viewmole.MonitorViewmodel videoPlayerViewModle = mVideoPlayerViewModle;
                boolean videoPlayerViewModleJavaLangObjectNull = false;

                videoPlayerViewModleJavaLangObjectNull = (videoPlayerViewModle) != (null);
                if (videoPlayerViewModleJavaLangObjectNull) {
                    videoPlayerViewModle.scale();
                }
                break;
            }
            case 2: {
                // VideoPlayerViewModle.play(monitorChannel)
                com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
                // The channel passed to play is whatever is set at click time and may be null;
                // only the view model is null-checked.
                com.bralelix.mellevel_teacher.component.videopayer.viewmole.MonitorViewmodel videoPlayerViewModle = mVideoPlayerViewModle;
                boolean videoPlayerViewModleJavaLangObjectNull = false;

                videoPlayerViewModleJavaLangObjectNull = (videoPlayerViewModle) != (null);
                if (videoPlayerViewModleJavaLangObjectNull) {
                    videoPlayerViewModle.play(monitorChannel);
                }
                break;
            }
            case 3: {
                // VideoPlayerViewModle.refresh()
                com.bralelix.mellevel_teacher.component.videopayer.viewmole.MonitorViewmodel videoPlayerViewModle = mVideoPlayerViewModle;
                boolean videoPlayerViewModleJavaLangObjectNull = false;

                videoPlayerViewModleJavaLangObjectNull = (videoPlayerViewModle) != (null);
                if (videoPlayerViewModleJavaLangObjectNull) {
                    videoPlayerViewModle.refresh();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityMediaFunsdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMediaFunsdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns this binding.
        return (ActivityMediaFunsdkBinding)DataBindingUtil.inflate(inflater, R.layout.activity_media_funsdk, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMediaFunsdkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMediaFunsdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_media_funsdk, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMediaFunsdkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMediaFunsdkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view that is not tagged as this layout's root is rejected, and the message includes
        // its actual tag.
        if (!"layout/activity_media_funsdk_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMediaFunsdkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): channelListBean
        flag 1 (0x2L): monitorChannel
        flag 2 (0x4L): videoPlayerViewModle
        flag 3 (0x8L): monitorChannel.id
        flag 4 (0x10L): monitorChannel.name
        flag 5 (0x20L): null
    flag mapping end*/
}
