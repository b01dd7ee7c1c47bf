/*
 * Refreshes the access token by sending the stored refresh token in a refresh-token grant, then
 * saves the returned access token, refresh token and expiry through SharedPreferencesUtil. getInfo
 * does this without reporting back, through a Retrofit Call. getNewToken uses an RxJava Observable
 * and passes the new access token, or an empty string, to a CallBackToken. Both set and clear the
 * static AbstractAppContext.isRefreshingToken flag, so a call that overlaps a refresh in flight
 * returns early instead of sending a second request. When a refresh fails, or getNewToken finds no
 * refresh token, stored user info is cleared and a duplicate-login dialog is shown on the current
 * activity.
 */
package com.garrolia.library.utils;

import android.text.TextUtils;
import android.util.Log;

import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.AbstractAppContext;
import com.garrolia.library.entries.TokenEntity;
import com.garrolia.library.rx.RxFactory;
import com.bralelix.mellevel_teacher.component.dialog.login.DuplicateLoginDialogFragment;
import com.quanevik.appshelf.components.AppHook;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class DisposableTime {
    private static Subscription mDisposable;

    public static void startTime() {
    }

    public static void getInfo(){
        // With no refresh token there is nothing to exchange, so this returns quietly: unlike
        // getNewToken, it neither clears user info nor shows the dialog.
        if(TextUtils.isEmpty(SharedPreferencesUtil.getRefreshToken())){
            return;
        }
        RequestParam requestParam = new RequestParam(1);
        requestParam.setParameter("client_id", "YOUR_CLIENT_ID");
        requestParam.setParameter("client_Secret", "YOUR_CLIENT_SECRET");
        // These are the form fields of a refresh-token grant, and the refresh token is read fresh
        // from preferences when the request is built.
        requestParam.setParameter("grant_type", "refresh_token");
        requestParam.setParameter("scope", "user");
        requestParam.setParameter("refresh_token", SharedPreferencesUtil.getRefreshToken());
        // The flag is checked only after the parameters are built, and both callbacks clear it, so
        // a getInfo or getNewToken call made while this request is pending returns without sending
        // one.
        if(AbstractAppContext.isRefreshingToken){
            return;
        }
        AbstractAppContext.isRefreshingToken = true;
        Call<TokenEntity> httpInterface = AbstractAppContext.service().refreshTocken(requestParam.getParameters());
        // enqueue runs the request off the calling thread, and on Android Retrofit delivers these
        // callbacks on the main thread, which is what lets onFailure show a dialog.
        httpInterface.enqueue(new retrofit2.Callback<TokenEntity>() {
            @Override
            public void onResponse(Call<TokenEntity> call,retrofit2.Response<TokenEntity> response) {
                AbstractAppContext.isRefreshingToken = false;
                // For a non-2xx HTTP status the body is null, so the stored tokens stay as they
                // were and no dialog appears; only transport or parsing failures reach onFailure.
                TokenEntity tokenEntity= response.body();
                if(tokenEntity!=null){
                    SharedPreferencesUtil.setToken(tokenEntity.getAccess_token());
                    SharedPreferencesUtil.setRefreshToken(tokenEntity.getRefresh_token());
                    SharedPreferencesUtil.setAccessTokenExpires(tokenEntity.getExpires_in());
                }
            }

            @Override
            public void onFailure(Call<TokenEntity> call, Throwable t) {
                AbstractAppContext.isRefreshingToken = false;
                // A failed refresh is treated as a lost session, so the stored login is wiped
                // before the user is prompted.
                SharedPreferencesUtil.clearUserInfo();
                DuplicateLoginDialogFragment duplicateLoginDialogFragment = DuplicateLoginDialogFragment.newInstance();
                // If the fragment is already attached it is dismissed rather than shown a second
                // time.
                if(duplicateLoginDialogFragment.isAdded()){
                    duplicateLoginDialogFragment.dismiss();
                }else {
                    duplicateLoginDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "duplicateLoginDialogFragment");
                }
            }
        });

    }

    public static void closeTimer() {
        if (mDisposable != null && mDisposable.isUnsubscribed()) {
            mDisposable.unsubscribe();
        }
    }


    /**
     * Receives the new access token, or "" when no refresh was started.
     */
    public interface CallBackToken{
        public void call(String access_token);
    }
    public static void getNewToken(CallBackToken callBackToken) {
        // With no refresh token the session is ended at once, and the callback still gets "" so
        // the caller is not left waiting.
        if(TextUtils.isEmpty(SharedPreferencesUtil.getRefreshToken())){
            SharedPreferencesUtil.clearUserInfo();
            DuplicateLoginDialogFragment duplicateLoginDialogFragment = DuplicateLoginDialogFragment.newInstance();
            if(duplicateLoginDialogFragment.isAdded()){
                duplicateLoginDialogFragment.dismiss();
            }else {
                duplicateLoginDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "duplicateLoginDialogFragment");
            }
            callBackToken.call("");
            return;
        }
        RequestParam requestParam = new RequestParam(1);
        requestParam.setParameter("client_id", "YOUR_CLIENT_ID");
        requestParam.setParameter("client_Secret", "YOUR_CLIENT_SECRET");
        requestParam.setParameter("grant_type", "refresh_token");
        requestParam.setParameter("scope", "user");
        requestParam.setParameter("refresh_token", SharedPreferencesUtil.getRefreshToken());
        Observable<TokenEntity> obs = AbstractAppContext.service().callRefreshTockenObserverbal(requestParam.getParameters());
        // While another refresh is running, the caller gets "" at once instead of waiting for that
        // refresh's result.
        if(AbstractAppContext.isRefreshingToken){
            callBackToken.call("");
            return;
        }
        AbstractAppContext.isRefreshingToken = true;
        obs.compose(RxFactory.callerSchedulers())
                .subscribe(new Subscriber<TokenEntity>() {

                    @Override
                    public void onCompleted() {
                        // onNext has already cleared the flag; clearing it again here keeps it
                        // false for a stream that completes without emitting.
                        AbstractAppContext.isRefreshingToken = false;

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the callback is never invoked, so a caller waiting on
                        // callBackToken gets no value.
                        AbstractAppContext.isRefreshingToken = false;
                        Log.e("dis","授权无效"+e.getMessage());
                        SharedPreferencesUtil.clearUserInfo();
                        DuplicateLoginDialogFragment duplicateLoginDialogFragment = DuplicateLoginDialogFragment.newInstance();
                        if(duplicateLoginDialogFragment.isAdded()){
                            duplicateLoginDialogFragment.dismiss();
                        }else {
                            duplicateLoginDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "duplicateLoginDialogFragment");
                        }
                    }

                    @Override
                    public void onNext(TokenEntity tokenEntity) {
                        // The flag is cleared before the callback runs, so code inside the
                        // callback can start another refresh.
                        AbstractAppContext.isRefreshingToken = false;
                        SharedPreferencesUtil.setToken(tokenEntity.getAccess_token());
                        SharedPreferencesUtil.setRefreshToken(tokenEntity.getRefresh_token());
                        SharedPreferencesUtil.setAccessTokenExpires(tokenEntity.getExpires_in());
                        callBackToken.call(tokenEntity.getAccess_token());
                    }
                });
    }
}
