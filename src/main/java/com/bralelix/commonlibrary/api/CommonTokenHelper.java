/*
 * Refreshes the access token by posting the stored refresh token as a refresh_token grant to the
 * identity host's connect/token endpoint. getToken blocks until the reply arrives, and
 * getAsyncToken reports through a callback. Both methods share the static token and lastTime, so a
 * call within 60 seconds of the last successful refresh gets the cached token and no request is
 * sent. A success writes the new access token, refresh token and expiry through SPUtilsCommon. A
 * missing refresh token, or some failures, leads to loginOut, which clears the cache at once and
 * posts credential clearing and a logout dialog to the main thread.
 */
package com.bralelix.commonlibrary.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.bralelix.commonlibrary.view.dialog.LoginOutDialogFragment;
import com.quanevik.appshelf.components.AppHook;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CommonTokenHelper {

    public static String GRANT_PASSWORD = "password";
    public static String GRANT_SMS = "sms";
    /**
     * Sent as grant_type by both refresh requests below.
     */
    public static String GRANT_REFRESHTOEKN = "refresh_token";
    /**
     * Access token from the last successful refresh. It is returned as is while lastTime is under
     * a minute old, and loginOut sets it to null.
     */
    private static String token;
    /**
     * Epoch millis of the last successful refresh. A value of 0 means there is none and turns off
     * the one-minute cache.
     */
    private static long lastTime;
    /**
     * The refresh calls pass through baseURLInterceptor. The url_name header sets their host, and
     * because that header names the identity host, the interceptor adds no Authorization header
     * and never retries. This keeps a ret "6" or a 403 from the token endpoint from calling back
     * into getToken.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60,TimeUnit.SECONDS)
            .followRedirects(true)
            .addInterceptor(HttpRetrofitFactory.LogInterceptor())
            .addInterceptor(new CommonTokenInterceptor().baseURLInterceptor())
            .retryOnConnectionFailure(true)
            .build();

    public interface CallBackToken{
        void call(String token);
    }
    /**
     * Gson target type for the connect/token reply.
     */
    private static Type tokenTpye = new TypeToken<CommonTokenEntity>() {}.getType();

    /**
     * Bound to the main looper, so loginOut's dialog work runs on the UI thread even when the
     * caller is an OkHttp worker.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());



    /**
     * The class-level lock serialises callers, so threads that wait behind a refresh get the
     * cached token. For example, after a success at t=0, a call at t=30s returns the cache and a
     * call at t=61s sends a new request. It returns "" when there is no refresh token, when the
     * request fails, or when an IOException occurs.
     */
    public static synchronized String getToken(){
        final String refreshToken = SPUtilsCommon.getRefreshToken();
        if (TextUtils.isEmpty(refreshToken)){
            CommonTokenHelper.loginOut();
        } else {
            //两次获取token不超过1分钟
            if (lastTime != 0 && (System.currentTimeMillis() - lastTime) < 60 * 1000){
                return token;
            }

            // Only refresh_token varies here; the other form fields are constants or empty
            // strings.
            FormBody.Builder fb = new FormBody.Builder()
                    .add("client_id", HttpCommonConst.CLIENT_ID)
                    .add("client_secret", HttpCommonConst.CLIENT_SECRET)
                    .add("scope", "")
                    .add("grant_type", CommonTokenHelper.GRANT_REFRESHTOEKN)
                    .add("username", "")
                    .add("password", "")
                    .add("mobile", "")
                    .add("captcha", "")
                    .add("refresh_token", refreshToken);
            Request req = new Request.Builder()
                    .header("url_name", HttpCommonConst.NEW_IDENTITY_HOST)
                    .post(fb.build())
                    .url(HttpCommonConst.HOST_URL_NEW_IDENTITY + "connect/token")
                    .build();
            Call call = okHttpClient.newCall(req);
            try {
                // execute blocks the calling thread until the reply arrives, so this must not run
                // on the Android main thread.
                Response r = call.execute();
                if (r != null && r.isSuccessful()){
                    String str = r.body().string();
                    CommonTokenEntity entity = new Gson().fromJson(str, tokenTpye);
                    SPUtilsCommon.setToken(entity.getAccess_token());
                    SPUtilsCommon.setRefreshToken(entity.getRefresh_token());
                    SPUtilsCommon.setAccessTokenExpires(entity.getExpires_in());
                    // lastTime is set only on success, so failed attempts never extend the
                    // one-minute cache window.
                    lastTime = System.currentTimeMillis();
                    CommonTokenHelper.token = entity.getAccess_token();
                    return CommonTokenHelper.token;
                } else {
                    if (r != null){
                        // Closing the body releases the connection, because the failed body is
                        // never read.
                        r.body().close();
                    }
                    // A failed refresh logs out only when NetManager.getNetworkType returns
                    // something other than 0, 1 or -1. For those three values, stored credentials
                    // are kept and "" is returned.
                    int netWorkType = NetManager.getNetworkType(AppHook.getApp());
                    if(0 != netWorkType && 1 != netWorkType && -1 != netWorkType) {
                        CommonTokenHelper.loginOut();
                    }
                }
            } catch (IOException e) {
                // An IOException leaves the token, lastTime and stored values unchanged and falls
                // through to return "".
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * The lock covers only the cache check and the enqueue. The Callback later runs on an OkHttp
     * thread and writes token and lastTime there.
     */
    public static synchronized void getAsyncToken(final CallBackToken callBackToken){
        final String refreshToken = SPUtilsCommon.getRefreshToken();
        if (TextUtils.isEmpty(refreshToken)){
            CommonTokenHelper.loginOut();
            // In this branch the callback runs on the calling thread, after loginOut has posted
            // its UI work.
            callBackToken.call("");
        } else {
            //两次获取token不超过1分钟
            if (lastTime != 0 && (System.currentTimeMillis() - lastTime) < 60 * 1000){
                callBackToken.call(token);
                return;
            }
            FormBody.Builder fb = new FormBody.Builder()
                    .add("client_id", HttpCommonConst.CLIENT_ID)
                    .add("client_secret", HttpCommonConst.CLIENT_SECRET)
                    .add("scope", "")
                    .add("grant_type", CommonTokenHelper.GRANT_REFRESHTOEKN)
                    .add("username", "")
                    .add("password", "")
                    .add("mobile", "")
                    .add("captcha", "")
                    .add("refresh_token", SPUtilsCommon.getRefreshToken());
            Request req = new Request.Builder()
                    .header("url_name", HttpCommonConst.NEW_IDENTITY_HOST)
                    .post(fb.build())
                    .url(HttpCommonConst.HOST_URL_NEW_IDENTITY + "connect/token")
                    .build();
            Call call = okHttpClient.newCall(req);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Unlike getToken, any network failure here logs out, with no network-type
                    // check.
                    callBackToken.call("");
                    CommonTokenHelper.loginOut();
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response != null && response.isSuccessful()){
                        String str = response.body().string();
                        CommonTokenEntity entity = new Gson().fromJson(str, tokenTpye);
                        SPUtilsCommon.setToken(entity.getAccess_token());
                        SPUtilsCommon.setRefreshToken(entity.getRefresh_token());
                        SPUtilsCommon.setAccessTokenExpires(entity.getExpires_in());
                        lastTime = System.currentTimeMillis();
                        token = entity.getAccess_token();
                        // callBackToken runs on the OkHttp worker thread, not the main thread.
                        callBackToken.call(token);
                    } else {
                        if (response != null){
                            response.body().close();
                        }
                        // Any non-successful HTTP status reports "" and logs out.
                        callBackToken.call("");
                        CommonTokenHelper.loginOut();
                    }
                }
            });
        }

    }

    /**
     * The in-memory cache is reset at once on the caller's thread. Stored credentials are cleared
     * later on the main thread.
     */
    private static void loginOut() {
        lastTime = 0;
        token = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                SPUtilsCommon.setToken("");
                SPUtilsCommon.setRefreshToken("");
                SPUtilsCommon.setImLogin(AppHook.getApp(),false);
                SPUtilsCommon.clearInfo();
                // The dialog is shown under tag "loginFragment" only when no fragment with that
                // tag is present, so repeated logouts do not stack dialogs.
                // AppHook.get().currentActivity() must be non-null when this runs.
                final LoginOutDialogFragment duplicateFragment = LoginOutDialogFragment.newInstance();
                if (duplicateFragment.isAdded()){
                    duplicateFragment.dismiss();
                }else if (AppHook.get().currentActivity().getFragmentManager().findFragmentByTag("loginFragment") == null) {
                    duplicateFragment.show(AppHook.get().currentActivity().getFragmentManager(), "loginFragment");
                    // Commits the show at once, so the findFragmentByTag check in a later loginOut
                    // already sees this dialog.
                    AppHook.get().currentActivity().getFragmentManager().executePendingTransactions();
                }
            }
        });
    }

}
