/*
 * Binds one row of a channel list to a MonitorChannel and a VideoSettingDiaLogViewmodle. The
 * channel name goes to one TextView, and three strings the view model derives from the channel go
 * to three others. Three more TextViews have ids but no expressions and are exposed as public
 * fields for callers. Setters and observable callbacks set bits in mDirtyFlags, then
 * executeBindings snapshots and clears them and refreshes only the views whose bits are set. The
 * channel is registered as an observable in slot 1, so property changes it reports trigger rebinds
 * without a setter call.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class ItemBabyOnlineBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These three ids carry no binding expressions; mapping them to indexes 5, 6 and 7 makes
     * mapBindings place them after the five expression views in the same array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_play, 5);
        sViewsWithIds.put(R.id.setting_time, 6);
        sViewsWithIds.put(R.id.setting_open, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.TextView settingOpen;
    public final android.widget.TextView settingPlay;
    public final android.widget.TextView settingTime;
    // variables
    private com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean mSchoolInfoModle;
    private com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    private com.garrolia.library.entries.babyonline.MonitorChannel mMonitorChannel;

    public ItemBabyOnlineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable listener slots, 0 and 1, and onFieldChange dispatches on
        // these slot numbers.
        super(bindingComponent, root, 2);
        // There are eight slots: indexes 0 to 4 for the tagged views and 5 to 7 for the id-only
        // views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The id-only views are taken straight from their slots, without the setTag(null) call the
        // expression views get.
        this.settingOpen = (android.widget.TextView) bindings[7];
        this.settingPlay = (android.widget.TextView) bindings[5];
        this.settingTime = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it lies inside every mask tested in
                // executeBindings (0x1e, 0x16, 0x1a), so all four bound views are rewritten.
                mDirtyFlags = 0x10L;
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
        // Returns true for each of the three accepted variable ids and false for any other.
        switch(variableId) {
            case 103 :
                setSchoolInfoModle((com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean) variable);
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

    public void setSchoolInfoModle(com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean SchoolInfoModle) {
        this.mSchoolInfoModle = SchoolInfoModle;
    }
    public com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean getSchoolInfoModle() {
        return mSchoolInfoModle;
    }

    /**
     * Raises bit 0x4, which reaches only the three view-model texts; for example, 0x4 & 0x1a is 0,
     * so the name view is left alone.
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
        // Registration comes before the field is assigned; it moves the slot-1 listener from any
        // previous channel to this one, so changes reported by the old channel stop dirtying this
        // row.
        updateRegistration(1, MonitorChannel);
        this.mMonitorChannel = MonitorChannel;
        synchronized(this) {
            // Bit 0x2 lies in both 0x16 and 0x1a, so replacing the channel refreshes the name and
            // all three view-model texts.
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
        // localFieldId is the slot number passed to updateRegistration; slot 1 holds the channel.
        switch (localFieldId) {
            case 0 :
                return onChangeSchoolInfoModle((com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean) object, fieldId);
            case 1 :
                return onChangeMonitorChannel((com.garrolia.library.entries.babyonline.MonitorChannel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSchoolInfoModle(com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean SchoolInfoModle, int fieldId) {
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
        // Field id 0 marks the whole object as changed and maps to the same 0x2 bit a new channel
        // sets; field id 80 sets only 0x8, the bit the flag mapping lists as monitorChannel.name.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 80: {
                synchronized(this) {
                        // For example, a name change alone leaves the flags at 0x8: 0x8 & 0x1a
                        // passes, while 0x8 & 0x16 is 0, so only mboundView1 is rewritten.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Returning false for any other field id tells the library no rebind is needed.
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
        java.lang.String diaLogViewmodleGetClassnameMonitorChannel = null;
        // Fields are copied to locals once, so the whole pass works on one view model and channel
        // pair even if a setter runs meanwhile.
        com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
        com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
        java.lang.String diaLogViewmodleGetOpenRulesMonitorChannel = null;

        // 0x1e is the union of the two inner masks, so all reads are skipped when none of their
        // bits is set.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x16L) != 0) {

                    // The three view-model calls receive the channel even when it is null; when
                    // the view model itself is null, the three strings stay null and the views
                    // below are cleared.
                    if (diaLogViewmodle != null) {
                        // read diaLogViewmodle.setTimeStr(monitorChannel)
                        diaLogViewmodleSetTimeStrMonitorChannel = diaLogViewmodle.setTimeStr(monitorChannel);
                        // read diaLogViewmodle.getClassname(monitorChannel)
                        diaLogViewmodleGetClassnameMonitorChannel = diaLogViewmodle.getClassname(monitorChannel);
                        // read diaLogViewmodle.getOpenRules(monitorChannel)
                        diaLogViewmodleGetOpenRulesMonitorChannel = diaLogViewmodle.getOpenRules(monitorChannel);
                    }
            }
            // The name is read when the channel was replaced (0x2), its name changed (0x8) or a
            // full refresh (0x10) was requested.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (monitorChannel != null) {
                        // read monitorChannel.name
                        monitorChannelName = monitorChannel.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, monitorChannelName);
        }
        // Writes use the same masks as the reads, so each view is set only from a value computed
        // in this pass.
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, diaLogViewmodleGetOpenRulesMonitorChannel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, diaLogViewmodleSetTimeStrMonitorChannel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, diaLogViewmodleGetClassnameMonitorChannel);
        }
    }

    public static ItemBabyOnlineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBabyOnlineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemBabyOnlineBinding>inflate(inflater, R.layout.item_baby_online, root, attachToRoot, bindingComponent);
    }
    public static ItemBabyOnlineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBabyOnlineBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, which gives a detached root whose tag
        // bind then checks.
        return bind(inflater.inflate(R.layout.item_baby_online, null, false), bindingComponent);
    }
    public static ItemBabyOnlineBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemBabyOnlineBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Roots from other layouts are rejected with a RuntimeException before any cast in the
        // constructor can fail.
        if (!"layout/item_baby_online_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBabyOnlineBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schoolInfoModle
        flag 1 (0x2L): monitorChannel
        flag 2 (0x4L): diaLogViewmodle
        flag 3 (0x8L): monitorChannel.name
        flag 4 (0x10L): null
    flag mapping end*/
}
