/*
 * Keeps a ten-view row in step with a channel, a dialog view model, a row position and a selection
 * string, through dirty bits that limit each pass to the affected views. Setters and the observed
 * channel's property notifications add bits and request a rebind. executeBindings takes the bits
 * atomically, derives the strings it needs, and writes each view group whose mask matches. The
 * checkbox reflects whether the selection string equals the channel id in text form, and toggling
 * it forwards the position and the checked state to the view model's click method. The static
 * inflate and bind helpers create instances from the time row layout.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnCheckedChangeListener;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class ItemClassManagerTimeBinding extends ViewDataBinding implements OnCheckedChangeListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The setting views at indices 7 to 9 receive no bound values, so they are placed in these
        // slots by resource id.
        sViewsWithIds.put(R.id.setting_play, 7);
        sViewsWithIds.put(R.id.setting_time, 8);
        sViewsWithIds.put(R.id.setting_open, 9);
    }
    // views
    public final android.widget.CheckBox checkbox;
    /**
     * Private slots 0 to 5 are written only in executeBindings: the image takes the channel id
     * text, and the four texts take the channel name and three view-model strings.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    /**
     * Public for callers; executeBindings never sets these three views.
     */
    public final android.widget.TextView settingOpen;
    public final android.widget.TextView settingPlay;
    public final android.widget.TextView settingTime;
    // variables
    private com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    /**
     * Registered in observable slot 0, so its property changes arrive through onFieldChange as
     * well as through the setter.
     */
    private com.garrolia.library.entries.babyonline.MonitorChannel mMonitorChannel;
    /**
     * Its dirty bit 0x4 appears in no mask below, so setting it refreshes no view; it matters only
     * when the checkbox fires.
     */
    private java.lang.Integer mPosition;
    /**
     * Matched against the channel id as text; a null value keeps the box unchecked.
     */
    private java.lang.String mIsBoolean;
    // listeners
    private OnCheckedChangeListener mCallback;
    /**
     * 0x1 channel, 0x2 view model, 0x4 position, 0x8 selection string, 0x10 and 0x20 channel
     * properties, 0x40 full rebind; the constructor replaces the initial -1 with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ItemClassManagerTimeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, used by the channel at index 0.
        super(bindingComponent, root, 1);
        // Gathers the ten views into an array whose indices the casts below rely on; a mismatched
        // view type throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[6];
        // Drops the binding tag from each view after it has been mapped.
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
        // Links this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback = new OnCheckedChangeListener(this, 1);
        // Starts with a full rebind, which is also the only pass that installs the checkbox
        // listener.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x40, which every mask includes, forcing a complete recompute.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * A pending position-only bit also counts here, though it redraws nothing.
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
     * Dispatches by numeric id to the setter that notifies with the same id. A wrong type throws
     * ClassCastException, and an unknown id returns false with no effect.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setDiaLogViewmodle((com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle) variable);
        }
        else if (77 == variableId) {
            setMonitorChannel((com.garrolia.library.entries.babyonline.MonitorChannel) variable);
        }
        else if (95 == variableId) {
            setPosition((java.lang.Integer) variable);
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
     * Bit 0x2 reaches the three view-model texts through mask 0x43.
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
     * Registration in slot 0 switches observation to the new channel, so its property changes
     * trigger onFieldChange.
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
     * Bit 0x8 affects only the checkbox, through mask 0x59.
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
     * Slot 0 is the only observed field; any other slot is reported as unhandled.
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
     * Converts a channel property id into a dirty bit and returns true so a rebind follows. Field
     * 0 marks the whole channel, 56 the checkbox and image (0x10), and 80 the name (0x20); any
     * other id returns false.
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
     * First derives the values from local snapshots of the fields, then updates only the view
     * groups whose masks overlap the taken bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change made during this pass leaves new
            // bits for the next one.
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

        // 0x7b is the union of the value masks, so a change to position alone computes nothing.
        if ((dirtyFlags & 0x7bL) != 0) {



                // Recomputes the id text when the channel, property 56, the selection string or a
                // full rebind is dirty.
                if (((dirtyFlags & 0x59L) != 0)) {
                        if (monitorChannel != null) {
                            // read monitorChannel.id
                            isBooleanTotalMonitorChannelId = monitorChannel.getId();
                        }


                    // For example, id 7 gives "7"; with a null channel or a null id the text is
                    // "null".
                    isBooleanMonitorChannelId = ("") + (isBooleanTotalMonitorChannelId);
                }
                // The view-model strings refresh on a new view model, a new channel or a full
                // rebind, and stay null without a view model.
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
                // The name follows channel replacement, property 80 and full rebinds, and is null
                // when no channel is set.
                if (((dirtyFlags & 0x61L) != 0)) {

                        if (monitorChannel != null) {
                            // read monitorChannel.name
                            monitorChannelGetName = monitorChannel.getName();
                        }
                }

                if ((dirtyFlags & 0x59L) != 0) {
                    // A selection string of "7" against id 7 checks the box; a mismatch or null
                    // leaves it unchecked.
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

        // Shares mask 0x59 with the comparison, so the checked state is written only after it was
        // recomputed.
        if ((dirtyFlags & 0x59L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, isBooleanMonitorChannelIdBooleanTrueIsBooleanMonitorChannelIdBooleanFalse);
        }
        // The listener is attached only during a full rebind and stays in place afterwards.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback, (android.databinding.InverseBindingListener)null);
        }
        // A selection-string change alone does not reload the image, because 0x51 omits bit 0x8.
        if ((dirtyFlags & 0x51L) != 0) {

            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithFile(this.mboundView1, isBooleanMonitorChannelId);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, monitorChannelGetName);
        }
        // The three view-model texts always update together under one mask.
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



        // A toggle with no view model set does nothing; sourceId is not checked because mCallback,
        // created with id 1, is the only source.
        diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
        if (diaLogViewmodleJavaLangObjectNull) {




            // The position comes from the field at toggle time and can be null if it was never
            // set.
            diaLogViewmodle.click(position, callbackArg_1);
        }
    }
    /**
     * Falls back to the default component from DataBindingUtil.
     */
    public static ItemClassManagerTimeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemClassManagerTimeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast succeeds only if the binding for the inflated layout is this class.
        return (ItemClassManagerTimeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_class_manager_time, root, attachToRoot, bindingComponent);
    }
    public static ItemClassManagerTimeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemClassManagerTimeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.item_class_manager_time, null, false), bindingComponent);
    }
    public static ItemClassManagerTimeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemClassManagerTimeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root without this exact tag by throwing a RuntimeException that names the tag
        // found.
        if (!"layout/item_class_manager_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassManagerTimeBinding(bindingComponent, view);
    }
}
