/*
 * Drives the phone-number login screen. It checks the mobile number and the six-digit code, and
 * requests an SMS code while a RegisterViewModle countdown locks the send button. It then
 * exchanges the number and code for tokens, and if that call reports invalid_grant it registers
 * with the same values instead. Either success path stores the ids and tokens, starts push,
 * registers the IM account, then logs into IM and opens HomeActivity. sendCode keeps the send
 * button in a field so later login failures can re-enable it.
 */
package com.bralelix.mellevel_teacher.component.login.viewmodle;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.garrolia.library.utils.ButtontimeUtil;
import com.garrolia.library.utils.HideInputUtils;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.IdResultEntity;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.mellevel.webviewlib.SchemeManager;
import com.rd.veuisdk.utils.WeChatPayTools;
import com.bralelix.chatlib.database.UserEntry;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.CommonTokenEntity;
import com.bralelix.commonlibrary.api.CommonTokenHelper;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.bralelix.push.utils.JEventUtils;
import com.bralelix.push.utils.PushHelper;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.login.modle.LoginModle;
import com.bralelix.mellevel_teacher.component.login.view.RegisterActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class LoginViewmodle {
    /**
     * Shared countdown helper: SMS and login callbacks cancel it, and sendCode cancels it before
     * starting a new one, so one timer drives the send button at a time.
     */
    RegisterViewModle registerViewModle=new RegisterViewModle();
    /**
     * Set only by sendCode and null until a code has been requested on this screen, which is why
     * loginByMobile checks it before re-enabling.
     */
    private Button btn;
    public void back(){
        AppHook.get().finishActivity();
    }
    public void userSchema(){
        // The if has no braces, so it guards the whole try block: a fast repeat tap skips opening
        // the privacy page.
        if (!ButtontimeUtil.isFastDoubleClick())
        try {
            // Opens the privacy page under the common host URL; any failure is only printed and
            // logged, so the tap then does nothing visible.
            SchemeManager.open(AppHook.get().currentActivity(), HttpCommonConst.HOST_URL_NEW_INTERFACE+"inapp/privacy_protocol_manage.html","","","","");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(e.getMessage());
        }
    }

    public void registerUser(){
        RegisterActivity.jumpRegisterActivity(AppHook.get().currentActivity());
    }
    public void loginUser(LoginModle loginModle){
        // Only emptiness is checked here; the six-digit format is checked later in login, and the
        // mobile pattern is not rechecked on this path.
        if (TextUtils. isEmpty(loginModle.getMobile())){
            ShowUtil.showToast("请输入有效的手机号");
        }else if (TextUtils. isEmpty(loginModle.getCode())){
            ShowUtil.showToast("请输入有效的验证码");
        }else {
            login(loginModle);
        }
    }
    public void sendCode(View view,LoginModle loginModle){
        if(verifyMobilePhone(loginModle.getMobile())) {
            // Remember the button so loginByMobile's error path can reset its text and enabled
            // state later.
            btn=(Button) view;
            getCode(loginModle,btn);
            // Cancel first so a previous countdown cannot keep rewriting the button alongside the
            // new 60-second one.
            registerViewModle.cancelTimer();
            registerViewModle.goTimer(60, btn);
        }else {
            ShowUtil.showToast("请输入有效的手机号");
        }
    }
    public View.OnKeyListener bindOnkey(LoginModle loginModle){
        View.OnKeyListener onKeyListener=new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, final KeyEvent event) {
                // Only Enter is handled: it hides the keyboard, runs the same checks as the login
                // button and returns true to consume the key, while every other key returns false
                // and passes through.
                boolean ret = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        HideInputUtils.hideInput(AppHook.get().currentActivity());
                        loginUser(loginModle);
                        ret = true;
                        break;
                }
                return ret;
            }
        };
        return onKeyListener;
    }
    public void login(LoginModle loginModle){
        if(!ButtontimeUtil.isFastDoubleClick()) {
            // verifyCode needs exactly six digits, so "123456" passes while "12345" or "12a456"
            // shows the format toast and sends nothing.
            if (!verifyCode(loginModle.getCode())){
                ToastUtil.shortToast("验证码格式不正确");
            }else {
                // This dialog is dismissed by loginByMobile's callbacks, or by registerLogin's
                // when the token call falls back to registration.
                ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
               loginByMobile(loginModle);
            }
        }
    }
    /*
    * 获取验证码
    * */
    public void getCode(LoginModle loginModle,final Button btn){
        if (!ButtontimeUtil.isFastDoubleClick()) {
            // The mobile is saved before the request, so it is kept even if the SMS send fails.
            SharedPreferencesUtil.setMobile(AppHook.getApp(),loginModle.getMobile());

            HttpRetrofitUtils.API().sendSmsCaptcha(0,loginModle.getMobile()).compose(RxFactory.callerSchedulers())
                    .subscribe(new HttpAction<YResultMoudle<IdResultEntity>>(AppHook.get()
                            .currentActivity()) {
                        @Override
                        public void onHttpError(Response response) {
                            if (response!=null){
                                Logger.d(response.message());
                            }
                            // On transport failure the countdown is stopped and the button is
                            // reset by hand, because unsubscribing does not run the timer's
                            // onCompleted.
                            registerViewModle.cancelTimer();
                            btn.setText("重新发送");
                            btn.setEnabled(true);
                            ShowUtil.showToast("重新发送");
                        }

                        @Override
                        public void onHttpSuccess(YResultMoudle<IdResultEntity> t) {
                            // Only errCode 0 counts as sent; any other value shows the server's
                            // errMsg and frees the button at once.
                            if (t.errCode==0){
                                ShowUtil.showToast(AppHook.getApp(),"已发送");
                            }else {
                                ToastUtil.shortToast(t.errMsg);
                                registerViewModle.cancelTimer();
                                btn.setText("重新发送");
                                btn.setEnabled(true);
                            }
                        }
                    });

        }
    }

    public void loginIM(){
        // Reads the id that loginByMobile or registerLogin stored just before, so this must run
        // after their setId call.
        final String user_id = SharedPreferencesUtil.getId(AppHook.getApp());
        // The IM username is the id with every dash removed and the password is the full id,
        // matching the register call: "a-b-c" logs in as "abc" with password "a-b-c".
        JMessageClient.login(user_id.replace("-",""), user_id, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    UserEntry userEntry=new UserEntry(user_id.replace("-",""), user_id);
                    userEntry.save();
                    // The stored flag records the IM login outcome for later reads, such as the
                    // handler's log.
                    SharedPreferencesUtil.setImLogin(AppHook.getApp(),true);
                } else {
                    Log.e("login", i + "/" + s);
                    SharedPreferencesUtil.setImLogin(AppHook.getApp(),false);
                }
            }
        });
    }
    private boolean verifyCode(String code){
        Pattern pattern = Pattern.compile("(^[0-9]{6}$)");
        return pattern.matcher(code).matches();
    }
    private boolean verifyMobilePhone(String mobiles){
        // Accepts a leading 1, one character from the listed set and nine more digits: 13812345678
        // matches, 12812345678 and 1381234567 do not.
        Pattern pattern = Pattern.compile("(^[1][3,4,5,6,7,8,9][0-9]{9}$)");
        return pattern.matcher(mobiles).matches();
    }


    /*
    * 微信登陆
    * */
    public void loginWechat(){
        //初始化登录对象
        boolean isPaySupported = WeChatPayTools.getInstence().initWXAPI(AppHook.get().currentActivity()).isWXAppInstalled();
        // Without the client app installed no authorization request is sent; only a toast is
        // shown.
        if (!isPaySupported) {
            ToastUtil.centerShortToast("该手机没有安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state gets a SecureRandom suffix between 0 and Integer.MAX_VALUE minus one, so
            // each request carries a fresh value.
            req.state = "wx_oauth_QBauthorization_QBstate" + new SecureRandom().nextInt(Integer.MAX_VALUE);
            //发送请求
            WeChatPayTools.getInstence().initWXAPI(AppHook.get().currentActivity()).sendReq(req);
        }
    }

    private void loginByMobile(final LoginModle loginModle) {
        SharedPreferencesUtil.setMobile(AppHook.getApp(),loginModle.getMobile());
        // Requests tokens with the SMS grant type, the mobile and the code; the other credential
        // slots are sent as empty strings.
        HttpRetrofitUtils.API().getAsyncToken(HttpCommonConst.CLIENT_ID, HttpCommonConst.CLIENT_SECRET, "", CommonTokenHelper.GRANT_SMS,"","",
                loginModle.getMobile(), loginModle.getCode(),"")
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<CommonTokenEntity>, CommonTokenEntity>(AppHook.get()
                        .currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        // invalid_grant is the only error that leads to registerLogin, and the
                        // progress dialog stays open for registerLogin's callbacks to dismiss.
                        if ("invalid_grant".equals(errorMsg)) {
                            registerLogin(loginModle);
                        } else {
                            if (!android.text.TextUtils.isEmpty(errorMsg)){
                                ShowUtil.showToast(errorMsg);
                            }
                            ProgressDialogUtils.dismissDialog();
                            // Other errors end the attempt: the countdown stops, a failed login
                            // event is recorded and, if a code was requested here, the send button
                            // is reset.
                            registerViewModle.cancelTimer();
                            JEventUtils.LoginEvent(false,AppHook.getApp());
                            if (btn!=null){
                                btn.setEnabled(true);
                                btn.setText("重新发送");
                            }
                        }
                    }

                    @Override
                    public void onHttpSuccess(CommonTokenEntity tokenEntity) {
                        ProgressDialogUtils.dismissDialog();
                        registerViewModle.cancelTimer();
                        // Ids and tokens must be stored before loginIM runs in the IM callback
                        // below, since loginIM reads the id back from preferences.
                        SharedPreferencesUtil.setId(AppHook.getApp(),
                                "" + tokenEntity.getUser_ids());
                        SharedPreferencesUtil.setNId(AppHook.getApp(),
                                "" + tokenEntity.getUser_id());
                        SPUtilsCommon.setToken(tokenEntity.getAccess_token());
                        SPUtilsCommon.setRefreshToken(tokenEntity.getRefresh_token());
                        SPUtilsCommon.setAccessTokenExpires(tokenEntity.getExpires_in());
                        PushHelper.startPush(AppHook.getApp());
                        JPushInterface.setAlias(AppHook.get().currentActivity(), 0, tokenEntity.getUser_id() + "");
                        ((BabyApplication)BabyApplication.getInstance()).initPlayer();
                        ProgressDialogUtils.dismissDialog();
                        // Every successful login tries IM registration with the dash-free id as
                        // username and the full id as password. Both 0 and the existing-account
                        // code lead to loginIM, HomeActivity and closing this screen, but only 0
                        // records a successful register event. Any other code leaves the user here
                        // with a retry toast.
                        JMessageClient.register(tokenEntity.getUser_ids().replace("-", ""), tokenEntity.getUser_ids(), new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                // 898001: the IM user already exists
                                if (i == 898001) {
                                    loginIM();
                                    HomeActivity.launch(AppHook.get().currentActivity());
                                    AppHook.get().finishActivity();
                                } else if (i == 0) {
                                    JEventUtils.RegisterEvent(true, AppHook.getApp());
                                    loginIM();
                                    HomeActivity.launch(AppHook.get().currentActivity());
                                    AppHook.get().finishActivity();
                                } else {
                                    Logger.d("i=" + i + "/s=" + s);
                                    JEventUtils.RegisterEvent(false, AppHook.getApp());
                                    ShowUtil.showToast("注册失败，重新尝试一次！");
                                }
                            }
                        });
                    }
                });
    }

    private void registerLogin(LoginModle loginModle) {
        // The request body is the JSON object {"mobile": ..., "captcha": ...} built by Gson and
        // sent as application/json in UTF-8.
        Map<String,String> map=new HashMap<>();
        map.put("mobile",loginModle.getMobile());
        map.put("captcha",loginModle.getCode());
        String jsonString = new Gson().toJson(map);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonString);
        HttpRetrofitUtils.API().Register(requestBody).compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<CommonTokenEntity>, CommonTokenEntity>(AppHook.get()
                        .currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        // Closes the dialog opened in login, which loginByMobile left open when it
                        // handed off on invalid_grant.
                        ProgressDialogUtils.dismissDialog();
                        if (!android.text.TextUtils.isEmpty(errorMsg)){
                            ShowUtil.showToast(errorMsg);
                        }
                    }

                    @Override
                    public void onHttpSuccess(CommonTokenEntity tokenEntity) {
                        ProgressDialogUtils.dismissDialog();
                        // Same storage sequence as loginByMobile, except the id is stored without
                        // the "" + conversion and the current activity is passed as context
                        // instead of the application.
                        SharedPreferencesUtil.setId(AppHook.get().currentActivity(),
                                tokenEntity.getUser_ids());
                        SharedPreferencesUtil.setNId(AppHook.get().currentActivity(),
                                "" + tokenEntity.getUser_id());
                        SPUtilsCommon.setToken(tokenEntity.getAccess_token());
                        SPUtilsCommon.setRefreshToken(tokenEntity.getRefresh_token());
                        SPUtilsCommon.setAccessTokenExpires(tokenEntity.getExpires_in());
                        PushHelper.startPush(AppHook.getApp());
                        JPushInterface.setAlias(AppHook.get().currentActivity(), 0, tokenEntity.getUser_id() + "");
                        ((BabyApplication)BabyApplication.getInstance()).initPlayer();
                        // Same IM registration handling as in loginByMobile.
                        JMessageClient.register(tokenEntity.getUser_ids().replace("-", ""), tokenEntity.getUser_ids(), new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                // 898001: the IM user already exists
                                if (i == 898001) {
                                    loginIM();
                                    HomeActivity.launch(AppHook.get().currentActivity());
                                    AppHook.get().finishActivity();
                                } else if (i == 0) {
                                    JEventUtils.RegisterEvent(true, AppHook.getApp());
                                    loginIM();
                                    HomeActivity.launch(AppHook.get().currentActivity());
                                    AppHook.get().finishActivity();
                                } else {
                                    Logger.d("i=" + i + "/s=" + s);
                                    JEventUtils.RegisterEvent(false, AppHook.getApp());
                                    ShowUtil.showToast("注册失败，重新尝试一次！");
                                }
                            }
                        });
                    }

                });
    }
    /**
     * Logs the stored IM-login flag for any message it receives.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("login", "" + SharedPreferencesUtil.getImLogin(AppHook.getApp()));
        }
    };

}
