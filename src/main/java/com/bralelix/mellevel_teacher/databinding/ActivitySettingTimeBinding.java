/*
 * Connects the activity_setting_time layout to a VMSettingTime view model, forwarding taps on four
 * text views to four view-model methods. The constructor takes the views from an 11-slot array
 * built from the inflated tree, creates four click relays numbered 1 to 4, and calls
 * invalidateAll, so the first executeBindings pass attaches the relays. A tap returns through
 * _internalCallbackOnClick, which reads mSetting at that moment, so a view model set later by
 * setSetting takes effect without reattaching anything. mDirtyFlags is the state shared by the
 * setters and executeBindings and is always touched under synchronized(this): bit 0x1 marks a new
 * view model and bit 0x2 marks a full invalidate.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class ActivitySettingTimeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view ID to its slot in the array that mapBindings builds. Slots 0 to 4 are
     * not listed here; the constructor takes the root and the four clickable text views from those
     * slots and clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.iv_default, 5);
            sViewsWithIds.put(R.id.iv_custom, 6);
            sViewsWithIds.put(R.id.iv_start, 7);
            sViewsWithIds.put(R.id.tv_start_time, 8);
            sViewsWithIds.put(R.id.iv_end, 9);
            sViewsWithIds.put(R.id.tv_end_time, 10);
    }
    // views
    public final android.widget.ImageView ivCustom;
    public final android.widget.ImageView ivDefault;
    public final android.widget.ImageView ivEnd;
    public final android.widget.ImageView ivStart;
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    public final android.widget.TextView tvCustom;
    public final android.widget.TextView tvDefault;
    public final android.widget.TextView tvEnd;
    public final android.widget.TextView tvEndTime;
    public final android.widget.TextView tvStart;
    public final android.widget.TextView tvStartTime;
    // variables
    private com.bralelix.mellevel_teacher.educationplan.viewmodel.VMSettingTime mSetting;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Relay ids and targets: mCallback99 is 1 (tvDefault, setDefault), mCallback100 is 2
     * (tvCustom, setCustom), mCallback101 is 3 (tvStart, setStartTime), and mCallback102 is 4
     * (tvEnd, setEndTime).
     */
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback102;

    public ActivitySettingTimeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count of 11 covers indices 0 to 10, and 10 is the highest index in
        // sViewsWithIds. Each field below is a cast of one slot, so if a view moves to another
        // index, its index here must change too.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivCustom = (android.widget.ImageView) bindings[6];
        this.ivDefault = (android.widget.ImageView) bindings[5];
        this.ivEnd = (android.widget.ImageView) bindings[9];
        this.ivStart = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        // Clears the tags of the root and the bound text views as they are picked up; setRootTag
        // below then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.tvCustom = (android.widget.TextView) bindings[2];
        this.tvCustom.setTag(null);
        this.tvDefault = (android.widget.TextView) bindings[1];
        this.tvDefault.setTag(null);
        this.tvEnd = (android.widget.TextView) bindings[4];
        this.tvEnd.setTag(null);
        this.tvEndTime = (android.widget.TextView) bindings[10];
        this.tvStart = (android.widget.TextView) bindings[3];
        this.tvStart.setTag(null);
        this.tvStartTime = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback100 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback101 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback99 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback102 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Sets the invalidate bit and requests a rebind, so the click listeners are attached on
        // the first binding pass and not directly here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending 0x1 is replaced. 0x2 is the only bit
                // executeBindings tests, and it tests it before attaching the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial -1L that exists before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 106 is accepted, and it is routed to setSetting; any other id
            // returns false. A non-null value of another type makes the cast throw
            // ClassCastException.
            switch(variableId) {
            default: 
                variableSet = false;
                break;
        
            case 106 :
                setSetting((com.bralelix.mellevel_teacher.educationplan.viewmodel.VMSettingTime) variable);
                break;
        }
        return variableSet;
    }

    public void setSetting(com.bralelix.mellevel_teacher.educationplan.viewmodel.VMSettingTime Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            // Marks a new view model. executeBindings does no work for 0x1 alone, because taps
            // read mSetting directly, but the bit keeps hasPendingBindings true until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public com.bralelix.mellevel_teacher.educationplan.viewmodel.VMSettingTime getSetting() {
        return mSetting;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setter that runs during this pass
            // sets fresh bits and requests another rebind, so its change is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralelix.mellevel_teacher.educationplan.viewmodel.VMSettingTime setting = mSetting;
        // Listeners are attached only after invalidateAll. They do not depend on the view model,
        // so a plain setSetting skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvCustom.setOnClickListener(mCallback100);
            this.tvDefault.setOnClickListener(mCallback99);
            this.tvEnd.setOnClickListener(mCallback102);
            this.tvStart.setOnClickListener(mCallback101);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each relay in the constructor. Every case reads mSetting
        // at tap time and does nothing when it is null, so taps before setSetting are dropped.
        switch(sourceId) {
            case 1: {
                // setting
                com.bralelix.mellevel_teacher.educationplan.viewmodel.VMSettingTime setting = mSetting;
                // setting != null
                boolean settingJavaLangObjectNull = false;

                settingJavaLangObjectNull = (setting) != (null);
                if (settingJavaLangObjectNull) {
                    setting.setDefault();
                }
                break;
            }
            case 2: {
                // setting
                com.bralelix.mellevel_teacher.educationplan.viewmodel.VMSettingTime setting = mSetting;
                // setting != null
                boolean settingJavaLangObjectNull = false;

                settingJavaLangObjectNull = (setting) != (null);
                if (settingJavaLangObjectNull) {
                    setting.setCustom();
                }
                break;
            }
            case 3: {
                // setting
                com.bralelix.mellevel_teacher.educationplan.viewmodel.VMSettingTime setting = mSetting;
                // setting != null
                boolean settingJavaLangObjectNull = false;

                settingJavaLangObjectNull = (setting) != (null);
                if (settingJavaLangObjectNull) {
                    setting.setStartTime();
                }
                break;
            }
            case 4: {
                // setting
                com.bralelix.mellevel_teacher.educationplan.viewmodel.VMSettingTime setting = mSetting;
                // setting != null
                boolean settingJavaLangObjectNull = false;

                settingJavaLangObjectNull = (setting) != (null);
                if (settingJavaLangObjectNull) {
                    setting.setEndTime();
                }
                break;
            }
        }
    }

    public static ActivitySettingTimeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingTimeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build the binding, attaching it to root when
        // attachToRoot is true.
        return (ActivitySettingTimeBinding)android.databinding.DataBindingUtil.<ActivitySettingTimeBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_setting_time, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingTimeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingTimeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is checked.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_setting_time, null, false), bindingComponent);
    }
    public static ActivitySettingTimeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingTimeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout. A view from any other layout throws
        // RuntimeException before the constructor reads any slot.
        if (!"layout/activity_setting_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingTimeBinding(bindingComponent, view);
    }
}
