/*
 * Login screen that binds a LoginViewmodle and a LoginModle to its layout. It limits the mobile
 * field to 11 characters and the code field to 6. A login click hands the bound model to
 * loginViewmodle.login. The screen registers with EventBus in onCreate and unregisters in
 * onDestroy. Between those calls, WXParams events pass the WeChat auth code to loginByWX and close
 * WXEntryActivity.
 */
package com.bralelix.mellevel_teacher.component.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HideInputUtils;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.launch.viewmodle.LaunchViewModle;
import com.bralelix.mellevel_teacher.component.login.modle.LoginModle;
import com.bralelix.mellevel_teacher.component.login.viewmodle.LoginViewmodle;
import com.bralelix.mellevel_teacher.databinding.ActivityLoginBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.wxapi.WXEntryActivity;
import com.bralelix.mellevel_teacher.wxapi.WXLoginHelper;
import com.bralelix.mellevel_teacher.wxapi.WXParams;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class LoginActivity extends BaseRxActivity {

    public static void launch(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    private ActivityLoginBinding binding;
    private LoginViewmodle loginViewmodle;
    private LoginModle loginModle;


    private double nLenStart = 0.0;

    private LaunchViewModle launchViewModle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeActivity.isLaunching = true;
        binding = getDataBinding(R.layout.activity_login);
        setContentView(binding);
        loginViewmodle = new LoginViewmodle();
        loginModle = new LoginModle();
        binding.setLoginViewmodle(loginViewmodle);
        binding.setLoginModle(loginModle);
        // Hides the soft keyboard as the screen opens.
        HideInputUtils.hideInput(this);
        launchViewModle = new LaunchViewModle(this);
        // Without this registration onMainEvent receives nothing; it must be paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
        binding.loginMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only when the field is non-empty, while login is set to enabled
                // in both branches.
                if (s.length() > 0) {
                    binding.btnSend.setEnabled(true);
                    binding.login.setEnabled(true);
                } else {
                    binding.btnSend.setEnabled(false);
                    binding.login.setEnabled(true);
                }
                // Focus moves to the code field as soon as the number reaches 11 characters.
                if (s.length() > 10) {
                    binding.etVerticalcode.requestFocus();
                }

                if (s.length()>11){
                    // A twelfth character is cut off; setText re-fires this watcher with 11
                    // characters.
                    String telphone= s.toString().substring(0,11);
                    binding.loginMobile.setText(telphone);

                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etVerticalcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a seventh digit cuts the text back to 6, puts the cursor at the end and
                // shows a toast that the limit is reached.
                if (s.length() > 6) {
                    binding.etVerticalcode.setText(s.toString().substring(0, 6));
                    binding.etVerticalcode.setSelection(6);
                    ToastUtil.shortToast("输入字数已经到达上线");
                    binding.etVerticalcode.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RxViewEvent.rxEvent(binding.login, new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Passes the model instance bound in onCreate, which holds the values from the
                // layout's bindings.
                loginViewmodle.login(binding.getLoginModle());
            }
        });

    }


    @Subscribe
    public void onMainEvent(WXParams wxParams) {
        // A null event is ignored. Otherwise the code goes to WXLoginHelper.loginByWX, and the
        // WeChat callback activity is closed.
        if (wxParams != null) {
            String wxcode = wxParams.code;
            WXLoginHelper.getInstance().loginByWX(wxcode);
            AppHook.get().finishActivity(WXEntryActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }





}
