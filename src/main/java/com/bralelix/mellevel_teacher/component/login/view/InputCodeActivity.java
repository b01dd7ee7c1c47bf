/*
 * Screen for entering the SMS code. The phone number and login type arrive as intent extras. A
 * 59-second resend countdown starts when the screen opens and again on each resend click. When the
 * code view reports full input, the register type posts the mobile number and code to Register. On
 * success it saves ids and tokens, starts push, sets the push alias, initializes the player and
 * registers the IM user. Every other type passes the code to WXLoginHelper.loginBindWX. goTimer
 * and onDestroy share the subscription field.
 */
package com.bralelix.mellevel_teacher.component.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.orhanobut.logger.Logger;
import com.bralelix.commonlibrary.api.CommonTokenEntity;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.bralelix.push.utils.JEventUtils;
import com.bralelix.push.utils.PushHelper;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.login.modle.LoginConstant;
import com.bralelix.mellevel_teacher.component.login.viewmodle.LoginViewmodle;
import com.bralelix.mellevel_teacher.databinding.ActivityInputCodeBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.utils.VerifyCodeView;
import com.bralelix.mellevel_teacher.wxapi.WXLoginHelper;
import com.quanevik.appshelf.components.AppHook;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InputCodeActivity extends BaseRxActivity {


    ActivityInputCodeBinding binding;
    private String mobile;
    private String loginType;

    /**
     * The extra keys "mobile" and "loginType" must match the keys onCreate reads back.
     */
    public static void launchInputCode(Activity activity, String mobile, String loginType) {
        Intent intent = new Intent(activity, InputCodeActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("loginType", loginType);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getDataBinding(R.layout.activity_input_code);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        loginType = intent.getStringExtra("loginType");
        // The +86 prefix is for display only; the stored mobile field has no prefix.
        binding.tvMobile.setText("(+86)" + mobile);
        binding.tvCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Any other loginType, including a missing extra (null), takes the WeChat branch,
                // because equals(null) returns false.
                if (LoginConstant.REGISTERTYPE.equals(loginType)) {//注册
                    registerLogin();
                } else {//微信登录
                    //传递验证码给微信接口
                    String captcha = binding.tvCode.getEditContent();
                    WXLoginHelper.getInstance().loginBindWX(mobile, captcha);
                }
            }

            @Override
            public void invalidContent() {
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
                // The button stays disabled until onCompleted re-enables it at the end of the
                // countdown.
                binding.tvGetCode.setEnabled(false);
                goTimer();
                // A null listener means nothing follows the resend, unlike InputMobileActivity,
                // which opens this screen from its callback.
                WXLoginHelper.getInstance().sendSmsCaptcha(mobile, null);
            }
        });
        // The countdown starts at once because InputMobileActivity has already sent a code before
        // launching this screen.
        goTimer();
    }

    /**
     * Start value for every countdown; it is never decremented, so each resend counts from 59
     * again.
     */
    private int time = 59;
    private Subscription subscription;

    //倒计时显示
    private void goTimer() {
        // Ticks 0..59 map to 59..0, and take(60) ends the stream after 0. onCompleted then
        // restores the resend label about 59 seconds after the start.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())//让接下来的操作在子线程中进行
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        System.out.println("time = " + time + " aLong.intValue() =" + aLong.intValue());
                        return (int) (time - aLong.intValue());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//让接下来的操作回到主线程
                .take(time + 1)  //总计时(指的是总的数字接收)=time+1
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // Resets the label and re-enables the button, so the user can request
                        // another code.
                        binding.tvGetCode.setText("重新获取");
                        binding.tvGetCode.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer aLong) {
                        binding.tvGetCode.setText("重新获取" + aLong + "秒");
                    }
                });
    }

    /**
     * Stops the countdown when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the ticks, which would otherwise keep writing to this screen's
        // binding after it is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    //注册
    private void registerLogin() {
        // Gson turns this map into a JSON object with mobile and captcha fields, sent as an
        // application/json request body.
        Map<String, String> hash = new HashMap();
        hash.put("mobile", mobile);
        hash.put("captcha", binding.tvCode.getEditContent());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(hash);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonStr);
        HttpRetrofitUtils.API().Register(requestBody)
                .compose(RxFactory.<Response<CommonTokenEntity>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<CommonTokenEntity>,
                        CommonTokenEntity>(AppHook.get().currentActivity()) {

                    @Override
                    public void onHttpError(String reason) {
                        // An empty or null reason shows no toast.
                        if (!TextUtils.isEmpty(reason)) {
                            ShowUtil.showToast(reason);
                        }
                    }

                    @Override
                    public void onHttpSuccess(CommonTokenEntity entity) {
                        // Saves the user_ids string and the numeric user_id as text, then the
                        // access token, refresh token and expiry. These are saved before push and
                        // IM setup run.
                        SharedPreferencesUtil.setId(AppHook.get().currentActivity(), entity.getUser_ids());
                        SharedPreferencesUtil.setNId(AppHook.get().currentActivity(), entity.getUser_id() + "");
                        SPUtilsCommon.setToken(entity.getAccess_token());
                        SPUtilsCommon.setRefreshToken(entity.getRefresh_token());
                        SPUtilsCommon.setAccessTokenExpires(entity.getExpires_in());
                        PushHelper.startPush(AppHook.getApp());
                        // The push alias is the numeric user_id as text; 0 is passed as the
                        // sequence argument.
                        JPushInterface.setAlias(AppHook.get().currentActivity(), 0, entity.getUser_id() + "");
                        ((BabyApplication) BabyApplication.getInstance()).initPlayer();
                        // The IM user name is user_ids with every hyphen removed, and the password
                        // is user_ids unchanged.
                        JMessageClient.register(entity.getUser_ids().replace("-", ""), entity.getUser_ids(), new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                // Result 898001 is handled as "user already exists". Like 0, it
                                // logs into IM, opens HomeActivity and finishes this screen,
                                // RegisterActivity and LoginActivity. Only the 0 branch also
                                // records a successful register event.
                                if (898001 == i) {//用户已经存在
                                    new LoginViewmodle().loginIM();
                                    HomeActivity.launch(AppHook.get().currentActivity());
                                    AppHook.get().finishActivity();
                                    AppHook.get().finishActivity(RegisterActivity.class);
                                    AppHook.get().finishActivity(LoginActivity.class);
                                } else if (0 == i) {//注册成功
                                    JEventUtils.RegisterEvent(true, AppHook.getApp());
                                    new LoginViewmodle().loginIM();
                                    HomeActivity.launch(AppHook.get().currentActivity());
                                    AppHook.get().finishActivity();
                                    AppHook.get().finishActivity(RegisterActivity.class);
                                    AppHook.get().finishActivity(LoginActivity.class);
                                } else {//注册异常
                                    Logger.d("i=" + i + "/s=" + s);
                                    JEventUtils.RegisterEvent(false, AppHook.getApp());
                                    ShowUtil.showToast("注册失败，重新尝试一次！");
                                }
                            }
                        });
                    }


                });
    }


}
