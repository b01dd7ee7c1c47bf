/*
 * Base RxJava Subscriber for API calls that routes results to two abstract callbacks:
 * onHttpSuccess for each non-null item and onHttpError for failures. Before the success callback,
 * onNext reads the status code from whichever of three response wrapper types the item is. On code
 * "5" it clears the stored user data and shows the duplicate-login dialog on the current activity.
 */
package com.garrolia.library.utils;

import android.content.Context;
import android.util.Log;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.ApiResponseWraper;
import com.bralelix.mellevel_teacher.component.dialog.login.DuplicateLoginDialogFragment;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.quanevik.appshelf.components.AppHook;

import java.net.UnknownHostException;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class HttpAction<T> extends Subscriber<T> {
    private Context context;
    private DuplicateLoginDialogFragment duplicateLoginDialogFragment;

    public HttpAction(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The HTTP response is cast to Response<T> unchecked; for host-lookup and other
            // non-HTTP failures, subclasses receive null and must handle it.
            onHttpError((Response<T>) httpException.response());
        } else if (e instanceof UnknownHostException) {
            ShowUtil.showToast(context, "网络错误");
            onHttpError(null);
        } else {
            onHttpError(null);
        }
    }

    @Override
    public void onNext(T t) {
        // A null item is dropped without calling either callback.
        if (t == null) {
            return;
        }
        String code = null;
        if (t instanceof ApiResponseNoDataWraper) {
            code = ((ApiResponseNoDataWraper) t).getRet();
        } else if (t instanceof ApiResponseWraper) {
            code = ((ApiResponseWraper) t).getCode();
        } else if (t instanceof YResultMoudle) {
            // errCode is turned into a string so that all three wrappers are compared the same
            // way.
            code = ((YResultMoudle) t).errCode + "";
        }

        if (code != null) {//code为5时清除用户信息并提示重复登录
            if (code.equals("5")) {
                SharedPreferencesUtil.clearUserInfo();
                Log.e("httpaction", "httpaction无权限");
                duplicateLoginDialogFragment = DuplicateLoginDialogFragment.newInstance();
                if (duplicateLoginDialogFragment.isAdded()) {
                    duplicateLoginDialogFragment.dismiss();
                } else {
                    duplicateLoginDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "duplicateLoginDialogFragment");
                }
            } else if (code.equals("6")) {
            }
        }
        // Runs for every non-null item, code "5" included, so subclasses still receive the
        // response after the dialog is shown.
        onHttpSuccess(t);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public abstract void onHttpError(Response<T> response);

    public abstract void onHttpSuccess(T t);
}
