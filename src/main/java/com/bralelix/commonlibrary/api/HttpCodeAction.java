/*
 * RxJava Subscriber that turns a Retrofit Response into either onHttpSuccess with the body or
 * onHttpError with a message, and shows a Toast for some statuses. T must be a Response<R>,
 * because onNext casts to it. Error bodies are parsed as HttpErrorBean. Stream errors reach
 * onError and become messages there.
 */
package com.bralelix.commonlibrary.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;

import okhttp3.HttpUrl;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class HttpCodeAction<T,R> extends Subscriber<T> {
    /**
     * Used only to show Toasts.
     */
    private Context context;
    public HttpCodeAction(Context context) {
        this.context = context;
    }

    public abstract void onHttpError(String s);

    public abstract void onHttpSuccess(R r);

    @Override public void onCompleted() { }

    /**
     * An HttpException reports the HTTP reason phrase, an UnknownHostException reports fixed text,
     * and anything else reports fixed text followed by the exception's message.
     */
    @Override public void onError(Throwable e) {

        e.printStackTrace();
        if (e instanceof HttpException) { // HTTP 错误
            HttpException httpException = (HttpException) e;
            onHttpError(httpException.response().message());
        } else if (e instanceof UnknownHostException) { //未知主机
            onHttpError("未知主机错误");
        }else {
            onHttpError("网络错误：" + e.getMessage());
        }
    }
    @Override
    public void onNext(final T res) {

        // Unchecked cast: a T that is not a Response throws ClassCastException here.
        Response<R> response = (Response<R>) res;

        // A successful status other than 200 or 204, such as 201, calls neither callback.
        if (response != null && response.isSuccessful()){
            if (HttpURLConnection.HTTP_OK == response.code()) { //200

                onHttpSuccess(response.body());
            } else if (HttpURLConnection.HTTP_NO_CONTENT == response.code()) {  //204

                onHttpSuccess(response.body());
            }
        } else if (response != null) {
            try {
                Gson gson = new Gson();
                String json = response.errorBody().string();
                HttpErrorBean errorBean = gson.fromJson(json,HttpErrorBean.class);
                // Gson returns null for an empty body, so parsing "{}" supplies a bean whose
                // fields are null.
                if (errorBean == null) {
                    errorBean = gson.fromJson("{}",HttpErrorBean.class);
                }
                if (HttpURLConnection.HTTP_BAD_REQUEST == response.code()) {  //400
                    okhttp3.Response res1 = response.raw();
                    HttpUrl httpUrl =  res1.request().url();
                    // For identity URLs, invalid_grant with no_such_user is reported as
                    // "invalid_grant" with no Toast. Otherwise error_description is preferred over
                    // error, and a Toast is shown.
                    if (httpUrl.toString().contains("identity")) {
                        if ("invalid_grant".equals(errorBean.error) && "no_such_user".equals(errorBean.error_description)) {
                            onHttpError("invalid_grant");
                        } else if (!TextUtils.isEmpty(errorBean.error_description)) {
                            Toast.makeText(context,errorBean.error_description,Toast.LENGTH_SHORT).show();
                            onHttpError(errorBean.error_description);
                        } else {
                            Toast.makeText(context,errorBean.error,Toast.LENGTH_SHORT).show();
                            onHttpError(errorBean.error);
                        }

                    } else {
                        Toast.makeText(context,errorBean.error,Toast.LENGTH_SHORT).show();
                        onHttpError(errorBean.error);
                    }
                }  else if (HttpURLConnection.HTTP_UNAUTHORIZED == response.code()) {  //401
                    // 401 时不回调
                } else if (460 == response.code()){ //460
                    // 460 reports fixed text and ignores the parsed body.
                    onHttpError("user not ordered");

                }else if (HttpURLConnection.HTTP_INTERNAL_ERROR == response.code()) {  //500

                    Toast.makeText(context,errorBean.error,Toast.LENGTH_SHORT).show();
                    onHttpError(errorBean.error);
                } else if (501 == response.code()) {

                    Toast.makeText(context,errorBean.error,Toast.LENGTH_SHORT).show();
                    onHttpError(errorBean.error);
                } else if (503 == response.code()) {  //503

                    Toast.makeText(context,errorBean.error,Toast.LENGTH_SHORT).show();
                    onHttpError(errorBean.error);
                } else {
                    // Any other status, such as 404 or 502, reports error with no Toast. error can
                    // be null when the body lacked that field.
                    onHttpError(errorBean.error);
                }

            } catch (IOException e) {
                e.printStackTrace();
                // An unreadable error body is reported as fixed parse-error text.
                onHttpError("解析错误");
            }

        } else {

            // A null response reports fixed text, and no body is read.
            onHttpError("返回错误");
        }

    }
}
