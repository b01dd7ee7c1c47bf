/*
 * Binds the fragment_dialog_video_set layout both ways to a MonitorChannel and one way to a
 * VideoSettingDiaLogViewmodle. The EditText in mboundView1 shows the channel's name, and each edit
 * writes back through setName; a click on mboundView2 calls the model's dismissClick. Setters and
 * property-change notifications from the observed channel set bits in mDirtyFlags, and
 * executeBindings reads and clears those bits to decide what to rewrite. The text watcher and
 * click listener are attached only on the 0x8 pass that invalidateAll schedules from the
 * constructor.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.garrolia.library.entries.babyonline.MonitorChannel;

public class FragmentDialogVideoSetBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_save, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView nameSave;
    // variables
    @Nullable
    private VideoSettingDiaLogViewmodle mDiaLogViewmodle;
    @Nullable
    private MonitorChannel mMonitorChannel;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on edits to mboundView1 once setTextWatcher has attached it in the 0x8 pass. It
        // copies the current text into whichever channel is bound at that moment.
        @Override
        public void onChange() {
            // Inverse of monitorChannel.name
            //         is monitorChannel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // monitorChannel
            MonitorChannel monitorChannel = mMonitorChannel;
            // monitorChannel != null
            boolean monitorChannelJavaLangObjectNull = false;


            monitorChannelJavaLangObjectNull = (monitorChannel) != (null);
            // With no channel set, edits stay in the EditText and are not stored anywhere.
            if (monitorChannelJavaLangObjectNull) {

                monitorChannel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentDialogVideoSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, index 0, which setMonitorChannel fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Four slots: 0 to 2 are the root, the EditText and the clickable TextView, whose tags are
        // cleared below; 3 is nameSave, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameSave = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to only 0x8. Because 0x8 is part of the 0xd mask, this pass
                // installs the listeners and also writes the channel's name into the EditText.
                mDirtyFlags = 0x8L;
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
        if (BR.diaLogViewmodle == variableId) {
            setDiaLogViewmodle((VideoSettingDiaLogViewmodle) variable);
        }
        else if (BR.monitorChannel == variableId) {
            setMonitorChannel((MonitorChannel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiaLogViewmodle(@Nullable VideoSettingDiaLogViewmodle DiaLogViewmodle) {
        this.mDiaLogViewmodle = DiaLogViewmodle;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, so a new model changes no view. The
            // click handler is the only reader of the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.diaLogViewmodle);
        super.requestRebind();
    }
    @Nullable
    public VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
        return mDiaLogViewmodle;
    }

    public void setMonitorChannel(@Nullable MonitorChannel MonitorChannel) {
        // Points observation slot 0 at this channel, so property changes of this channel arrive at
        // onFieldChange as localFieldId 0.
        updateRegistration(0, MonitorChannel);
        this.mMonitorChannel = MonitorChannel;
        synchronized(this) {
            // Bit 0x1 falls in the 0xd mask, so the next pass copies the new channel's name into
            // the EditText, or null when the channel is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.monitorChannel);
        super.requestRebind();
    }
    @Nullable
    public MonitorChannel getMonitorChannel() {
        return mMonitorChannel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and its changes go to onChangeMonitorChannel. A true result asks for
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMonitorChannel((MonitorChannel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonitorChannel(MonitorChannel MonitorChannel, int fieldId) {
        // A change reported for all properties (BR._all) marks the whole channel dirty, as a new
        // channel would, while a change to name marks only 0x4. Both bits are in 0xd, so either
        // leads to rereading getName. Changes to other properties return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving during the pass
            // sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the channel is null, so the EditText is then given null text.
        String monitorChannelName = null;
        MonitorChannel monitorChannel = mMonitorChannel;

        // 0xd is 0x1 | 0x4 | 0x8: a new channel, a name change, or the listener pass. For example,
        // after setMonitorChannel the flags are 0x1, and 0x1 & 0xd = 0x1, so the name is reread
        // and set. After only setDiaLogViewmodle the flags are 0x2, and 0x2 & 0xd = 0, so the text
        // is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                    if (monitorChannel != null) {
                        // read monitorChannel.name
                        monitorChannelName = monitorChannel.getName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, monitorChannelName);
        }
        // Attaches the listeners once. Only the inverse listener is passed, with null for the
        // before, on and after callbacks, so text changes are reported solely through onChange
        // above.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // diaLogViewmodle
        VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
        // diaLogViewmodle != null
        boolean diaLogViewmodleJavaLangObjectNull = false;


        diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
        // sourceId is ignored, since mCallback1 (id 1) is the only callback. Without a model, the
        // click is dropped.
        if (diaLogViewmodleJavaLangObjectNull) {


            diaLogViewmodle.dismissClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): monitorChannel
        flag 1 (0x2L): diaLogViewmodle
        flag 2 (0x4L): monitorChannel.name
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static FragmentDialogVideoSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogVideoSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDialogVideoSetBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_dialog_video_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogVideoSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogVideoSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_dialog_video_set, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDialogVideoSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogVideoSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; anything else, including no tag, throws. The
        // message shows the tag that was found.
        if (!"layout/fragment_dialog_video_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogVideoSetBinding(bindingComponent, view);
    }
}
