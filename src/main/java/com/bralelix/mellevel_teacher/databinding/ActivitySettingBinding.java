/*
 * Binds the settings screen's layout to a SettingViewModle, exposing its views as fields and
 * turning clicks on six of them into calls on the model. The constructor maps the views, creates
 * six OnClickListener objects each with its own id, and calls invalidateAll. The first
 * executeBindings then attaches those listeners. At click time, _internalCallbackOnClick uses the
 * listener's id to choose the model method and reads the current model, so replacing the model
 * changes which object handles clicks without changing any view. No view shows model data, so
 * model changes never alter what is displayed.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.kotlin.viewmodle.SettingViewModle;

/**
 * Keeps the settings layout's views and routes their clicks to whichever SettingViewModle is set.
 */
public class ActivitySettingBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title text, the rlBranch row and the branch switch get fields for callers but no
        // binding expressions; they take slots 7 to 9 after the root and the six clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.rlBranch, 8);
        sViewsWithIds.put(R.id.branch, 9);
    }
    // views
    @NonNull
    public final Switch branch;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final RelativeLayout systemSmsItem;
    @NonNull
    private final RelativeLayout notificationItem;
    @NonNull
    private final RelativeLayout helpItem;
    @NonNull
    private final RelativeLayout aboutUsItem;
    @NonNull
    private final Button logoutButton;
    @NonNull
    public final RelativeLayout rlBranch;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private SettingViewModle mSettingViewModle;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backListener;
    @Nullable
    private final android.view.View.OnClickListener aboutUsListener;
    @Nullable
    private final android.view.View.OnClickListener logoutListener;
    @Nullable
    private final android.view.View.OnClickListener systemSmsListener;
    @Nullable
    private final android.view.View.OnClickListener helpListener;
    @Nullable
    private final android.view.View.OnClickListener notificationListener;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 10-slot array in one walk of the view tree; the casts below rely on each slot
        // holding the expected view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.branch = (Switch) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapping; the same is done for each
        // of the six clickable views.
        this.rootLayout.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.systemSmsItem = (RelativeLayout) bindings[2];
        this.systemSmsItem.setTag(null);
        this.notificationItem = (RelativeLayout) bindings[3];
        this.notificationItem.setTag(null);
        this.helpItem = (RelativeLayout) bindings[4];
        this.helpItem.setTag(null);
        this.aboutUsItem = (RelativeLayout) bindings[5];
        this.aboutUsItem.setTag(null);
        this.logoutButton = (Button) bindings[6];
        this.logoutButton.setTag(null);
        this.rlBranch = (RelativeLayout) bindings[8];
        this.title = (TextView) bindings[7];
        setRootTag(root);
        // listeners
        this.backListener = new OnClickListener(this, 1);
        this.aboutUsListener = new OnClickListener(this, 5);
        this.logoutListener = new OnClickListener(this, 6);
        this.systemSmsListener = new OnClickListener(this, 2);
        this.helpListener = new OnClickListener(this, 4);
        this.notificationListener = new OnClickListener(this, 3);
        // Schedules the first bind, which is what actually attaches the six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings checks, so it alone decides whether
                // listeners are attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit, including the otherwise unused 0x1, has not yet been
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 107 is the only variable id accepted; any other id returns false so the caller knows
            // nothing was stored.
            case 107 :
                setSettingViewModle((SettingViewModle) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setSettingViewModle(@Nullable SettingViewModle SettingViewModle) {
        this.mSettingViewModle = SettingViewModle;
        synchronized(this) {
            // Bit 0x1 is recorded and a rebind is requested, but executeBindings has no work tied
            // to it, since listeners read mSettingViewModle only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Nullable
    public SettingViewModle getSettingViewModle() {
        return mSettingViewModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock so a change arriving during binding causes
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // settingViewModle
        SettingViewModle settingViewModle = mSettingViewModle;

        // Listeners are set only after invalidateAll; the constructor's call ensures this happens
        // at least once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(backListener);
            this.systemSmsItem.setOnClickListener(systemSmsListener);
            this.notificationItem.setOnClickListener(notificationListener);
            this.helpItem.setOnClickListener(helpListener);
            this.aboutUsItem.setOnClickListener(aboutUsListener);
            this.logoutButton.setOnClickListener(logoutListener);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies the model field once and skips the call when it is null, so clicks
        // before a model is set are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // settingViewModle != null
                boolean settingViewModleJavaLangObjectNull = false;
                // settingViewModle
                SettingViewModle settingViewModle = mSettingViewModle;

                settingViewModleJavaLangObjectNull = (settingViewModle) != (null);
                if (settingViewModleJavaLangObjectNull) {

                    // Back icon click.
                    settingViewModle.back();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // settingViewModle != null
                boolean settingViewModleJavaLangObjectNull = false;
                // settingViewModle
                SettingViewModle settingViewModle = mSettingViewModle;

                settingViewModleJavaLangObjectNull = (settingViewModle) != (null);
                if (settingViewModleJavaLangObjectNull) {

                    // About-us item click.
                    settingViewModle.about_us();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // settingViewModle != null
                boolean settingViewModleJavaLangObjectNull = false;
                // settingViewModle
                SettingViewModle settingViewModle = mSettingViewModle;

                settingViewModleJavaLangObjectNull = (settingViewModle) != (null);
                if (settingViewModleJavaLangObjectNull) {

                    // Logout button click.
                    settingViewModle.Logout();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // settingViewModle
                SettingViewModle settingViewModle = mSettingViewModle;
                // settingViewModle != null
                boolean settingViewModleJavaLangObjectNull = false;

                settingViewModleJavaLangObjectNull = (settingViewModle) != (null);
                if (settingViewModleJavaLangObjectNull) {

                    // System messages item click.
                    settingViewModle.system_sms();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // settingViewModle
                SettingViewModle settingViewModle = mSettingViewModle;
                // settingViewModle != null
                boolean settingViewModleJavaLangObjectNull = false;

                settingViewModleJavaLangObjectNull = (settingViewModle) != (null);
                if (settingViewModleJavaLangObjectNull) {

                    // Help item click.
                    settingViewModle.help();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // settingViewModle != null
                boolean settingViewModleJavaLangObjectNull = false;
                // settingViewModle
                SettingViewModle settingViewModle = mSettingViewModle;

                settingViewModleJavaLangObjectNull = (settingViewModle) != (null);
                if (settingViewModleJavaLangObjectNull) {

                    // Notification item click.
                    settingViewModle.notificationPush();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, attaching it to root only
        // when attachToRoot is true.
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws a RuntimeException
        // that includes the tag found.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
