/*
 * Connects the activity_login layout to two objects: a LoginModle holding mobile and code text,
 * and a LoginViewmodle that receives click actions. Text flows both ways: executeBindings copies
 * the model's mobile and code into the two EditTexts, and two InverseBindingListeners write user
 * edits back through setMobile and setCode. Five click listeners, each tagged with a source id,
 * route into _internalCallbackOnClick, which reads the current view model at click time and calls
 * one of its methods. The setters and invalidateAll set bits in mDirtyFlags under the instance
 * lock, and executeBindings takes and clears those bits to decide which blocks run.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelix.chatlib.R;
import com.bralelix.mellevel_teacher.BR;
import com.bralelix.mellevel_teacher.component.login.modle.LoginModle;
import com.bralelix.mellevel_teacher.component.login.viewmodle.LoginViewmodle;

public class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the login button is located by id, into slot 8. The constructor also reads slots 1
        // to 7, which are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.login, 8);
    }
    // views
    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText etVerticalcode;
    @NonNull
    public final Button login;
    @NonNull
    public final EditText loginMobile;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    // variables
    @Nullable
    private LoginViewmodle mLoginViewmodle;
    @Nullable
    private LoginModle mLoginModle;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener loginMobileandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginModle.mobile
            //         is loginModle.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginMobile);
            // localize variables for thread safety
            // loginModle
            LoginModle loginModle = mLoginModle;
            // loginModle != null
            boolean loginModleJavaLangObjectNull = false;


            loginModleJavaLangObjectNull = (loginModle) != (null);
            // Without a model the edit is dropped here and stays only in the EditText.
            if (loginModleJavaLangObjectNull) {

                loginModle.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirror of the mobile listener for etVerticalcode, writing through setCode.
     */
    private android.databinding.InverseBindingListener etVerticalcodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginModle.code
            //         is loginModle.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etVerticalcode);
            // localize variables for thread safety
            // loginModle
            LoginModle loginModle = mLoginModle;
            // loginModle != null
            boolean loginModleJavaLangObjectNull = false;


            loginModleJavaLangObjectNull = (loginModle) != (null);
            if (loginModleJavaLangObjectNull) {

                loginModle.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 root, 1 image, 2 mobile field, 3 code field, 4 send button, 5 to 7
        // TextViews, 8 login button.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSend = (Button) bindings[4];
        this.btnSend.setTag(null);
        this.etVerticalcode = (EditText) bindings[3];
        this.etVerticalcode.setTag(null);
        // The login button is the one view here whose tag is not cleared.
        this.login = (Button) bindings[8];
        this.loginMobile = (EditText) bindings[2];
        this.loginMobile.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Called after the final callback fields are assigned, because the pass it requests
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the attach flag. Because the text mask 0x6 contains 0x4, this
                // also reloads both EditTexts from the model, while the view model flag 0x1 is
                // left clear.
                mDirtyFlags = 0x4L;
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
        // Dispatches on the BR id. An unrelated id returns false with no change, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (BR.loginViewmodle == variableId) {
            setLoginViewmodle((LoginViewmodle) variable);
        }
        else if (BR.loginModle == variableId) {
            setLoginModle((LoginModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewmodle(@Nullable LoginViewmodle LoginViewmodle) {
        // The field is set before the flag, so the next pass sees the new object. Flag 0x1 matches
        // no mask in executeBindings, so no view refreshes; clicks read mLoginViewmodle when they
        // fire.
        this.mLoginViewmodle = LoginViewmodle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the property changed, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.loginViewmodle);
        super.requestRebind();
    }
    @Nullable
    public LoginViewmodle getLoginViewmodle() {
        return mLoginViewmodle;
    }

    public void setLoginModle(@Nullable LoginModle LoginModle) {
        this.mLoginModle = LoginModle;
        synchronized(this) {
            // 0x2 lies in mask 0x6. Flags 0x2 give 0x2 & 0x6 = 0x2, so both EditTexts are
            // reloaded, while 0x2 & 0x4 = 0 keeps the listeners from being attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginModle);
        super.requestRebind();
    }
    @Nullable
    public LoginModle getLoginModle() {
        return mLoginModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter running during this
            // pass leaves its bit for a later pass rather than losing it.
            mDirtyFlags = 0;
        }
        String loginModleMobile = null;
        String loginModleCode = null;
        // Read once into a local so both getters use the same object; a null model leaves both
        // strings null.
        LoginModle loginModle = mLoginModle;

        // Entered when the model changed (0x2) or after invalidateAll (0x4); the view model bit
        // alone, 0x1, skips all text work.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                    if (loginModle != null) {
                        // read loginModle.mobile
                        loginModleMobile = loginModle.getMobile();
                    }
            }

            if ((dirtyFlags & 0x6L) != 0) {
                    if (loginModle != null) {
                        // read loginModle.code
                        loginModleCode = loginModle.getCode();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginMobile, loginModleMobile);
            // Both fields are written in the same pass, so a model change updates mobile and code
            // together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etVerticalcode, loginModleCode);
        }
        // Only invalidateAll sets 0x4, so watchers and click listeners are attached on the first
        // pass and after any later invalidateAll, not on model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginMobile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginMobileandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerticalcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerticalcodeandroidTextAttrChanged);
            // mCallback1 to mCallback5 go to the image, the send button and the three TextViews,
            // giving them source ids 1 to 5 in that order.
            this.mboundView1.setOnClickListener(mCallback1);
            this.btnSend.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // loginViewmodle
                LoginViewmodle loginViewmodle = mLoginViewmodle;
                // loginViewmodle != null
                boolean loginViewmodleJavaLangObjectNull = false;


                loginViewmodleJavaLangObjectNull = (loginViewmodle) != (null);
                // Each case ignores the click while no view model is set.
                if (loginViewmodleJavaLangObjectNull) {


                    loginViewmodle.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // loginViewmodle
                LoginViewmodle loginViewmodle = mLoginViewmodle;
                // loginModle
                LoginModle loginModle = mLoginModle;
                // loginViewmodle != null
                boolean loginViewmodleJavaLangObjectNull = false;


                loginViewmodleJavaLangObjectNull = (loginViewmodle) != (null);
                if (loginViewmodleJavaLangObjectNull) {


                    // The clicked view and the current model are passed as they are; the model may
                    // be null here, since only the view model is checked.
                    loginViewmodle.sendCode(callbackArg_0, loginModle);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // loginViewmodle
                LoginViewmodle loginViewmodle = mLoginViewmodle;
                // loginViewmodle != null
                boolean loginViewmodleJavaLangObjectNull = false;


                loginViewmodleJavaLangObjectNull = (loginViewmodle) != (null);
                if (loginViewmodleJavaLangObjectNull) {


                    // Cases 3 to 5 take no arguments and differ only in the view model method they
                    // call.
                    loginViewmodle.loginWechat();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // loginViewmodle
                LoginViewmodle loginViewmodle = mLoginViewmodle;
                // loginViewmodle != null
                boolean loginViewmodleJavaLangObjectNull = false;


                loginViewmodleJavaLangObjectNull = (loginViewmodle) != (null);
                if (loginViewmodleJavaLangObjectNull) {


                    loginViewmodle.userSchema();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // loginViewmodle
                LoginViewmodle loginViewmodle = mLoginViewmodle;
                // loginViewmodle != null
                boolean loginViewmodleJavaLangObjectNull = false;


                loginViewmodleJavaLangObjectNull = (loginViewmodle) != (null);
                if (loginViewmodleJavaLangObjectNull) {


                    loginViewmodle.registerUser();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewmodle
        flag 1 (0x2L): loginModle
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the caller's parent and attach choice.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.bralelix.chatlib.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the detached root to bind for the tag check.
        return bind(inflater.inflate(com.bralelix.chatlib.R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is null or differs from this exact string throws RuntimeException with
        // the found tag in the message.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
