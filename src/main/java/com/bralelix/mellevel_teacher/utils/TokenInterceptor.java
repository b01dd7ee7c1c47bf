/*
 * Sends a request through an OkHttp chain. When a successful reply's body carries the ret code
 * held in sigh, it refreshes the access token and sends the request once more with a new Bearer
 * header. intercept reads a buffered copy of the body, so the returned response stays readable.
 * getNewToken refreshes with a synchronous call, reuses the stored token for one minute after a
 * refresh through lastTime, and skips the call while the shared
 * AbstractAppContext.isRefreshingToken flag is set.
 */
package com.bralelix.mellevel_teacher.utils;

import com.google.gson.Gson;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.AbstractAppContext;
import com.garrolia.library.entries.TokenEntity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.quanevik.appshelf.converter.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import mabeijianxi.camera.util.Log;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;

public class TokenInterceptor {
    private Gson gson = new Gson();
    /**
     * Wall-clock millis of the last successful refresh; 0 means none yet in this instance.
     */
    private long lastTime;
    /**
     * Value of ret, compared as text, that marks an expired token: String.valueOf(6) gives "6".
     */
    private int sigh = 6;

    public Response intercept(Interceptor.Chain chain, Request newRequest) throws IOException {
        Response response = chain.proceed(newRequest);
        Log.e("tag","TokenInterceptor");
        if (response != null) {
            try {
                // Only 2xx replies are inspected; other status codes are returned unchanged.
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    BufferedSource source = responseBody.source();
                    // Buffers the whole body. Reading from a clone leaves the buffer intact, so
                    // the caller can still consume the body.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    // Falls back to the platform default charset when the content type names none.
                    Charset charset = Charset.defaultCharset();
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    String bodyString = buffer.clone().readString(charset);
                    ApiResponseNoDataWraper signMsgBean = null;
                    try {
                        // A body that is not JSON of this shape leaves signMsgBean null, and the
                        // original response is returned.
                        signMsgBean = gson.fromJson(bodyString, ApiResponseNoDataWraper.class);
                    } catch (Exception e) {
                    }
                    if (signMsgBean != null && String.valueOf(sigh).equals(signMsgBean.getRet())) {
                        //刷新token
                        String sessid = getNewToken();
                        //重新请求数据
                        Request newRequests = newRequest.newBuilder().build();
                        // If no token came back, the retry still goes out, with the original
                        // headers.
                        if (!TextUtils.isEmpty(sessid)) {
                            newRequests = newRequests.newBuilder().removeHeader("Authorization").addHeader("Authorization", "Bearer " + sessid).build();
                        }
                        // There is exactly one retry, and its response is returned without
                        // inspection.
                        response = chain.proceed(newRequests);
                    }
                }
            } catch (Exception e) {
                // Any failure while inspecting or retrying is logged, and the last response
                // obtained is returned.
                e.printStackTrace();
            }
        }
        return response;
    }


    private boolean isTokenExpired(Response response) {
        if (response.code() == 200)
            return true;
        return false;
    }
    public String getNewToken() {
        // 通过一个特定的接口获取新的token，此处要用到同步的retrofit请求
        String requestToken;
        // With no stored refresh token, no refresh is attempted and an empty token is returned.
        if (android.text.TextUtils.isEmpty(SharedPreferencesUtil.getRefreshToken())) {
            requestToken = "";
        }else if (lastTime != 0 && (System.currentTimeMillis() - lastTime) < 1 * 60 * 1000){
            requestToken = SharedPreferencesUtil.getToken();
        } else {
            RequestParam params = new RequestParam(1);
            params.setParameter("client_id", "4");
            params.setParameter("client_Secret", "YOUR_CLIENT_SECRET");
            params.setParameter("grant_type", "refresh_token");
            params.setParameter("scope", "user");
            params.setParameter("refresh_token", SharedPreferencesUtil.getRefreshToken());
            Call<TokenEntity> call = AbstractAppContext.service().callRefreshTocken(params.getParameters());
            // While another refresh holds the shared flag, the built call is not executed and an
            // empty token is returned, so the retry carries the old header.
            if (AbstractAppContext.isRefreshingToken) {
                requestToken = "";
            } else {
                AbstractAppContext.isRefreshingToken = true;
                try {
                    // Runs on the calling thread; the flag is cleared on both the success path and
                    // the IOException path.
                    TokenEntity response = call.execute().body();
                    AbstractAppContext.isRefreshingToken = false;
                    if (response != null) {
                        // Stores the new access token, refresh token and expiry, and lastTime
                        // starts the one-minute reuse window.
                        SharedPreferencesUtil.setToken(response.getAccess_token());
                        SharedPreferencesUtil.setRefreshToken(response.getRefresh_token());
                        SharedPreferencesUtil.setAccessTokenExpires(response.getExpires_in());
                        lastTime = System.currentTimeMillis();
                        requestToken = response.getAccess_token();
                    } else {
                        requestToken = "";
                    }
                } catch (IOException e) {
                    AbstractAppContext.isRefreshingToken = false;
                    e.printStackTrace();
                    requestToken = "";
                }
            }
        }
        return requestToken;
    }
}
