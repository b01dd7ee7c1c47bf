/*
 * Phone-number entry screen that keeps the number at 11 characters or fewer. It enables and
 * darkens the get-code button once 11 are present. A number passed in the intent prefills the
 * field and enables the button straight away. The click sends an SMS code through WXLoginHelper.
 * Only when the helper calls back does it open InputCodeActivity, passing on the typed number and
 * the loginType this screen received.
 */
package com.bralelix.mellevel_teacher.component.login.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.orhanobut.logger.Logger;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityInputMobileBinding;
import com.bralelix.mellevel_teacher.wxapi.WXLoginHelper;
import com.quanevik.appshelf.components.AppHook;

public class InputMobileActivity extends BaseRxActivity {
    ActivityInputMobileBinding binding;
    private GradientDrawable background;


    /**
     * The argument order here is loginType then mobile, which is the reverse of
     * InputCodeActivity.launchInputCode.
     */
    public static void launchInputMobile(Activity activity,String loginType,String mobile) {
        Intent intent = new Intent(activity,InputMobileActivity.class);
        intent.putExtra("loginType",loginType);
        intent.putExtra("mobile",mobile);
        activity.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getDataBinding(R.layout.activity_input_mobile);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // This cast requires the button background to be a GradientDrawable. Alpha aa gives the
        // translucent disabled look, and ff gives the opaque enabled look.
        background = (GradientDrawable) binding.tvGetCode.getBackground();
        background.setColor(Color.parseColor("#aa85B9FF"));
        Intent intent = getIntent();
        String mobile = intent.getStringExtra("mobile");
        // A prefilled number enables the button without the 11-character check.
        if (!TextUtils.isEmpty(mobile)) {
            binding.etInputMobile.setText(mobile);
            binding.tvGetCode.setEnabled(true);
            background.setColor(Color.parseColor("#ff85B9FF"));
        }
        binding.etInputMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pasting 12 digits keeps the first 11 and moves the cursor to the end. The
                // setText call re-fires this watcher with length 11, which enables the button.
                if (s.length() >= 11) {
                    if (s.length() > 11) {
                        String shortMobile = s.toString().substring(0, 11);
                        binding.etInputMobile.setText(shortMobile);
                        binding.etInputMobile.setSelection(shortMobile.length());
                        Logger.d(shortMobile);
                    }
                    binding.tvGetCode.setEnabled(true);
                    background.setColor(Color.parseColor("#ff85B9FF"));
                } else {
                    binding.tvGetCode.setEnabled(false);
                    background.setColor(Color.parseColor("#aa85B9FF"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.ivGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read when the button is clicked; the next screen opens only if the
                // helper calls getCode.
                WXLoginHelper.getInstance().sendSmsCaptcha(binding.etInputMobile.getText().toString(), new WXLoginHelper.GetCodeListener() {
                    @Override
                    public void getCode() {
                        InputCodeActivity.launchInputCode(AppHook.get().currentActivity(),binding.etInputMobile.getText().toString(),getIntent().getStringExtra("loginType"));
                    }
                });

            }
        });

    }



}
