/*
 * Runs the WeChat login as a process-wide singleton. loginByWX sends the WeChat code to the
 * server; if the reply carries a non-empty openAcctContext, it is kept in that field and the
 * mobile input screen opens, and loginBindWX later sends it along with a mobile number and
 * captcha. Either successful reply ends in loginSuccess, which stores ids and tokens, starts push,
 * registers and logs in to JMessage, then opens the profile form for new users or the home screen
 * for others and closes the login screens. sendSmsCaptcha requests a captcha and reports success
 * through GetCodeListener.
 */
package com.bralelix.mellevel_teacher.wxapi;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.IdResultEntity;
import com.garrolia.library.yby.util.network.module.WXLoginModel;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.chatlib.database.UserEntry;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.bralelix.push.utils.JEventUtils;
import com.bralelix.push.utils.PushHelper;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.login.modle.LoginConstant;
import com.bralelix.mellevel_teacher.component.login.view.InputCodeActivity;
import com.bralelix.mellevel_teacher.component.login.view.InputMobileActivity;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.personal.view.person.PersonMsgFragment;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import retrofit2.Response;

/**
 * 微信登录
 */

public class WXLoginHelper {
    private Integer app = 1;
    private Integer clientRole = 1;
    /**
     * Created with the instance, so it is bound to the looper of the thread that first calls
     * getInstance; loginSuccess uses it to delay navigation.
     */
    private Handler handler = new Handler();
    /**
     * Shared between the two login calls: loginBindWX sends whatever loginByWX last stored here,
     * or null if it never stored one.
     */
    private String openAcctContext = null;

    //单例模式
    public static WXLoginHelper getInstance() {
        // The holder class is initialized only on first access, and class initialization makes
        // that creation happen once even across threads.
        return WXLoginHelperHolder.IMP;
    }

    private WXLoginHelper() {
    }

    //静态内部类
    private static class WXLoginHelperHolder {
        private static final WXLoginHelper IMP = new WXLoginHelper();
    }

