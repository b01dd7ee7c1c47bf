/*
 * Binds a player list item to a MonitorChannel and a VideoSettingDiaLogViewmodle. The channel id,
 * turned into a string, feeds an image loader, the name fills one TextView, and a resource label
 * joined with the view model's time string fills another. Setters and observable callbacks raise
 * bits in mDirtyFlags. executeBindings snapshots and clears them, recomputes only the values whose
 * bits are set and writes just those views. The channel sits in observable slot 1, so its reported
 * id and name changes reach the views without a new setter call.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class ItemBabyOnlinePlayerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean mChannelListBean;
    private com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    private com.garrolia.library.entries.babyonline.MonitorChannel mMonitorChannel;

    public ItemBabyOnlinePlayerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // The four slots, indexes 0 to 3, hold the root and its three bound children; this layout
        // has no id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Swaps the all-ones initial flags for 0x20, which lies inside every mask below, so the
        // first pass sets the image and both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; masks 0x26, 0x32 and 0x2a all contain it.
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
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 16, 48 and 77 each go to their own setter; any other id returns false.
        switch(variableId) {
            case 16 :
                setChannelListBean((com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean) variable);
                return true;
            case 48 :
                setDiaLogViewmodle((com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle) variable);
                return true;
            case 77 :
                setMonitorChannel((com.garrolia.library.entries.babyonline.MonitorChannel) variable);
                return true;
        }
        return false;
    }

    public void setChannelListBean(com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean ChannelListBean) {
        this.mChannelListBean = ChannelListBean;
    }
    public com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean getChannelListBean() {
        return mChannelListBean;
    }

    /**
     * Bit 0x4 appears only in mask 0x26, so a new view model rebuilds the time label and nothing
     * else.
     */
    public void setDiaLogViewmodle(com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle DiaLogViewmodle) {
        this.mDiaLogViewmodle = DiaLogViewmodle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    public void setMonitorChannel(com.garrolia.library.entries.babyonline.MonitorChannel MonitorChannel) {
        // Moves the slot-1 listener onto the new channel, so the id and name changes it reports
        // are routed to onChangeMonitorChannel.
        updateRegistration(1, MonitorChannel);
        this.mMonitorChannel = MonitorChannel;
        synchronized(this) {
            // 0x2 is in all three masks, so a new channel refreshes the image, the name and the
            // time label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public com.garrolia.library.entries.babyonline.MonitorChannel getMonitorChannel() {
        return mMonitorChannel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChannelListBean((com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean) object, fieldId);
            case 1 :
                return onChangeMonitorChannel((com.garrolia.library.entries.babyonline.MonitorChannel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelListBean(com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean ChannelListBean, int fieldId) {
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
    private boolean onChangeMonitorChannel(com.garrolia.library.entries.babyonline.MonitorChannel MonitorChannel, int fieldId) {
        // Field id 0 counts as a whole-channel change (0x2); 56 sets 0x8, which the mapping lists
        // as monitorChannel.id, and 80 sets 0x10, listed as monitorChannel.name.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // For example, an id change alone gives 0x8: 0x8 & 0x2a passes and the image reloads,
            // while 0x8 & 0x32 and 0x8 & 0x26 are both 0, so both texts stay as they are.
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
        // Unlisted field ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String diaLogViewmodleSetTimeStrMonitorChannel = null;
        java.lang.String monitorChannelName = null;
        java.lang.String monitorChannelId1 = null;
        com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
        java.lang.String monitorChannelText = null;
        java.lang.Integer monitorChannelId = null;
        com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;

        // 0x3e is the union of the three inner masks, so reads are skipped when none of their bits
        // is set.
        if ((dirtyFlags & 0x3eL) != 0) {
            // The label is the bofangshiduan string resource, resolved through mboundView3's
            // resources, followed by the time string the view model returns for the channel.
            if ((dirtyFlags & 0x26L) != 0) {
                    if (diaLogViewmodle != null) {
                        // read diaLogViewmodle.setTimeStr(monitorChannel)
                        diaLogViewmodleSetTimeStrMonitorChannel = diaLogViewmodle.setTimeStr(monitorChannel);
                    }


                    // read (@string/bofangshiduan) + (diaLogViewmodle.setTimeStr(monitorChannel))
                    monitorChannelText = (this.mboundView3.getResources().getString(R.string.bofangshiduan)) + (diaLogViewmodleSetTimeStrMonitorChannel);
            }
            // The name is re-read for a new channel (0x2), a name change (0x10) or a full refresh
            // (0x20).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (monitorChannel != null) {
                        // read monitorChannel.name
                        monitorChannelName = monitorChannel.getName();
                    }
            }
            // The id is read as an Integer and turned into a String by concatenation; for example,
            // id 42 becomes "42", which is the value the image loader receives.
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (monitorChannel != null) {
                        // read monitorChannel.id
                        monitorChannelId = monitorChannel.getId();
                    }


                    // read ("") + (monitorChannel.id)
                    monitorChannelId1 = ("") + (monitorChannelId);
            }
        }
        // Each write uses the mask of the value it consumes, so the image reloads only when the id
        // string was recomputed in this pass.
        if ((dirtyFlags & 0x2aL) != 0) {

            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithFile(this.mboundView1, monitorChannelId1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, monitorChannelName);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, monitorChannelText);
        }
    }

    public static ItemBabyOnlinePlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBabyOnlinePlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemBabyOnlinePlayerBinding>inflate(inflater, R.layout.item_baby_online_player, root, attachToRoot, bindingComponent);
    }
    public static ItemBabyOnlinePlayerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBabyOnlinePlayerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates a detached root with no parent; bind checks its tag next.
        return bind(inflater.inflate(R.layout.item_baby_online_player, null, false), bindingComponent);
    }
    public static ItemBabyOnlinePlayerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBabyOnlinePlayerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Roots from any other layout are rejected with a RuntimeException before the constructor
        // casts their views.
        if (!"layout/item_baby_online_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBabyOnlinePlayerBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelListBean
        flag 1 (0x2L): monitorChannel
        flag 2 (0x4L): diaLogViewmodle
        flag 3 (0x8L): monitorChannel.id
        flag 4 (0x10L): monitorChannel.name
        flag 5 (0x20L): null
    flag mapping end*/
}
