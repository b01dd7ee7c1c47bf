/*
 * Binds the time-list dialog layout to a VideoSettingDiaLogViewmodle and a MonitorChannel. The
 * constructor pulls nineteen views from the inflated root, keeping fourteen private and five
 * public, and builds nine click listeners that all call back into _internalCallbackOnClick with
 * their own source id. Setters store a variable, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, asks the view model for four
 * strings through setTime(monitorChannel, 0..3) and writes them to four text views, and attaches
 * the listeners only after a full invalidate. Clicks dispatch by source id to addWeekStr, delete
 * or dismissClick on the current view model, and do nothing while it is null.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;

/**
 * Implementing OnClickListener.Listener lets each OnClickListener built with an integer source id
 * report clicks back to this object's _internalCallbackOnClick with that id.
 */
public class FragmentDialogTimeListBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 14–18 of the bindings array, so those five views become the public
     * fields; slots 0–13 are the views whose tags are cleared once they are captured.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.num, 14);
        sViewsWithIds.put(R.id.num2, 15);
        sViewsWithIds.put(R.id.num3, 16);
        sViewsWithIds.put(R.id.num4, 17);
        sViewsWithIds.put(R.id.setting_save, 18);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Clicks on mboundView1, 4, 7 and 10 call addWeekStr with index 0, 1, 2 and 3; clicks on
     * mboundView3, 6, 9 and 12 call delete with index 0, 1, 2 and 3; mboundView2, 5, 8 and 11 show
     * setTime results for index 0, 1, 2 and 3; mboundView13 calls dismissClick.
     */
    private final android.widget.RelativeLayout mboundView1;
    private final RelativeLayout mboundView10;
    private final TextView mboundView11;
    private final ImageView mboundView12;
    private final Button mboundView13;
    private final TextView mboundView2;
    private final ImageView mboundView3;
    private final android.widget.RelativeLayout mboundView4;
    private final TextView mboundView5;
    private final ImageView mboundView6;
    private final android.widget.RelativeLayout mboundView7;
    private final TextView mboundView8;
    private final ImageView mboundView9;
    public final TextView num;
    public final TextView num2;
    public final TextView num3;
    public final TextView num4;
    public final Button settingSave;
    // variables
    private PlayerListModle.ChannelListBean mChannelListBean;
    /**
     * Read into a local on every bind and every click; while it is null no text is computed, the
     * four text views receive null, and no click has any effect.
     */
    private VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    /**
     * Passed unchanged, possibly null, to every setTime, addWeekStr and delete call; it is the
     * only variable registered for change notifications, on local slot 1.
     */
    private MonitorChannel mMonitorChannel;
    // listeners
    private final View.OnClickListener mCallback30;
    /**
     * The source id passed to each listener differs from its field suffix, for example mCallback29
     * carries 1 and mCallback37 carries 9, so trace clicks by the id in the constructor.
     */
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback34;

    public FragmentDialogTimeListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local slots, matching slots 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Fills a 19-element array: indexes 0–13 from the views' tags and 14–18 through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.num = (TextView) bindings[14];
        this.num2 = (TextView) bindings[15];
        this.num3 = (TextView) bindings[16];
        this.num4 = (TextView) bindings[17];
        this.settingSave = (Button) bindings[18];
        // Stores this binding on the root view so DataBindingUtil can later find it from the view.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 2);
        mCallback32 = new OnClickListener(this, 4);
        mCallback31 = new OnClickListener(this, 3);
        mCallback37 = new OnClickListener(this, 9);
        mCallback35 = new OnClickListener(this, 7);
        mCallback36 = new OnClickListener(this, 8);
        mCallback33 = new OnClickListener(this, 5);
        mCallback29 = new OnClickListener(this, 1);
        mCallback34 = new OnClickListener(this, 6);
        // Sets only flag 0x8, which lies inside both masks tested in executeBindings, so the first
        // pass attaches all nine listeners and also computes the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so any pending bits are replaced; 0x8 alone still
                // passes both the 0x8 and the 0xe tests, so nothing is skipped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits set by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false so a caller can tell the variable is not used by this layout;
        // for example 16 goes to setChannelListBean, and any id other than 16, 48 or 77 falls to
        // the default branch. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
            switch (variableId) {
            case 16 :
                setChannelListBean((PlayerListModle.ChannelListBean) variable);
                break;
            case 48 :
                setDiaLogViewmodle((VideoSettingDiaLogViewmodle) variable);
                break;
            case 77 :
                setMonitorChannel((MonitorChannel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setChannelListBean(PlayerListModle.ChannelListBean channelListBean) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so this call
        // on its own does not redraw anything.
        this.mChannelListBean = channelListBean;
    }
    public PlayerListModle.ChannelListBean getChannelListBean() {
        return mChannelListBean;
    }

    public void setDiaLogViewmodle(VideoSettingDiaLogViewmodle diaLogViewmodle) {
        // Only the reference is tracked and it is not registered for notifications, so property
        // changes inside the view model trigger no rebind; only calling this setter again does.
        this.mDiaLogViewmodle = diaLogViewmodle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        // Flag 0x4 is inside the 0xe mask, so the next pass recomputes the four texts but does not
        // reattach the listeners.
        super.requestRebind();
    }
    public VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    public void setMonitorChannel(MonitorChannel monitorChannel) {
        // Moves the observer on local slot 1 from the previous channel to this one, so the new
        // channel's change notifications reach onFieldChange case 1.
        updateRegistration(1, monitorChannel);
        this.mMonitorChannel = monitorChannel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public MonitorChannel getMonitorChannel() {
        return mMonitorChannel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the slot: 0 is the channel list bean and 1 is the monitor channel;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelListBean((PlayerListModle.ChannelListBean) object, fieldId);
            case 1 :
                return onChangeMonitorChannel((MonitorChannel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelListBean(PlayerListModle.ChannelListBean ChannelListBean, int fieldId) {
        // fieldId 0 is the all-properties id; a notification for any single property returns false
        // and sets no bit.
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
        // Sets 0x2 just as setMonitorChannel does, so a whole-object change on the channel makes
        // the next pass call setTime again for all four texts.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared inside one lock, so a setter that runs during this pass sets
        // fresh bits and causes a later pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodleSetTimeMonitorChanneljavalangString3 = null;
        java.lang.String viewmodleSetTimeMonitorChanneljavalangString1 = null;
        com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
        com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
        java.lang.String viewmodleSetTimeMonitorChanneljavalangString0 = null;
        java.lang.String viewmodleSetTimeMonitorChanneljavalangString2 = null;

        // 0xe is 0x2 | 0x4 | 0x8, the monitor channel, the view model or a full invalidate.
        // Example: after only setDiaLogViewmodle, dirtyFlags is 0x4, and 0x4 & 0xe is 0x4, so the
        // texts are recomputed while the 0x8 block below is skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                // Without a view model the four strings stay null, and the setText calls below
                // then clear the text views.
                if (diaLogViewmodle != null) {
                    // read diaLogViewmodle.setTime(monitorChannel,3)
                    viewmodleSetTimeMonitorChanneljavalangString3 = diaLogViewmodle.setTime(monitorChannel, 3);
                    // read diaLogViewmodle.setTime(monitorChannel,1)
                    viewmodleSetTimeMonitorChanneljavalangString1 = diaLogViewmodle.setTime(monitorChannel, 1);
                    // read diaLogViewmodle.setTime(monitorChannel,0)
                    viewmodleSetTimeMonitorChanneljavalangString0 = diaLogViewmodle.setTime(monitorChannel, 0);
                    // read diaLogViewmodle.setTime(monitorChannel,2)
                    viewmodleSetTimeMonitorChanneljavalangString2 = diaLogViewmodle.setTime(monitorChannel, 2);
                }
        }
        // The listeners are final and never replaced, so attaching them on a full invalidate is
        // enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback29);
            this.mboundView10.setOnClickListener(mCallback35);
            this.mboundView12.setOnClickListener(mCallback36);
            this.mboundView13.setOnClickListener(mCallback37);
            this.mboundView3.setOnClickListener(mCallback30);
            this.mboundView4.setOnClickListener(mCallback31);
            this.mboundView6.setOnClickListener(mCallback32);
            this.mboundView7.setOnClickListener(mCallback33);
            this.mboundView9.setOnClickListener(mCallback34);
        }
        // Uses the same mask as the compute step above, so text is written exactly when it has
        // just been recomputed.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewmodleSetTimeMonitorChanneljavalangString3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodleSetTimeMonitorChanneljavalangString0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodleSetTimeMonitorChanneljavalangString1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodleSetTimeMonitorChanneljavalangString2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: ids 1, 3, 5 and
        // 7 call addWeekStr with index 0–3, ids 2, 4, 6 and 8 call delete with index 0–3, and id 9
        // calls dismissClick. The clicked view argument is not used.
        switch(sourceId) {
            case 1: {
                // monitorChannel
                com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    // The fields are read at click time, so the view model and channel set when
                    // the user taps are used, not those of the last bind. addWeekStr takes the
                    // channel first and the index second, while delete takes the index first.
                    diaLogViewmodle.addWeekStr(monitorChannel, 0);
                }
                break;
            }
            case 2: {
                // monitorChannel
                com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.delete(0, monitorChannel);
                }
                break;
            }
            case 3: {
                // monitorChannel
                com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.addWeekStr(monitorChannel, 1);
                }
                break;
            }
            case 4: {
                // monitorChannel
                com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.delete(1, monitorChannel);
                }
                break;
            }
            case 5: {
                // monitorChannel
                com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.addWeekStr(monitorChannel, 2);
                }
                break;
            }
            case 6: {
                // monitorChannel
                com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.delete(2, monitorChannel);
                }
                break;
            }
            case 7: {
                // monitorChannel
                com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.addWeekStr(monitorChannel, 3);
                }
                break;
            }
            case 8: {
                // monitorChannel
                com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;



                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {




                    diaLogViewmodle.delete(3, monitorChannel);
                }
                break;
            }
            case 9: {
                // diaLogViewmodle
                com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
                // diaLogViewmodle != null
                boolean diaLogViewmodleJavaLangObjectNull = false;


                diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
                if (diaLogViewmodleJavaLangObjectNull) {


                    // Case 9 is the only branch that does not read the monitor channel.
                    diaLogViewmodle.dismissClick();
                }
                break;
            }
        }
    }

    /**
     * Uses the process-wide default DataBindingComponent.
     */
    public static FragmentDialogTimeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogTimeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and chooses the binding class for it, so the cast
        // holds for this layout.
        return (FragmentDialogTimeListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_time_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentDialogTimeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogTimeListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result directly.
        return bind(inflater.inflate(R.layout.fragment_dialog_time_list, null, false), bindingComponent);
    }
    public static FragmentDialogTimeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDialogTimeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // throws RuntimeException before any view is cast.
        if (!"layout/fragment_dialog_time_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogTimeListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelListBean
        flag 1 (0x2L): monitorChannel
        flag 2 (0x4L): diaLogViewmodle
        flag 3 (0x8L): null
    flag mapping end*/
}
