/*
 * Binds one list row of ten views to a channel, a dialog view model, a position and a selection
 * string, and refreshes only the views whose inputs changed. Setters and observed channel property
 * changes set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and tests them against masks to choose which views to refresh. The checkbox is
 * checked when the selection string equals the channel id as text. Toggling it passes the stored
 * position and the new state to the view model's click method. The static inflate and bind methods
 * build an instance from the row layout.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnCheckedChangeListener;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class ItemClassManagerBinding extends ViewDataBinding implements OnCheckedChangeListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 7 to 9 get no values in executeBindings, so they are placed in these slots of the
        // bindings array by their resource id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_play, 7);
        sViewsWithIds.put(R.id.setting_time, 8);
        sViewsWithIds.put(R.id.setting_open, 9);
    }
    // views
    public final android.widget.CheckBox checkbox;
    /**
     * Slots 0 to 5 stay private because only executeBindings writes them: slot 1 shows the image
     * for the channel id, and slots 2 to 5 take the channel name and three strings from the view
     * model.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    /**
     * The three setting views are exposed for callers and are never written by executeBindings.
     */
    public final android.widget.TextView settingOpen;
    public final android.widget.TextView settingPlay;
    public final android.widget.TextView settingTime;
    // variables
    private com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    /**
     * Observed through local field slot 0, so a change to one of its properties reaches
     * onFieldChange, just as replacing it through setMonitorChannel does.
     */
    private com.garrolia.library.entries.babyonline.MonitorChannel mMonitorChannel;
    /**
     * Bit 0x4 is in none of the masks in executeBindings, so changing the position redraws
     * nothing; the value is only read when the checkbox is toggled.
     */
    private java.lang.Integer mPosition;
    /**
     * Compared with the channel id as text to decide the checkbox state; null leaves the box
     * unchecked.
     */
    private java.lang.String mIsBoolean;
    // listeners
    private OnCheckedChangeListener mCallback;
    /**
     * Bits are 0x1 channel replaced or fully changed, 0x2 view model, 0x4 position, 0x8 selection
     * string, 0x10 and 0x20 two observed channel properties, and 0x40 full rebind; the starting
     * value of -1 is reset to 0x40 by the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemClassManagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which the channel uses at index 0.
        super(bindingComponent, root, 1);
        // Collects the ten views into an array indexed as the casts below expect; a different view
        // type at an index makes a cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[6];
        // Clears the binding tag on each bound view once it has been mapped.
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.settingOpen = (android.widget.TextView) bindings[9];
        this.settingPlay = (android.widget.TextView) bindings[7];
        this.settingTime = (android.widget.TextView) bindings[8];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback = new OnCheckedChangeListener(this, 1);
        // Marks every output dirty, so the first executeBindings fills all views and also installs
        // the checkbox listener, which only bit 0x40 triggers.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40, which every mask in executeBindings includes, so the
     * next pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including a position-only 0x4 that refreshes no view.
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
     * Routes a variable by its numeric id to the setter that passes the same id to
     * notifyPropertyChanged. A wrong type throws ClassCastException, and an unknown id returns
     * false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setDiaLogViewmodle((com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle) variable);
        }
        else if (95 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (77 == variableId) {
            setMonitorChannel((com.garrolia.library.entries.babyonline.MonitorChannel) variable);
        }
        else if (60 == variableId) {
            setIsBoolean((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 feeds the three view-model texts through mask 0x43.
     */
    public void setDiaLogViewmodle(com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle DiaLogViewmodle) {
        this.mDiaLogViewmodle = DiaLogViewmodle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public java.lang.Integer getPosition() {
        return mPosition;
    }
    /**
     * updateRegistration moves observation from any previous channel to this one in slot 0, so
     * later property changes on it reach onFieldChange.
     */
    public void setMonitorChannel(com.garrolia.library.entries.babyonline.MonitorChannel MonitorChannel) {
        updateRegistration(0, MonitorChannel);
        this.mMonitorChannel = MonitorChannel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public com.garrolia.library.entries.babyonline.MonitorChannel getMonitorChannel() {
        return mMonitorChannel;
    }
    /**
     * Bit 0x8 reaches only the checkbox, through mask 0x59.
     */
    public void setIsBoolean(java.lang.String IsBoolean) {
        this.mIsBoolean = IsBoolean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public java.lang.String getIsBoolean() {
        return mIsBoolean;
    }

    /**
     * Only slot 0 is observed, so any other local field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMonitorChannel((com.garrolia.library.entries.babyonline.MonitorChannel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed channel property to its dirty bit and returns true so that a rebind follows.
     * Field 0 dirties everything that reads the channel, 56 dirties the id-based checkbox and
     * image (0x10), and 80 dirties the name (0x20); any other id returns false.
     */
    private boolean onChangeMonitorChannel(com.garrolia.library.entries.babyonline.MonitorChannel MonitorChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it computes the needed values from local copies of the fields, then
     * writes only the views whose mask overlaps the taken bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String diaLogViewmodleSetTimeStrMonitorChannel = null;
        java.lang.String monitorChannelGetName = null;
        java.lang.String diaLogViewmodleGetClassname = null;
        java.lang.String isBooleanMonitorChannelId = null;
        boolean isBooleanMonitorChannelIdBoolean = false;
        com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
        java.lang.Integer position = mPosition;
        com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
        java.lang.Integer isBooleanTotalMonitorChannelId = null;
        boolean isBooleanMonitorChannelIdBooleanTrueIsBooleanMonitorChannelIdBooleanFalse = false;
        java.lang.String diaLogViewmodleGetOpenRules = null;
        java.lang.String isBoolean = mIsBoolean;

        // 0x7b is the union of the three value masks below, so a position-only change (0x4) skips
        // all computation.
        if ((dirtyFlags & 0x7bL) != 0) {



                // 0x59 covers a replaced channel, channel property 56, the selection string and a
                // full rebind.
                if (((dirtyFlags & 0x59L) != 0)) {
                        if (monitorChannel != null) {
                            // read monitorChannel.id
                            isBooleanTotalMonitorChannelId = monitorChannel.getId();
                        }


                    // String concatenation turns the id into text, for example id 12 gives "12";
                    // with no channel or a null id it gives "null".
                    isBooleanMonitorChannelId = ("") + (isBooleanTotalMonitorChannelId);
                }
                // 0x43 refreshes on a new view model, a new channel or a full rebind; with no view
                // model the three strings stay null.
                if (((dirtyFlags & 0x43L) != 0)) {

                        if (diaLogViewmodle != null) {
                            // read DiaLogViewmodle.setTimeStr(monitorChannel)
                            diaLogViewmodleSetTimeStrMonitorChannel = diaLogViewmodle.setTimeStr(monitorChannel);
                            // read DiaLogViewmodle.getClassname(monitorChannel)
                            diaLogViewmodleGetClassname = diaLogViewmodle.getClassname(monitorChannel);
                            // read DiaLogViewmodle.getOpenRules(monitorChannel)
                            diaLogViewmodleGetOpenRules = diaLogViewmodle.getOpenRules(monitorChannel);
                        }
                }
                // The name is read again on channel replacement, property 80 or a full rebind, and
                // stays null without a channel.
                if (((dirtyFlags & 0x61L) != 0)) {

                        if (monitorChannel != null) {
                            // read monitorChannel.name
                            monitorChannelGetName = monitorChannel.getName();
                        }
                }

                if ((dirtyFlags & 0x59L) != 0) {
                    // A selection string of "12" against id 12 checks the box; any other value, or
                    // null, leaves it unchecked.
                    if (isBoolean != null) {
                        // read isBoolean.equals(MonitorChannel.id + "")
                        isBooleanMonitorChannelIdBoolean = isBoolean.equals(isBooleanMonitorChannelId);
                    }
                if((dirtyFlags & 0x59L) != 0) {
                    if(isBooleanMonitorChannelIdBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                        // read isBoolean.equals(MonitorChannel.id + "") ? true : false
                        isBooleanMonitorChannelIdBooleanTrueIsBooleanMonitorChannelIdBooleanFalse = ((isBooleanMonitorChannelIdBoolean) ? (true) : (false));
                }
        }

        // Uses the same mask as the comparison, so the checkbox is set only when its inputs were
        // recomputed.
        if ((dirtyFlags & 0x59L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, isBooleanMonitorChannelIdBooleanTrueIsBooleanMonitorChannelIdBooleanFalse);
        }
        // Installs the checkbox listener only on a full rebind; other passes leave it in place.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback, (android.databinding.InverseBindingListener)null);
        }
        // 0x51 reloads the image from the id text on channel replacement, property 56 or a full
        // rebind, but not when only the selection string changes.
        if ((dirtyFlags & 0x51L) != 0) {

            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithFile(this.mboundView1, isBooleanMonitorChannelId);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, monitorChannelGetName);
        }
        // One mask drives all three view-model texts, so they always refresh together.
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, diaLogViewmodleGetOpenRules);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, diaLogViewmodleSetTimeStrMonitorChannel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, diaLogViewmodleGetClassname);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // diaLogViewmodle
        com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
        // diaLogViewmodle != null
        boolean diaLogViewmodleJavaLangObjectNull = false;



        // With no view model the toggle is ignored; sourceId is not checked because mCallback,
        // created with id 1, is the only source.
        diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
        if (diaLogViewmodleJavaLangObjectNull) {




            // Position is read at toggle time and is null if setPosition was never called.
            diaLogViewmodle.click(position, callbackArg_1);
        }
    }
    /**
     * Uses the default component held by DataBindingUtil.
     */
    public static ItemClassManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemClassManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemClassManagerBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_class_manager, root, attachToRoot, bindingComponent);
    }
    public static ItemClassManagerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemClassManagerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the tag check in bind validates the result.
        return bind(inflater.inflate(R.layout.item_class_manager, null, false), bindingComponent);
    }
    public static ItemClassManagerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemClassManagerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; otherwise a RuntimeException naming the tag found
        // is thrown before any view is mapped.
        if (!"layout/item_class_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassManagerBinding(bindingComponent, view);
    }
}