    public void loginByWX(final String code) {
        Activity activity = AppHook.get().currentActivity();
        ProgressDialogUtils.showDialog(activity);
        // The dialog shown above is dismissed in both callbacks before any other work.
        HttpRetrofitUtils.API().loginByWxCode(code, app, clientRole, HttpRetrofitUtils.imei)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<WXLoginModel>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Logger.d(response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<WXLoginModel> yResultMoudle) {
                        ProgressDialogUtils.dismissDialog();
                        if (yResultMoudle.errCode == 0) {
                            final WXLoginModel data = yResultMoudle.data;
                            // A non-empty openAcctContext diverts to the mobile input screen
                            // instead of finishing the login; the value is kept for loginBindWX.
                            if (!TextUtils.isEmpty(data.getOpenAcctContext())) {
                                openAcctContext = data.getOpenAcctContext();
                                InputMobileActivity.launchInputMobile(AppHook.get().currentActivity(), LoginConstant.WECHATTYPE, "");
                            } else {
                                loginSuccess(data);
                            }
                        } else {
                            // Any errCode other than 0 shows the server's errMsg and goes no
                            // further.
                            ToastUtil.shortToast(yResultMoudle.errMsg);
                        }

                    }

                });
    }

    //微信登录绑定手机号
    public void loginBindWX(String mobile, String captcha) {
        Activity activity = AppHook.get().currentActivity();
        ProgressDialogUtils.showDialog(activity);
        // Depends on an earlier loginByWX reply having set openAcctContext.
        HttpRetrofitUtils.API().bindLogin(openAcctContext, mobile, captcha, HttpRetrofitUtils.imei)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<WXLoginModel>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Logger.d(response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<WXLoginModel> yResultMoudle) {
                        ProgressDialogUtils.dismissDialog();
                        if (yResultMoudle.errCode == 0) {
                            final WXLoginModel data = yResultMoudle.data;
                            // No openAcctContext check here, so a successful bind always goes on
                            // to complete the login.
                            loginSuccess(data);
                        } else {
                            ToastUtil.shortToast(yResultMoudle.errMsg);
                        }

                    }

                });
    }


    private void loginSuccess(final WXLoginModel data) {
        // Steps run in order: push start and alias, ids and mobile saved, tokens stored, player
        // initialized, then JMessage registration, whose callback decides where the user goes
        // next.
        PushHelper.startPush(AppHook.getApp());

        // The alias is the numeric user id as a string, with sequence 0.
        JPushInterface.setAlias(AppHook.get().currentActivity(), 0, data.getUserInfo().id + "");
        // setId stores oid, which loginIM later reads back as its JMessage identity, so this must
        // precede any loginIM call.
        SharedPreferencesUtil.setId(AppHook.getApp(), data.getUserInfo().oid);
        SharedPreferencesUtil.setNId(AppHook.getApp(), data.getUserInfo().id + "");
        SharedPreferencesUtil.setMobile(AppHook.getApp(), data.getUserInfo().mobile);

        //存储token
        SPUtilsCommon.setToken(data.getAccessToken());
        SPUtilsCommon.setRefreshToken(data.getRefreshToken());
        SPUtilsCommon.setAccessTokenExpires(data.getAccessTokenExpires());

        ((BabyApplication) BabyApplication.getInstance()).initPlayer();

        // The JMessage user name is oid with hyphens removed and the password is oid itself: oid
        // "ab-12" registers as user "ab12" with password "ab-12".
        JMessageClient.register(data.getUserInfo().oid.replace("-", ""), data.getUserInfo().oid, new BasicCallback() {
            @Override
            public void gotResult(final int i, String s) {
                // On result 0 the registration event is reported, and after 300 ms the next screen
                // opens, loginIM runs and the login screens close.
                if (i == 0) {
                    JEventUtils.RegisterEvent(true, AppHook.getApp());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (data.isNew()) {
                                UserInfoModle userModel = new UserInfoModle();
                                userModel.setUser_id(data.getUserInfo().oid);
                                userModel.setMobile(data.getUserInfo().mobile);//用户完善信息
                                userModel.setNew(true);
                                PersonalHookActivity.jumpPersonalHookActivityOfPersonal(AppHook.get().currentActivity(), PersonMsgFragment.class.getName(), "完善家长资料", userModel);
                            } else {
                                HomeActivity.launch(AppHook.get().currentActivity());
                            }
                            loginIM();
                            finishActivity();
                        }
                    }, 300);

                } else if (i == 898001) {
                    loginIM();
                    if (data.isNew()) {
                        UserInfoModle userModel = new UserInfoModle();
                        userModel.setUser_id(data.getUserInfo().oid);
                        userModel.setMobile(data.getUserInfo().mobile);//用户完善信息
                        userModel.setNew(true);
                        PersonalHookActivity.jumpPersonalHookActivityOfPersonal(AppHook.get().currentActivity(), PersonMsgFragment.class.getName(), "个人信息设置", userModel);
                    } else {
                        HomeActivity.launch(AppHook.get().currentActivity());
                    }
                    finishActivity();
                } else {
                    // Any other code reports a failed registration event and a toast, and the user
                    // stays on the current screen with the tokens already saved above.
                    Log.e("tag", "i=" + i + "/" + "s=" + s);
                    JEventUtils.RegisterEvent(false, AppHook.getApp());
                    ShowUtil.showToast("注册失败，重新尝试一次！");
                }
            }
        });
    }

    /**
     * Only two cases close screens: from LoginActivity just that activity finishes; from
     * InputCodeActivity the code, mobile and login screens all finish through AppHook. Any other
     * current activity is left open.
     */
    private void finishActivity() {
        Activity activity = AppHook.get().currentActivity();
        if (activity instanceof LoginActivity) {
            activity.finish();
        }
        if (activity instanceof InputCodeActivity) {
            AppHook.get().finishActivity(InputCodeActivity.class);
            AppHook.get().finishActivity(InputMobileActivity.class);
            AppHook.get().finishActivity(LoginActivity.class);
        }
    }

    private void loginIM() {
        final String user_id = SharedPreferencesUtil.getId(AppHook.getApp());
        // Same scheme as registration: hyphens removed for the user name, the raw id as password.
        JMessageClient.login(user_id.replace("-", ""), user_id, new BasicCallback() {
            @Override
            public void gotResult(final int responseCode, String LoginDesc) {
                // On success the user is saved locally and the IM login flag set; on failure the
                // flag is cleared and nothing is retried.
                if (responseCode == 0) {
                    UserEntry userEntry = new UserEntry(user_id.replace("-", ""), user_id);
                    userEntry.save();
                    SharedPreferencesUtil.setImLogin(AppHook.getApp(), true);
                } else {
                    Log.e("login", responseCode + "/" + LoginDesc);
                    SharedPreferencesUtil.setImLogin(AppHook.getApp(), false);
                }
            }
        });
    }

    public void sendSmsCaptcha(String mobile, final GetCodeListener listener) {
        // Unlike the login calls, no progress dialog is shown here.
        HttpRetrofitUtils.API().sendSmsCaptcha(0, mobile)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<IdResultEntity>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            Logger.d(response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<IdResultEntity> idResultEntityYResultMoudle) {
                        if (idResultEntityYResultMoudle.errCode == 0) {
                            // listener may be null, in which case success is silent.
                            if (listener != null) {
                                listener.getCode();
                            }
                        } else {
                            ToastUtil.shortToast(idResultEntityYResultMoudle.errMsg);
                        }
                    }
                });
    }


    /**
     * Called only after the server accepts the captcha request with errCode 0.
     */
    public interface GetCodeListener {
        void getCode();
    }


}
