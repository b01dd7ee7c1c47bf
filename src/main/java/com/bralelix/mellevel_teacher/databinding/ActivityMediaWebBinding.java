/*
 * Binds the media playback screen's layout to a channel entry and a player view model. It looks up
 * the layout's views once, copies the channel's name, id and play count into text and image views,
 * and routes four click targets to the view model. Setters and observed bean changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose mask matches. The view model is never pushed into views; click
 * handlers read its field when a click happens, so it may be set any time after inflation.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import android.widget.TextView;

import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.garrolia.library.view.HeadFrameView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.videopayer.viewmole.MediaPlayerWebViewModle;

public class ActivityMediaWebBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts that need their own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 10 to 20 for views that have an id but no bound expression;
     * slots 0 to 9 are found through layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView controllerScale;
    public final TextView downloadRate;
    public final ImageView exceptionRefresh;
    public final TextView exceptionTxt;
    public final HeadFrameView headFrameView;
    public final LinearLayout lnException;
    public final RelativeLayout lnTitle;
    public final TextView loadRate;
    public final RecyclerView lyViderPlayer;
    /**
     * Views with bound expressions but no id, so they are reachable only through their binding
     * slot and stay private.
     */
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView4;
    private final ImageView mboundView5;
    private final TextView mboundView8;
    private final TextView mboundView9;
    public final TextView num;
    public final ProgressBar pBar;
    public final RelativeLayout rlPlayer;
    public final RelativeLayout rlVideo;
    public final TextView title;
    public final PLVideoTextureView viderPlayer;
    // variables
    private PlayerListModle.ChannelListBean mChannelListBean;
    private MediaPlayerWebViewModle mVideoPlayerViewModle;
    /**
     * Each listener carries a source id from 1 to 4 that _internalCallbackOnClick switches on to
     * pick the view model method.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback29;
    /**
     * Bits: 0x1 means the channel bean was replaced, 0x2 the view model was replaced, 0x4 the bean
     * reported field 16, and 0x8 a full invalidation. It starts as all bits set until the
     * constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_title, 10);
        sViewsWithIds.put(R.id.rl_video, 11);
        sViewsWithIds.put(R.id.vider_player, 12);
        sViewsWithIds.put(R.id.download_rate, 13);
        sViewsWithIds.put(R.id.load_rate, 14);
        sViewsWithIds.put(R.id.pBar, 15);
        sViewsWithIds.put(R.id.num, 16);
        sViewsWithIds.put(R.id.rl_player, 17);
        sViewsWithIds.put(R.id.ln_exception, 18);
        sViewsWithIds.put(R.id.exception_txt, 19);
        sViewsWithIds.put(R.id.ly_vider_player, 20);
    }

    public ActivityMediaWebBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, used as local field id 0 by setChannelListBean.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills 21 slots, by tag for slots 0 to 9 and by id via
        // sViewsWithIds for the rest.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.controllerScale = (ImageView) bindings[3];
        // Views located through their layout tag have that tag cleared once captured; views found
        // only by id, such as downloadRate, keep theirs.
        this.controllerScale.setTag(null);
        this.downloadRate = (TextView) bindings[13];
        this.exceptionRefresh = (ImageView) bindings[6];
        this.exceptionRefresh.setTag(null);
        this.exceptionTxt = (TextView) bindings[19];
        this.headFrameView = (HeadFrameView) bindings[7];
        this.headFrameView.setTag(null);
        this.lnException = (LinearLayout) bindings[18];
        this.lnTitle = (RelativeLayout) bindings[10];
        this.loadRate = (TextView) bindings[14];
        this.lyViderPlayer = (RecyclerView) bindings[20];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.num = (TextView) bindings[16];
        this.pBar = (ProgressBar) bindings[15];
        this.rlPlayer = (RelativeLayout) bindings[17];
        this.rlVideo = (RelativeLayout) bindings[11];
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.viderPlayer = (PLVideoTextureView) bindings[12];
        // Stores this binding on the root so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        this.mCallback30 = new OnClickListener(this, 3);
        this.mCallback28 = new OnClickListener(this, 1);
        this.mCallback31 = new OnClickListener(this, 4);
        this.mCallback29 = new OnClickListener(this, 2);
        // Runs after every field and listener is assigned, because the first binding pass reads
        // them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 is inside both value masks (0xd and 0x9) and the
            // listener mask, so one pass refreshes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 15 is the channel bean and 115 the view model; any other id is reported back
        // as not handled.
        if (15 == variableId) {
            setChannelListBean((PlayerListModle.ChannelListBean) variable);
        } else if (115 == variableId) {
            setVideoPlayerViewModle((MediaPlayerWebViewModle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChannelListBean(PlayerListModle.ChannelListBean channelListBean) {
        // Moves change observation from the old bean to the new one under local field 0, so its
        // notifications arrive in onFieldChange.
        updateRegistration(0, channelListBean);
        this.mChannelListBean = channelListBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public PlayerListModle.ChannelListBean getChannelListBean() {
        return mChannelListBean;
    }

    public void setVideoPlayerViewModle(MediaPlayerWebViewModle videoPlayerViewModle) {
        // No observer is registered, and the 0x2 bit matches none of executeBindings' masks; the
        // new value only affects later clicks.
        this.mVideoPlayerViewModle = videoPlayerViewModle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    public MediaPlayerWebViewModle getVideoPlayerViewModle() {
        return mVideoPlayerViewModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChannelListBean((PlayerListModle.ChannelListBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole bean dirty (0x1) and field id 16 sets 0x4. Any other id returns
     * false, so no rebind is scheduled.
     */
    private boolean onChangeChannelListBean(PlayerListModle.ChannelListBean ChannelListBean, int fieldId) {
        // 0: the whole bean changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a setter that runs during this pass
            // mark its bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelListBeanChannelName = null;
        com.bralelix.mellevel_teacher.component.videopayer.viewmole.MediaPlayerWebViewModle videoPlayerViewModle = mVideoPlayerViewModle;
        java.lang.String channelListBeanChannelId = null;
        java.lang.String channelListBeanPlayCount = null;
        com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;


        // 0xd is 0x1, 0x4 or 0x8. For example, a field-16 change gives 0x4, and 0x4 & 0xd is 4, so
        // the name is re-read.
        if ((dirtyFlags & 0xdL) != 0) {



                if (channelListBean != null) {
                    // read channelListBean.channel_name
                    channelListBeanChannelName = channelListBean.getChannel_name();
                }


            // 0x9 is 0x1 or 0x8. A field-16 change alone (0x4 & 0x9 = 0) leaves id and play count
            // unread and their views untouched.
            if ((dirtyFlags & 0x9L) != 0) {


                        if (channelListBean != null) {
                            // read channelListBean.channel_id
                            channelListBeanChannelId = channelListBean.getChannel_id();
                            // read channelListBean.play_count
                            channelListBeanPlayCount = channelListBean.getPlay_count();
                        }
            }
        }
        // Listeners are attached only on full invalidation; they fetch the view model at click
        // time, so replacing it needs no reassignment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.controllerScale.setOnClickListener(mCallback29);
            this.exceptionRefresh.setOnClickListener(mCallback31);
            this.mboundView1.setOnClickListener(mCallback28);
            this.mboundView5.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // When the bean is null, the channel id stays null and is passed as is to both image
            // views.
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithFile(this.headFrameView, channelListBeanChannelId);
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithFile(this.mboundView4, channelListBeanChannelId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, channelListBeanPlayCount);
        }
        if ((dirtyFlags & 0xdL) != 0) {


            // The same channel name fills both mboundView8 and title, so both always show matching
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, channelListBeanChannelName);



            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, channelListBeanChannelName);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // videoPlayerViewModle
        com.bralelix.mellevel_teacher.component.videopayer.viewmole.MediaPlayerWebViewModle videoPlayerViewModle = mVideoPlayerViewModle;
        // videoPlayerViewModle != null
        boolean videoPlayerViewModleJavaLangObjectNull = false;



        // Source 1 is mboundView1 (back), 2 is controllerScale (scale), 3 is mboundView5 (player,
        // given the clicked view) and 4 is exceptionRefresh (refresh).
        switch(sourceId) {
            case 1: {
                // videoPlayerViewModle
                videoPlayerViewModle = mVideoPlayerViewModle;
                // videoPlayerViewModle != null
                videoPlayerViewModleJavaLangObjectNull = (videoPlayerViewModle) != (null);
                // A click before any view model is set does nothing, and the same check guards
                // every case.
                if (videoPlayerViewModleJavaLangObjectNull) {


                    videoPlayerViewModle.back();
                }
                break;
            }
            case 3: {
                // videoPlayerViewModle
                videoPlayerViewModle = mVideoPlayerViewModle;
                // videoPlayerViewModle != null
                videoPlayerViewModleJavaLangObjectNull = (videoPlayerViewModle) != (null);
                if (videoPlayerViewModleJavaLangObjectNull) {


                    videoPlayerViewModle.player(callbackArg_0);
                }
                break;
            }
            case 4: {
                // videoPlayerViewModle
                videoPlayerViewModle = mVideoPlayerViewModle;
                // videoPlayerViewModle != null
                videoPlayerViewModleJavaLangObjectNull = (videoPlayerViewModle) != (null);
                if (videoPlayerViewModleJavaLangObjectNull) {


                    videoPlayerViewModle.refresh();
                }
                break;
            }
            case 2: {
                // videoPlayerViewModle
                videoPlayerViewModle = mVideoPlayerViewModle;
                // videoPlayerViewModle != null
                videoPlayerViewModleJavaLangObjectNull = (videoPlayerViewModle) != (null);
                if (videoPlayerViewModleJavaLangObjectNull) {


                    videoPlayerViewModle.scale();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityMediaWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMediaWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for it, attached
        // to root when requested.
        return (ActivityMediaWebBinding)DataBindingUtil.inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_media_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMediaWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMediaWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check below still applies.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_media_web, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMediaWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMediaWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, or one whose tag
        // was already cleared, raises a RuntimeException.
        if (!"layout/activity_media_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMediaWebBinding(bindingComponent, view);
    }
}
