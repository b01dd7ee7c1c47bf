/*
 * Binds the person-message layout to a UserInfoModle so that its name and nick fill two editable
 * fields and its mobile fills a text view, and edits typed into the two fields are written back
 * into the model. Calling setUserInfoModle, directly or through setVariable, registers the model
 * for property-change callbacks, sets a dirty bit and requests a rebind. When a single property
 * changes, onFieldChange sets a narrower bit. executeBindings later takes and clears all bits
 * under the object lock and refreshes only the views whose bits are set. A click on the view at
 * slot 7 opens single-image selection through the one shared click callback.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.R;
import com.garrolia.library.entries.user.UserInfoModle;

/**
 * Implements the generated click-listener interface so the callback built in the constructor can
 * route clicks back to _internalCallbackOnClick with source id 1.
 */
public class FragmentPersonMsgBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are pinned here to slots 4, 5 and 6 of the
        // bindings array, while slots 0 to 3 and 7 hold views located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.video_setting, 5);
        sViewsWithIds.put(R.id.img_head, 6);
    }
    // views
    @NonNull
    public final EditText editNick;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView imgHead;
    /**
     * Root of the layout at slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows the model's mobile one way only; no text watcher writes it back.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Receives mCallback268 in the first binding pass and triggers photo selection when tapped.
     */
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView videoSetting;
    // variables
    @Nullable
    private UserInfoModle mUserInfoModle;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback268;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change in etName and copies the current text into the model's name;
        // with no model set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of userInfoModle.name
            //         is userInfoModle.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // userInfoModle
            UserInfoModle userInfoModle = mUserInfoModle;
            // userInfoModle != null
            boolean userInfoModleJavaLangObjectNull = false;


            userInfoModleJavaLangObjectNull = (userInfoModle) != (null);
            if (userInfoModleJavaLangObjectNull) {

                userInfoModle.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirror of the name handler for editNick; it writes into the model's nick and does nothing
     * while no model is set.
     */
    private android.databinding.InverseBindingListener editNickandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfoModle.nick
            //         is userInfoModle.setNick((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editNick);
            // localize variables for thread safety
            // userInfoModle
            UserInfoModle userInfoModle = mUserInfoModle;
            // userInfoModle != null
            boolean userInfoModleJavaLangObjectNull = false;


            userInfoModleJavaLangObjectNull = (userInfoModle) != (null);
            if (userInfoModleJavaLangObjectNull) {

                userInfoModle.setNick(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentPersonMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed objects; the model uses local field id 0 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // 8 is the total number of slots, indices 0 to 7, that mapBindings fills from the tagged
        // views and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.editNick = (EditText) bindings[2];
        // The tag that located this view during mapping is cleared once the view has been
        // captured.
        this.editNick.setTag(null);
        this.etName = (EditText) bindings[1];
        this.etName.setTag(null);
        this.imgHead = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.title = (TextView) bindings[4];
        this.videoSetting = (TextView) bindings[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback268 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last so every final view field is assigned before the first binding pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, the one-time setup bit. Because each text mask (0x13, 0x15,
                // 0x19) includes 0x10, a full pass both sets all three texts and installs the
                // watchers and the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a model bit or the setup bit, means a pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // userInfoModle is the only variable this layout accepts; any other id returns false and
        // changes nothing.
        if (BR.userInfoModle == variableId) {
            setUserInfoModle((UserInfoModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfoModle(@Nullable UserInfoModle UserInfoModle) {
        // Moves the change listener from the old model to the new one at local id 0 before the
        // field is replaced; passing null only removes it.
        updateRegistration(0, UserInfoModle);
        this.mUserInfoModle = UserInfoModle;
        synchronized(this) {
            // Bit 0x1 is part of all three text masks, so a new model refreshes name, nick and
            // mobile, but the watchers are not installed again because 0x10 stays clear.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that its userInfoModle property changed.
        notifyPropertyChanged(BR.userInfoModle);
        super.requestRebind();
    }
    @Nullable
    public UserInfoModle getUserInfoModle() {
        return mUserInfoModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration, made in setUserInfoModle; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoModle((UserInfoModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoModle(UserInfoModle UserInfoModle, int fieldId) {
        // A whole-object notification maps to the same bit as a new model, so all three texts
        // refresh; returning true reports that the change matters.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.nick) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Notifications for any other property are ignored and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userInfoModleName = null;
        String userInfoModleNick = null;
        String userInfoModleMobile = null;
        // The model is read once, so all three getters in this pass use the same object.
        UserInfoModle userInfoModle = mUserInfoModle;

        // 0x1f covers all five flag bits, so the getters are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // For example, a nick change leaves dirtyFlags at 0x4: 0x4 & 0x13 is 0, so the name is
            // not read, while 0x4 & 0x15 is 0x4, so the nick is read.
            if ((dirtyFlags & 0x13L) != 0) {
                    // With no model the string stays null, and the field is set to null text.
                    if (userInfoModle != null) {
                        // read userInfoModle.name
                        userInfoModleName = userInfoModle.getName();
                    }
            }

            if ((dirtyFlags & 0x15L) != 0) {
                    if (userInfoModle != null) {
                        // read userInfoModle.nick
                        userInfoModleNick = userInfoModle.getNick();
                    }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                    if (userInfoModle != null) {
                        // read userInfoModle.mobile
                        userInfoModleMobile = userInfoModle.getMobile();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, userInfoModleName);
        }
        // Mask 0x15 combines the model, nick and setup bits.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editNick, userInfoModleNick);
        }
        // Mask 0x19 combines the model, mobile and setup bits; the mobile goes to the read-only
        // text view.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userInfoModleMobile);
        }
        // Only the setup pass attaches the listeners. On that pass the texts above are set first,
        // so the initial values are not pushed back into the model through the watchers.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNick, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNickandroidTextAttrChanged);
            // The same callback object is reused; only the click target is bound here.
            this.mboundView7.setOnClickListener(mCallback268);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // SelectPhotoUtils.SelectSinglePhoto(PictureMimeType.ofImage())
        com.bralelix.mellevel_teacher.utils.SelectPhotoUtils.SelectSinglePhoto(com.luck.picture.lib.config.PictureMimeType.ofImage());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfoModle
        flag 1 (0x2L): userInfoModle.name
        flag 2 (0x4L): userInfoModle.nick
        flag 3 (0x8L): userInfoModle.mobile
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static FragmentPersonMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the optional parent and build the binding.
        return DataBindingUtil.<FragmentPersonMsgBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.fragment_person_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so bind must find the root tag on the fresh view.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.fragment_person_msg, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPersonMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this exact tag string; a view from any other layout throws a
        // RuntimeException before any cast is tried.
        if (!"layout/fragment_person_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonMsgBinding(bindingComponent, view);
    }
}
