/*
 * Binds a layout showing one MonitorChannel: an image, the channel name, three texts produced by
 * the dialog view model, and a checkbox. Each setter stores its variable, ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock and recomputes only the values whose masks match. The channel is observed, so changes to
 * its properties arrive through onChangeMonitorChannel and set further bits. Toggling the checkbox
 * calls _internalCallbackOnCheckedChanged through mCallback76, which passes the position and the
 * new checked state to the view model.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.generated.callback.OnCheckedChangeListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;

public class ItemClassManagerAuthBinding extends ViewDataBinding implements OnCheckedChangeListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the three setting views need ids. Slots 0 to 6 hold the bound views whose tags the
     * constructor clears, and these ids fill slots 7 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_play, 7);
        sViewsWithIds.put(R.id.setting_time, 8);
        sViewsWithIds.put(R.id.setting_open, 9);
    }
    // views
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    private final RelativeLayout boundView0;
    @NonNull
    private final ImageView boundView1;
    @NonNull
    private final TextView boundView2;
    @NonNull
    private final TextView boundView3;
    @NonNull
    private final TextView boundView4;
    @NonNull
    private final TextView boundView5;
    @NonNull
    public final TextView settingOpen;
    @NonNull
    public final TextView settingPlay;
    @NonNull
    public final TextView settingTime;
    // variables
    @Nullable
    private VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    @Nullable
    private Integer mPosition;
    @Nullable
    private com.garrolia.library.entries.babyonline.MonitorChannel mMonitorChannel;
    /**
     * Holds the text that the channel id is compared against when deciding whether the checkbox is
     * checked.
     */
    @Nullable
    private String mIsBoolean;
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback76;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The flag bits are: 0x1 channel replaced, 0x2 view model, 0x4 position, 0x8 isBoolean, 0x10
     * and 0x20 for channel fields 56 and 80, and 0x40 from invalidateAll. Every mask used below
     * includes 0x40, so invalidateAll refreshes every view even though it sets only that one bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A setter that runs during this pass
        // therefore sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String isBooleanMonitorChannelGetIdToString = null;
        // The variables are copied into locals so that the whole pass works from one consistent
        // set of values.
        com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
        java.lang.String settingTimeTimeStr = null;
        java.lang.Integer monitorChannelGetId = null;
        java.lang.String monitorChannelName = null;
        boolean isBooleanBoolean = false;
        java.lang.Integer position = mPosition;
        java.lang.String settingOpenOpenRules = null;
        com.garrolia.library.entries.babyonline.MonitorChannel monitorChannel = mMonitorChannel;
        java.lang.String settingPlayClassname = null;
        java.lang.String isBoolean = mIsBoolean;

        // 0x7b is the union of the masks below. Inside it, 0x59 (invalidate, field 56, isBoolean,
        // channel) covers the values that need the id string.
        if ((dirtyFlags & 0x7bL) != 0) {

            if ((dirtyFlags & 0x59L) != 0) {

                // With a null channel the id stays null, and concatenation turns it into the text
                // "null". An id of 12 becomes "12".
                if (monitorChannel != null) {
                    // read monitorChannel.id
                    monitorChannelGetId = monitorChannel.getId();
                }


                // read (monitorChannel.id) + ("")
                isBooleanMonitorChannelGetIdToString = (monitorChannelGetId) + ("");
            }
        }
        // The mask 0x61 covers invalidate, field 80 and a channel change. A null channel leaves
        // the name null.
        if ((dirtyFlags & 0x61L) != 0) {



                if (monitorChannel != null) {
                    // read monitorChannel.name
                    monitorChannelName = monitorChannel.getName();
                }
        }
        // The mask 0x43 covers invalidate, a view model change and a channel change, not fields 56
        // or 80. The channel is passed even when it is null, and all three texts stay null when
        // there is no view model.
        if ((dirtyFlags & 0x43L) != 0) {

            if (diaLogViewmodle != null) {
                // read diaLogViewmodle.setTimeStr(monitorChannel)
                settingTimeTimeStr = diaLogViewmodle.setTimeStr(monitorChannel);
                // read diaLogViewmodle.getClassname(monitorChannel)
                settingPlayClassname = diaLogViewmodle.getClassname(monitorChannel);
                // read diaLogViewmodle.getOpenRules(monitorChannel)
                settingOpenOpenRules = diaLogViewmodle.getOpenRules(monitorChannel);
            }
        }
        // The checkbox is checked only when isBoolean is non-null and equals the id string; for
        // example, "12" matches id 12. A null isBoolean gives false.
        if ((dirtyFlags & 0x59L) != 0) {



                // read isBoolean.equals((monitorChannel.id) + (""))
                isBooleanBoolean = (isBoolean) != (null) ? (isBoolean.equals(isBooleanMonitorChannelGetIdToString)) : (false);
            if((dirtyFlags & 0x59L) != 0) {
                if(isBooleanBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x59L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.checkbox, isBooleanBoolean);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // This branch runs only on passes that include 0x40, meaning the first pass and any
            // pass after invalidateAll. No inverse listener is passed, so a toggle never writes
            // back into a variable.
            CompoundButtonBindingAdapter.setListeners(this.checkbox, mCallback76, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The image uses the same id string as the checkbox test. Its mask 0x51 leaves out the
            // isBoolean bit, so changing isBoolean alone does not reload the image.
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithFile(this.boundView1, isBooleanMonitorChannelGetIdToString);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView2, monitorChannelName);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The three setting texts are refreshed together because all of them come from the
            // same view model and channel.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView3, settingOpenOpenRules);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView4, settingTimeTimeStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, settingPlayClassname);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // position
        java.lang.Integer position = mPosition;
        // diaLogViewmodle
        com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
        // diaLogViewmodle != null
        boolean diaLogViewmodleJavaLangObjectNull = false;



        // The view model and position are read at click time, not at bind time. If no view model
        // is set, the click is dropped.
        diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
        if (diaLogViewmodleJavaLangObjectNull) {




            diaLogViewmodle.click(position, callbackArg_1);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 replaces any pending bits, which is enough because every mask
                // contains 0x40.
                mDirtyFlags = 0x40L;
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
        // Ids 48, 95, 77 and 60 map to the four setters. Any other id returns false and changes
        // nothing, and a value of the wrong type fails its cast.
        if (48 == variableId) {
            setDiaLogViewmodle((VideoSettingDiaLogViewmodle) variable);
        }
        else if (95 == variableId) {
            setPosition((Integer) variable);
        }
        else if (77 == variableId) {
            setMonitorChannel((MonitorChannel) variable);
        }
        else if (60 == variableId) {
            setIsBoolean((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 drives only the three setting texts, through mask 0x43.
     */
    public void setDiaLogViewmodle(@Nullable VideoSettingDiaLogViewmodle DiaLogViewmodle) {
        this.mDiaLogViewmodle = DiaLogViewmodle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }
    /**
     * Bit 0x4 appears in no executeBindings mask, so a new position changes no view. It is read
     * only when the checkbox fires.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    public void setMonitorChannel(@Nullable MonitorChannel MonitorChannel) {
        // Registers the channel as observed local field 0, replacing any earlier channel's
        // registration, so its property changes reach onFieldChange.
        updateRegistration(0, MonitorChannel);
        this.mMonitorChannel = MonitorChannel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Nullable
    public MonitorChannel getMonitorChannel() {
        return mMonitorChannel;
    }
    /**
     * Bit 0x8 appears only in the checkbox masks, so a new value re-evaluates only the checked
     * state.
     */
    public void setIsBoolean(@Nullable String IsBoolean) {
        this.mIsBoolean = IsBoolean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Nullable
    public String getIsBoolean() {
        return mIsBoolean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the channel, is observed. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMonitorChannel((MonitorChannel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonitorChannel(MonitorChannel MonitorChannel, int fieldId) {
        // A fieldId of 0 means every property changed and marks the whole channel. Field 56
        // refreshes the checkbox and the image, field 80 refreshes the name, and any other field
        // is ignored without a rebind.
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

	public ItemClassManagerAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 reserves one observed-field slot, which setMonitorChannel uses for the channel.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
		this.checkbox = (android.widget.CheckBox) bindings[6];
		this.checkbox.setTag(null);
		this.boundView0 = (android.widget.RelativeLayout) bindings[0];
		this.boundView0.setTag(null);
		this.boundView1 = (android.widget.ImageView) bindings[1];
		this.boundView1.setTag(null);
		this.boundView2 = (android.widget.TextView) bindings[2];
		this.boundView2.setTag(null);
		this.boundView3 = (android.widget.TextView) bindings[3];
		this.boundView3.setTag(null);
		this.boundView4 = (android.widget.TextView) bindings[4];
		this.boundView4.setTag(null);
		this.boundView5 = (android.widget.TextView) bindings[5];
		this.boundView5.setTag(null);
		this.settingOpen = (android.widget.TextView) bindings[9];
		this.settingPlay = (android.widget.TextView) bindings[7];
		this.settingTime = (android.widget.TextView) bindings[8];
		setRootTag(root);
		// listeners
		mCallback76 = new OnCheckedChangeListener(this, 1);
		// mCallback76, with source id 1, is created before this call, so the first pass, which
		// includes 0x40, can attach it to the checkbox.
		invalidateAll();
	}

	@NonNull
    public static ItemClassManagerAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ItemClassManagerAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemClassManagerAuthBinding)DataBindingUtil.<ItemClassManagerAuthBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.item_class_manager_auth, root, attachToRoot, bindingComponent);
    }
	@NonNull
    public static ItemClassManagerAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ItemClassManagerAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.item_class_manager_auth, null, false), bindingComponent);
    }
	@NonNull
    public static ItemClassManagerAuthBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
	@NonNull
    public static ItemClassManagerAuthBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, fails here before any cast
        // into the fields is attempted.
        if (!"layout/item_class_manager_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassManagerAuthBinding(bindingComponent, view);
    }
}
