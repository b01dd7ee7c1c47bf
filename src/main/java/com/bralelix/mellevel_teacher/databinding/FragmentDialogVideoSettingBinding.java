/*
 * Binds the video-setting dialog layout to one channel record and a dialog view model: it finds
 * the layout's views, tracks which inputs changed in a bit mask, and on each rebind reads only the
 * affected record properties and pushes text, visibility, checked state and click handlers onto
 * the views. Setting the record registers it for property callbacks, and onChangeChannelListBean
 * turns each reported property id into a dirty bit; either setter or invalidateAll then requests a
 * rebind, and executeBindings snapshots and clears the mask before applying it. Four time slots
 * each get a row showing the slot's time, hidden when that time is empty, and a delete icon shown
 * by the matching delete flag; a further row is shown while any slot is empty. Clicks on sixteen
 * views pass through numbered callbacks into _internalCallbackOnClick, which hands the current
 * record and a slot number to the view model, while edits to the name field flow back into the
 * record through an inverse listener.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingUtil;

import com.bralelix.mellevel_teacher.R;
import com.quanevik.appshelf.converter.TextUtils;

/**
 * Implements the callback listener interface so that every click handler created in the
 * constructor routes back into _internalCallbackOnClick with its own numeric source id.
 */
public class FragmentDialogVideoSettingBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings places them at slots 27 to 29,
     * which the constructor reads into settingPlay, settingTime and settingStatus.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_play, 27);
        sViewsWithIds.put(R.id.setting_time, 28);
        sViewsWithIds.put(R.id.setting_status, 29);
    }
    // views
    public final android.widget.TextView getclassname;
    /**
     * Shows the record's isOpen state; the view model's onCheckedChanged listener is attached to
     * it on rebind.
     */
    public final android.widget.Switch imageSwitch;
    /**
     * Root of the layout at slot 0; it is only cleared of its tag and takes no bound value.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Image at slot 1, filled from the record's channel_id through the image-loading helper.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.ImageView mboundView12;
    private final android.widget.RelativeLayout mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.ImageView mboundView16;
    private final android.widget.RelativeLayout mboundView17;
    private final android.widget.TextView mboundView18;
    /**
     * Editable channel name, bound in both directions: rebinds write channel_name into it and the
     * inverse listener below copies user edits back.
     */
    private final android.widget.EditText mboundView2;
    private final android.widget.ImageView mboundView20;
    private final android.widget.LinearLayout mboundView21;
    private final android.widget.LinearLayout mboundView22;
    private final android.widget.TextView mboundView24;
    private final android.widget.ImageView mboundView26;
    private final android.widget.RelativeLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.RelativeLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.ImageView mboundView8;
    private final android.widget.RelativeLayout mboundView9;
    /**
     * Slots 27 to 29 come from the id table rather than tags, so unlike the other views these
     * three are not cleared with setTag(null).
     */
    public final android.widget.TextView settingPlay;
    public final android.widget.TextView settingStatus;
    public final android.widget.TextView settingTime;
    /**
     * The four warning icons are slot-numbered by their click handlers: videoWarn1 through
     * videoWarn4 call isDeleteClick with 1 to 4.
     */
    public final android.widget.ImageView videoWarn1;
    public final android.widget.ImageView videoWarn2;
    public final android.widget.ImageView videoWarn3;
    public final android.widget.ImageView videoWarn4;
    // variables
    private com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean mChannelListBean;
    /**
     * Receives every click; setting it only marks dirty bit 0x2, and because it is not registered
     * for property callbacks, changes inside the view model do not trigger a rebind on their own.
     */
    private com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    /**
     * Inverse half of the two-way name binding; the text watcher installed on a full rebind calls
     * onChange after each edit to mboundView2.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of channelListBean.channel_name
            //         is channelListBean.setChannel_name((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // channelListBean
            com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
            // channelListBean != null
            boolean channelListBeanJavaLangObjectNull = false;



            // The record is read into a local once, so a concurrent setChannelListBean cannot swap
            // it between the null check and the write; with no record the edit is dropped.
            channelListBeanJavaLangObjectNull = (channelListBean) != (null);
            if (channelListBeanJavaLangObjectNull) {


                // Whether this write leads back to a rebind depends on the record reporting
                // property id 17, which sets dirty bit 0x4.
                channelListBean.setChannel_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback188;
    /**
     * Each listener below wraps this binding with a source id from 1 to 16; the field number and
     * the id differ, for example mCallback192 carries id 5.
     */
    private final android.view.View.OnClickListener mCallback192;
    private final android.view.View.OnClickListener mCallback189;
    private final android.view.View.OnClickListener mCallback193;
    private final android.view.View.OnClickListener mCallback203;
    private final android.view.View.OnClickListener mCallback198;
    private final android.view.View.OnClickListener mCallback199;
    private final android.view.View.OnClickListener mCallback191;
    private final android.view.View.OnClickListener mCallback190;
    private final android.view.View.OnClickListener mCallback201;
    private final android.view.View.OnClickListener mCallback196;
    private final android.view.View.OnClickListener mCallback202;
    private final android.view.View.OnClickListener mCallback197;
    private final android.view.View.OnClickListener mCallback194;
    private final android.view.View.OnClickListener mCallback200;
    private final android.view.View.OnClickListener mCallback195;

    /**
     * The 1 passed to the superclass is the number of observed local fields; only the channel
     * record (local id 0) is observed.
     */
    public FragmentDialogVideoSettingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // Collects 30 views by tag or id into an array whose index is the slot number used in the
        // layout, 0 to 29.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.getclassname = (android.widget.TextView) bindings[23];
        // Clearing the binding tags after lookup leaves the views' tag slots free once they have
        // been mapped.
        this.getclassname.setTag(null);
        this.imageSwitch = (android.widget.Switch) bindings[25];
        this.imageSwitch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.settingPlay = (android.widget.TextView) bindings[27];
        this.settingStatus = (android.widget.TextView) bindings[29];
        this.settingTime = (android.widget.TextView) bindings[28];
        this.videoWarn1 = (android.widget.ImageView) bindings[19];
        this.videoWarn1.setTag(null);
        this.videoWarn2 = (android.widget.ImageView) bindings[7];
        this.videoWarn2.setTag(null);
        this.videoWarn3 = (android.widget.ImageView) bindings[11];
        this.videoWarn3.setTag(null);
        this.videoWarn4 = (android.widget.ImageView) bindings[15];
        this.videoWarn4.setTag(null);
        // Tags the root so the binding can later be found again from its view.
        setRootTag(root);
        // listeners
        mCallback188 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The numbers passed here are the case labels in _internalCallbackOnClick; which view gets
        // which handler is decided at the end of executeBindings.
        mCallback192 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback189 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback193 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback203 = new android.databinding.generated.callback.OnClickListener(this, 16);
        mCallback198 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback199 = new android.databinding.generated.callback.OnClickListener(this, 12);
        mCallback191 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback190 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback201 = new android.databinding.generated.callback.OnClickListener(this, 14);
        mCallback196 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback202 = new android.databinding.generated.callback.OnClickListener(this, 15);
        mCallback197 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback194 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback200 = new android.databinding.generated.callback.OnClickListener(this, 13);
        mCallback195 = new android.databinding.generated.callback.OnClickListener(this, 8);
        // Replaces the all-ones start value with just the full-rebind bit 0x2000 and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending partial bits are discarded because 0x2000
                // appears in every mask tested in executeBindings, so every view is refreshed
                // anyway.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one every setter and executeBindings use on the mask, so a pending
        // change is never missed mid-update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for setting variables by numeric id: 16 selects the channel record, 48 the view
     * model; any other id, or a variable of the wrong type causing a cast failure, is not applied,
     * and the return value reports whether the id was known.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16: channelListBean
        if (16 == variableId) {
            setChannelListBean((com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean) variable);
        }
        // 48: diaLogViewmodle
        else if (48 == variableId) {
            setDiaLogViewmodle((com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: registration under local id 0 comes first so later property changes on the
     * new record arrive in onFieldChange, and registering a different object drops the old one's
     * callbacks.
     */
    public void setChannelListBean(com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean ChannelListBean) {
        updateRegistration(0, ChannelListBean);
        this.mChannelListBean = ChannelListBean;
        synchronized(this) {
            // Bit 0x1 is part of every record-dependent mask, so replacing the record refreshes
            // all record-based views but not the listener wiring, which needs 0x2000.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Only schedules the rebind; views change later when executeBindings runs.
        super.requestRebind();
    }
    public com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean getChannelListBean() {
        return mChannelListBean;
    }
    public void setDiaLogViewmodle(com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle DiaLogViewmodle) {
        this.mDiaLogViewmodle = DiaLogViewmodle;
        synchronized(this) {
            // Bit 0x2 selects the three view-model-derived values: week text, class name and the
            // switch listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    /**
     * Local field 0 is the channel record registered in setChannelListBean; no other local field
     * exists, so other ids return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChannelListBean((com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id reported by the record to one dirty bit; returning true tells the
     * framework a rebind is needed, and an unknown id returns false and is ignored.
     */
    private boolean onChangeChannelListBean(com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean ChannelListBean, int fieldId) {
        // Id 0 means the whole record changed, so it sets the same bit as replacing the record and
        // every record-based view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
    return false;
    }

    /**
     * Runs the actual view updates after a requestRebind. Each section is gated by a mask of the
     * input bits it depends on, so for example a change reported only for property 44 (bit 0x200)
     * runs just the delete4 section and sets only mboundView16's visibility.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so changes arriving during this pass set
        // fresh bits and get their own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelListBeanOpenStringOpenMboundView24StringGuanbi = null;
        boolean channelListBeanTime4IsEmpty = false;
        int channelListBeanTime3IsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String channelListBeanChannelName = null;
        boolean channelListBeanTime1OrTime2IsEmpty = false;
        int channelListBeanTime4IsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String channelListBeanWeek = null;
        boolean channelListBeanDelete1 = false;
        // Record and view model are read once into locals so one pass uses a single consistent
        // pair even if a setter runs meanwhile.
        com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
        boolean channelListBeanTime2IsEmpty = false;
        java.lang.String channelListBeanTime2 = null;
        boolean channelListBeanOpen = false;
        java.lang.String channelListBeanChannelId = null;
        int channelListBeanTime2IsEmptyViewGONEViewVISIBLE = 0;
        int channelListBeanDelete4ViewVISIBLEViewGONE = 0;
        int anyChannelListBeanTimeIsEmptyViewVISIBLEViewGONE = 0;
        boolean channelListBeanTime3IsEmpty = false;
        boolean channelListBeanDelete4 = false;
        boolean channelListBeanTime1OrTime2OrTime3IsEmpty = false;
        java.lang.String channelListBeanTime1 = null;
        java.lang.String diaLogViewmodleGetWeeksChannelListBeanWeek = null;
        int channelListBeanDelete2ViewVISIBLEViewGONE = 0;
        int channelListBeanDelete1ViewVISIBLEViewGONE = 0;
        boolean channelListBeanDelete3 = false;
        java.lang.String diaLogViewmodleGetClassnameChannelListBean = null;
        java.lang.String channelListBeanTime4 = null;
        com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
        int channelListBeanTime1IsEmptyViewGONEViewVISIBLE = 0;
        boolean channelListBeanTime1IsEmpty = false;
        android.widget.CompoundButton.OnCheckedChangeListener diaLogViewmodleOnCheckedChanged = null;
        boolean channelListBeanDelete2 = false;
        int channelListBeanDelete3ViewVISIBLEViewGONE = 0;
        java.lang.String channelListBeanTime3 = null;

        // 0x3fff is the union of the fourteen input bits 0x1 to 0x2000; bits above it are only
        // ever set in the local copy to record which branch a condition took.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if((dirtyFlags & 0x2005L) != 0) {
                // With no record every read is skipped and the defaults stay: null strings and
                // false flags, so for example all delete icons become GONE.
                if(channelListBean != null) {
                    // read channelListBean.channel_name
                    channelListBeanChannelName = channelListBean.getChannel_name();
                }
            }
            if((dirtyFlags & 0x200bL) != 0) {
                if(channelListBean != null) {
                    // read channelListBean.week
                    channelListBeanWeek = channelListBean.getWeek();
                }
            }
            if((dirtyFlags & 0x2801L) != 0) {
                if(channelListBean != null) {
                    // read channelListBean.delete1
                    channelListBeanDelete1 = channelListBean.isDelete1();
                }
                // Branch bits such as 0x800000000 for true and 0x400000000 for false live only in
                // this local copy and are discarded when the method ends.
                if((dirtyFlags & 0x2801L) != 0) {
                    if(channelListBeanDelete1) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read channelListBean.delete1 ? View.VISIBLE : View.GONE
                    channelListBeanDelete1ViewVISIBLEViewGONE = ((channelListBeanDelete1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x2011 is the time2 bit 0x10 plus record replacement and full rebind.
            if((dirtyFlags & 0x2011L) != 0) {
                if(channelListBean != null) {
                    // read channelListBean.time2
                    channelListBeanTime2 = channelListBean.getTime2();
                }


                    // read TextUtils.isEmpty(channelListBean.time2)
                    channelListBeanTime2IsEmpty = TextUtils.isEmpty(channelListBeanTime2);
                if((dirtyFlags & 0x2011L) != 0) {
                    if(channelListBeanTime2IsEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read TextUtils.isEmpty(channelListBean.time2) ? View.GONE : View.VISIBLE
                    channelListBeanTime2IsEmptyViewGONEViewVISIBLE = ((channelListBeanTime2IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if((dirtyFlags & 0x3001L) != 0) {
                if(channelListBean != null) {
                    // read channelListBean.isOpen
                    channelListBeanOpen = channelListBean.isOpen();
                }
                // The open branch bits 0x8000 and 0x4000 are recorded but only the computed values
                // are used afterwards.
                if((dirtyFlags & 0x3001L) != 0) {
                    if(channelListBeanOpen) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read channelListBean.isOpen ? "open" : mboundView24.getResources().getString(R.string.guanbi)
                    channelListBeanOpenStringOpenMboundView24StringGuanbi = ((channelListBeanOpen) ? ("open") : (mboundView24.getResources().getString(R.string.guanbi)));
            }
            if((dirtyFlags & 0x2001L) != 0) {
                if(channelListBean != null) {
                    // read channelListBean.channel_id
                    channelListBeanChannelId = channelListBean.getChannel_id();
                }
            }
            if((dirtyFlags & 0x2201L) != 0) {
                if(channelListBean != null) {
                    // read channelListBean.delete4
                    channelListBeanDelete4 = channelListBean.isDelete4();
                }
                if((dirtyFlags & 0x2201L) != 0) {
                    if(channelListBeanDelete4) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read channelListBean.delete4 ? View.VISIBLE : View.GONE
                    channelListBeanDelete4ViewVISIBLEViewGONE = ((channelListBeanDelete4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2551 joins the four time bits 0x400, 0x10, 0x40 and 0x100 with 0x1 and 0x2000, so
            // a change to any single slot's time re-runs the any-slot-empty test.
            if((dirtyFlags & 0x2551L) != 0) {
                if(channelListBean != null) {
                    // read channelListBean.time1
                    channelListBeanTime1 = channelListBean.getTime1();
                }


                    // read TextUtils.isEmpty(channelListBean.time1)
                    channelListBeanTime1IsEmpty = TextUtils.isEmpty(channelListBeanTime1);
                if((dirtyFlags & 0x2551L) != 0) {
                    if(channelListBeanTime1IsEmpty) {
                            // Bit 0x40000, time1 not empty, is what later allows time2 to be read
                            // in the short-circuit chain even when time2 itself did not change.
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // A second pair of branch bits for the same test, this time under the narrower
                // 0x2401 mask that drives the first time row.
                if((dirtyFlags & 0x2401L) != 0) {
                    if(channelListBeanTime1IsEmpty) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // Visibility of the first time row is computed only for changes that touch time1,
                // not for changes to the other three slots.
                if((dirtyFlags & 0x2401L) != 0) {

                    // read TextUtils.isEmpty(channelListBean.time1) ? View.GONE : View.VISIBLE
                    channelListBeanTime1IsEmptyViewGONEViewVISIBLE = ((channelListBeanTime1IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if((dirtyFlags & 0x2081L) != 0) {
                if(channelListBean != null) {
                    // read channelListBean.delete3
                    channelListBeanDelete3 = channelListBean.isDelete3();
                }
                if((dirtyFlags & 0x2081L) != 0) {
                    if(channelListBeanDelete3) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read channelListBean.delete3 ? View.VISIBLE : View.GONE
                    channelListBeanDelete3ViewVISIBLEViewGONE = ((channelListBeanDelete3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x2101L) != 0) {
                if(channelListBean != null) {
                    // read channelListBean.time4
                    channelListBeanTime4 = channelListBean.getTime4();
                }


                    // read TextUtils.isEmpty(channelListBean.time4)
                    channelListBeanTime4IsEmpty = TextUtils.isEmpty(channelListBeanTime4);
                if((dirtyFlags & 0x2101L) != 0) {
                    if(channelListBeanTime4IsEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read TextUtils.isEmpty(channelListBean.time4) ? View.GONE : View.VISIBLE
                    channelListBeanTime4IsEmptyViewGONEViewVISIBLE = ((channelListBeanTime4IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x2021 is the delete2 bit 0x20; the icon it drives is mboundView8.
            if((dirtyFlags & 0x2021L) != 0) {
                if(channelListBean != null) {
                    // read channelListBean.delete2
                    channelListBeanDelete2 = channelListBean.isDelete2();
                }
                if((dirtyFlags & 0x2021L) != 0) {
                    if(channelListBeanDelete2) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read channelListBean.delete2 ? View.VISIBLE : View.GONE
                    channelListBeanDelete2ViewVISIBLEViewGONE = ((channelListBeanDelete2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x2041L) != 0) {
                if(channelListBean != null) {
                    // read channelListBean.time3
                    channelListBeanTime3 = channelListBean.getTime3();
                }


                    // read TextUtils.isEmpty(channelListBean.time3)
                    channelListBeanTime3IsEmpty = TextUtils.isEmpty(channelListBeanTime3);
                if((dirtyFlags & 0x2041L) != 0) {
                    if(channelListBeanTime3IsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read TextUtils.isEmpty(channelListBean.time3) ? View.GONE : View.VISIBLE
                    channelListBeanTime3IsEmptyViewGONEViewVISIBLE = ((channelListBeanTime3IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // View-model calls run only if the view model is set; otherwise week text and class name
        // stay null and the switch listener is cleared.
        if ((dirtyFlags & 0x200bL) != 0) {
            if (diaLogViewmodle != null) {
                // read diaLogViewmodle.getWeeks(channelListBean.week)
                diaLogViewmodleGetWeeksChannelListBeanWeek = diaLogViewmodle.getWeeks(channelListBeanWeek);
            }
            // Class name depends on both the view model (0x2) and the record (0x1), so it is
            // recomputed when either is replaced.
            if ((dirtyFlags & 0x2003L) != 0 && diaLogViewmodle != null) {
                // read diaLogViewmodle.getClassname(channelListBean)
                diaLogViewmodleGetClassnameChannelListBean = diaLogViewmodle.getClassname(channelListBean);
            }
            if ((dirtyFlags & 0x2002L) != 0 && diaLogViewmodle != null) {
                // read diaLogViewmodle.onCheckedChanged
                diaLogViewmodleOnCheckedChanged = diaLogViewmodle.onCheckedChanged;
            }
        }
        // time2 is only read here when time1 is not empty
        if ((dirtyFlags & 0x40000L) != 0) {
            // Example: time1 is "08:00" and only the time1 bit changed, so time2 was not read in
            // the first section; bit 0x40000 is set and time2 is read here.
            if (channelListBean != null) {
                channelListBeanTime2 = channelListBean.getTime2();
            }
            // If time1 was empty this block is skipped and channelListBeanTime2IsEmpty keeps
            // whatever the first section set, since the OR result is already true.
            channelListBeanTime2IsEmpty = TextUtils.isEmpty(channelListBeanTime2);
            if ((dirtyFlags & 0x2011L) != 0) {
                if (channelListBeanTime2IsEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // Short-circuit OR over the slots: an empty time1 makes the result true without consulting
        // time2.
        if ((dirtyFlags & 0x2551L) != 0) {

                if (channelListBeanTime1IsEmpty) {
                        channelListBeanTime1OrTime2IsEmpty = true;
                }
                else {
                        channelListBeanTime1OrTime2IsEmpty = channelListBeanTime2IsEmpty;
                }
            if ((dirtyFlags & 0x2551L) != 0) {
                if (channelListBeanTime1OrTime2IsEmpty) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // Bit 0x40000000 means neither time1 nor time2 is empty, so only then is time3 fetched for
        // the next step of the OR.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (channelListBean != null) {
                channelListBeanTime3 = channelListBean.getTime3();
            }
            channelListBeanTime3IsEmpty = TextUtils.isEmpty(channelListBeanTime3);
            if ((dirtyFlags & 0x2041L) != 0) {
                if (channelListBeanTime3IsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Extends the OR to time3; a true result leaves time3's earlier value unused.
        if ((dirtyFlags & 0x2551L) != 0) {

                if (channelListBeanTime1OrTime2IsEmpty) {
                        channelListBeanTime1OrTime2OrTime3IsEmpty = true;
                }
                else {
                        channelListBeanTime1OrTime2OrTime3IsEmpty = channelListBeanTime3IsEmpty;
                }
            if ((dirtyFlags & 0x2551L) != 0) {
                if (channelListBeanTime1OrTime2OrTime3IsEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // Bit 0x400000 means time1 to time3 are all filled, so time4 decides the final result.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (channelListBean != null) {
                channelListBeanTime4 = channelListBean.getTime4();
            }
            channelListBeanTime4IsEmpty = TextUtils.isEmpty(channelListBeanTime4);
            if ((dirtyFlags & 0x2101L) != 0) {
                if (channelListBeanTime4IsEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Example: time1 to time3 set and time4 null gives true, so mboundView21 becomes VISIBLE;
        // with all four set it becomes GONE.
        if ((dirtyFlags & 0x2551L) != 0) {
            boolean anyChannelListBeanTimeIsEmpty;
                if (channelListBeanTime1OrTime2OrTime3IsEmpty) {
                        anyChannelListBeanTimeIsEmpty = true;
                }
                else {
                        anyChannelListBeanTimeIsEmpty = channelListBeanTime4IsEmpty;
                }
            if ((dirtyFlags & 0x2551L) != 0) {
                if (anyChannelListBeanTimeIsEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // read (time1 empty || time2 empty || time3 empty || time4 empty) ? View.VISIBLE : View.GONE
                anyChannelListBeanTimeIsEmptyViewVISIBLEViewGONE = ((anyChannelListBeanTimeIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2003L) != 0) {

            // Written whenever the record or view model is replaced, including null when the view
            // model is absent.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.getclassname, diaLogViewmodleGetClassnameChannelListBean);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // On a full rebind the checked state is applied before the listener is attached a few
            // steps below in this same pass.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.imageSwitch, channelListBeanOpen);
            // Label follows the same isOpen value as the switch.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, channelListBeanOpenStringOpenMboundView24StringGuanbi);
        }
        if ((dirtyFlags & 0x2002L) != 0) {

            // Replacing the view model swaps this listener; a null view model leaves the switch
            // with no listener.
            this.imageSwitch.setOnCheckedChangeListener(diaLogViewmodleOnCheckedChanged);
        }
        // Depends only on the record reference and full rebind, since channel_id has no property
        // bit of its own.
        if ((dirtyFlags & 0x2001L) != 0) {

            // Passes the channel id, possibly null, to the image helper for mboundView1.
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithFile(this.mboundView1, channelListBeanChannelId);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, channelListBeanTime3);
            // Third time row: GONE when time3 is empty, and its text is time3.
            this.mboundView9.setVisibility(channelListBeanTime3IsEmptyViewGONEViewVISIBLE);
        }
        // Listeners and the text watcher depend on nothing that changes, so they are attached only
        // on a full rebind, which invalidateAll in the constructor guarantees.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Slot pattern: a time row calls timeSetting with its slot, a warning icon calls
            // isDeleteClick, and a delete icon calls delete; here mboundView12 is the slot-3
            // delete icon and mboundView13 the slot-4 time row.
            this.mboundView12.setOnClickListener(mCallback194);
            this.mboundView13.setOnClickListener(mCallback195);
            this.mboundView16.setOnClickListener(mCallback197);
            this.mboundView17.setOnClickListener(mCallback198);
            // Only the after-change hook is supplied, as the inverse listener that writes edited
            // text back into the record.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView20.setOnClickListener(mCallback200);
            // mboundView21, shown while any slot is empty, calls timeSetting with slot 0;
            // mboundView22 calls playerPermissSetting and mboundView26 calls open.
            this.mboundView21.setOnClickListener(mCallback201);
            this.mboundView22.setOnClickListener(mCallback202);
            this.mboundView26.setOnClickListener(mCallback203);
            // mboundView3 calls playerSetting; mboundView5 and mboundView9 are the slot-2 and
            // slot-3 time rows.
            this.mboundView3.setOnClickListener(mCallback188);
            this.mboundView5.setOnClickListener(mCallback189);
            this.mboundView8.setOnClickListener(mCallback191);
            this.mboundView9.setOnClickListener(mCallback192);
            // Warning icons map to slots 1, 2, 3 and 4 in that order through callbacks 12, 3, 6
            // and 9.
            this.videoWarn1.setOnClickListener(mCallback199);
            this.videoWarn2.setOnClickListener(mCallback190);
            this.videoWarn3.setOnClickListener(mCallback193);
            this.videoWarn4.setOnClickListener(mCallback196);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            // Slot-3 delete icon: VISIBLE when delete3 is true, else GONE.
            this.mboundView12.setVisibility(channelListBeanDelete3ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            // Fourth time row: GONE when time4 is empty, and its text is time4.
            this.mboundView13.setVisibility(channelListBeanTime4IsEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, channelListBeanTime4);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            // Slot-4 delete icon follows delete4.
            this.mboundView16.setVisibility(channelListBeanDelete4ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            // First time row uses the visibility computed under 0x2401, which is GONE when time1
            // is empty.
            this.mboundView17.setVisibility(channelListBeanTime1IsEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, channelListBeanTime1);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            // Fired by a name change (0x4), record replacement or full rebind; an edit that the
            // record reports as id 17 comes back here with the same text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, channelListBeanChannelName);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            // Slot-1 delete icon follows delete1.
            this.mboundView20.setVisibility(channelListBeanDelete1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2551L) != 0) {

            // Shown while at least one of the four times is empty, so the user can add to a free
            // slot.
            this.mboundView21.setVisibility(anyChannelListBeanTimeIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200bL) != 0) {

            // Week text comes from the view model's getWeeks, so it stays null without a view
            // model even if the record has a week.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, diaLogViewmodleGetWeeksChannelListBeanWeek);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            // Second time row: GONE when time2 is empty, and its text is time2.
            this.mboundView5.setVisibility(channelListBeanTime2IsEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, channelListBeanTime2);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            // Slot-2 delete icon follows delete2.
            this.mboundView8.setVisibility(channelListBeanDelete2ViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each listener in the constructor; every case reads
        // the current record and view model at click time and does nothing if the view model is
        // null, while a null record is still passed through.
        switch(sourceId) {
            // Source 1 comes from mboundView3 and calls playerSetting.
            case 1: {
                // localize variables for thread safety
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.playerSetting(channelListBean);
                }
                break;
            }
            // Source 2 comes from the slot-2 time row mboundView5 and calls timeSetting with slot
            // 2.
            case 2: {
                // localize variables for thread safety
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.timeSetting(channelListBean, 2);
                }
                break;
            }
            // Source 3 comes from videoWarn2 and calls isDeleteClick for slot 2.
            case 3: {
                // localize variables for thread safety
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.isDeleteClick(2, channelListBean);
                }
                break;
            }
            // Source 4 comes from the slot-2 delete icon mboundView8, which is only visible while
            // delete2 is true.
            case 4: {
                // localize variables for thread safety
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.delete(2, channelListBean);
                }
                break;
            }
            // Source 5 comes from the slot-3 time row mboundView9 and calls timeSetting with slot
            // 3.
            case 5: {
                // localize variables for thread safety
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.timeSetting(channelListBean, 3);
                }
                break;
            }
            // Source 6 comes from videoWarn3 and calls isDeleteClick for slot 3.
            case 6: {
                // localize variables for thread safety
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.isDeleteClick(3, channelListBean);
                }
                break;
            }
            // Source 7 comes from the slot-3 delete icon mboundView12.
            case 7: {
                // localize variables for thread safety
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.delete(3, channelListBean);
                }
                break;
            }
            // Source 8 comes from the slot-4 time row mboundView13 and calls timeSetting with slot
            // 4.
            case 8: {
                // localize variables for thread safety
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.timeSetting(channelListBean, 4);
                }
                break;
            }
            // Source 9 comes from videoWarn4 and calls isDeleteClick for slot 4.
            case 9: {
                // localize variables for thread safety
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.isDeleteClick(4, channelListBean);
                }
                break;
            }
            // Source 10 comes from the slot-4 delete icon mboundView16.
            case 10: {
                // localize variables for thread safety
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.delete(4, channelListBean);
                }
                break;
            }
            // Source 11 comes from the slot-1 time row mboundView17 and calls timeSetting with
            // slot 1.
            case 11: {
                // localize variables for thread safety
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.timeSetting(channelListBean, 1);
                }
                break;
            }
            // Source 12 comes from videoWarn1 and calls isDeleteClick for slot 1.
            case 12: {
                // localize variables for thread safety
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.isDeleteClick(1, channelListBean);
                }
                break;
            }
            // Source 13 comes from the slot-1 delete icon mboundView20.
            case 13: {
                // localize variables for thread safety
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.delete(1, channelListBean);
                }
                break;
            }
            // Source 14 comes from mboundView21, the row shown while any slot is empty, and calls
            // timeSetting with slot 0.
            case 14: {
                // localize variables for thread safety
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.timeSetting(channelListBean, 0);
                }
                break;
            }
            // Source 15 comes from mboundView22 and calls playerPermissSetting.
            case 15: {
                // localize variables for thread safety
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.playerPermissSetting(channelListBean);
                }
                break;
            }
            // Source 16 comes from mboundView26 and calls open with the record.
            case 16: {
                // localize variables for thread safety
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;
                // channelListBean
                com.garrolia.library.entries.babyonline.PlayerListModle.ChannelListBean channelListBean = mChannelListBean;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    diaLogViewmodle.open(channelListBean);
                }
                break;
            }
        }
    }
    /**
     * Convenience overload that uses the default binding component.
     */
    public static FragmentDialogVideoSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the dialog layout through DataBindingUtil, which creates and attaches this binding;
     * attachToRoot decides whether the views are added to root.
     */
    public static FragmentDialogVideoSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentDialogVideoSettingBinding)android.databinding.DataBindingUtil.<FragmentDialogVideoSettingBinding>inflate(inflater, R.layout.fragment_dialog_video_setting, root, attachToRoot, bindingComponent);
    }
    public static FragmentDialogVideoSettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attachment and binds the resulting view, so callers must add
     * the root view themselves.
     */
    public static FragmentDialogVideoSettingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_dialog_video_setting, null, false), bindingComponent);
    }
    public static FragmentDialogVideoSettingBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view; the tag check ensures the view came from this layout before
     * the constructor maps its 30 slots.
     */
    public static FragmentDialogVideoSettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with a different or missing tag fails fast here, with the tag in the message,
        // instead of failing later in the casts.
        if (!"layout/fragment_dialog_video_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogVideoSettingBinding(bindingComponent, view);
    }
}
