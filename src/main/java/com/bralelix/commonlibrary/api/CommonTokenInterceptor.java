/*
 * OkHttp interceptor that picks a request's host from its url_name header, adds client headers and
 * a bearer token, and retries once with a new token when the server rejects the old one.
 * baseURLInterceptor builds the rewritten request and hands it to intercepts, which examines the
 * response and may call CommonTokenHelper.getToken and proceed a second time. Requests without
 * url_name pass through untouched. Requests tagged with the identity host get no Authorization
 * header and no retry, which keeps token refreshes from looping back here. The hashed device id in
 * imei is static, so all instances share it.
 */
package com.bralelix.commonlibrary.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.quanevik.appshelf.security.MD5Util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class CommonTokenInterceptor {

    /**
     * Used only to peek at the response envelope for its ret code.
     */
    private Gson gson = new Gson();

    /**
     * A successful body with ret "6", or an HTTP 403, triggers a blocking token refresh and a
     * single retry. A network error on the retry is rethrown; other exceptions are swallowed and
     * the latest response is returned.
     */
    public Response intercepts(Interceptor.Chain chain, Request req, String urlName) throws IOException {
        // This first proceed is outside the try, so its IOException goes straight to the caller.
        Response r = chain.proceed(req);
        Request newRequest = null;
        try {
            if (r != null && r.isSuccessful()){
                ResponseBody responseBody = r.body();
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                // Starts from the platform default charset and switches to the Content-Type
                // charset parameter when one is given.
                Charset charset = Charset.defaultCharset();
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                ApiResponseNoDataWraper sign = null;
                try {
                    // Reads a clone, so the buffered body stays whole for the caller. A body that
                    // is not JSON leaves sign null, and the response passes through.
                    sign = gson.fromJson(buffer.clone().readString(charset), ApiResponseNoDataWraper.class);
                } catch (Exception e) { }
                //无效token
                if (sign != null && "6".equals(sign.getRet())) {
                    // getToken blocks this OkHttp thread and may return a cached token from the
                    // last minute. If it returns "", the original response is kept.
                    String token = CommonTokenHelper.getToken();
                    if (!TextUtils.isEmpty(token) && !HttpCommonConst.NEW_IDENTITY_HOST.equals(urlName)){
                        newRequest = req.newBuilder()
                                .removeHeader("Authorization")
                                .addHeader("Authorization", "Bearer " + token)
                                .build();
                        // Closes the first response before the second proceed, so its connection
                        // is released.
                        r.close();
                        r = chain.proceed(newRequest);
                    }
                }
            } else if (r != null && 403 == r.code()){
                // A 403 follows the same refresh-and-retry path without reading the body.
                String token = CommonTokenHelper.getToken();
                if (!TextUtils.isEmpty(token) && !HttpCommonConst.NEW_IDENTITY_HOST.equals(urlName)){
                    newRequest = req.newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", "Bearer " + token)
                            .build();
                    r.close();
                    r = chain.proceed(newRequest);
                }
            }
        } catch (IOException e) {
            // newRequest is set only once a retry has been built. That separates a retry failure,
            // which is rethrown, from a failure while buffering the first body, which is only
            // logged.
            if (newRequest != null) {
                throw e;
            }
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return r;
    }

    /**
     * MD5 of SPUtilsCommon.getUUID(), computed on first use and then reused for every request's
     * Device-Id header.
     */
    public static  String imei;

    /**
     * 拦截基础客户端配置，必传参数
     * 多组URL适配
     */
    public Interceptor baseURLInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request req = chain.request();
                Response r = null;
                Request.Builder builder = req.newBuilder();
                List<String> urlname = req.headers("url_name");
                // Only the first url_name value is used. Without the header, no host change and no
                // extra headers are applied.
                if (urlname != null && urlname.size() > 0) {
                    HttpUrl oldHttpUrl = req.url();
                    HttpUrl newBaseUrl;
                    String urlnameString = urlname.get(0);
                    if (HttpCommonConst.OLD_FILE_HOST.equals(urlnameString)) {
                        newBaseUrl = HttpUrl.parse(HttpCommonConst.HOST_URL_OLD_FILE);
                    } else if (HttpCommonConst.OLD_INTERFACE_HOST.equals(urlnameString)) {
                        newBaseUrl = HttpUrl.parse(HttpCommonConst.HOST_URL_OLD_INTERFACE);
                    } else if (HttpCommonConst.NEW_FILE_HOST.equals(urlnameString)) {
                        newBaseUrl = HttpUrl.parse(HttpCommonConst.HOST_URL_NEW_FILE);
                    } else if (HttpCommonConst.NEW_INTERFACE_HOST.equals(urlnameString)) {
                        newBaseUrl = HttpUrl.parse(HttpCommonConst.HOST_URL_NEW_INTERFACE);
                    } else if (HttpCommonConst.NEW_IDENTITY_HOST.equals(urlnameString)) {
                        newBaseUrl = HttpUrl.parse(HttpCommonConst.HOST_URL_NEW_IDENTITY);
                    } else if (HttpCommonConst.OLD_OSS_FILE.equals(urlnameString)) {
                        newBaseUrl = HttpUrl.parse(HttpCommonConst.file_url);
                    } else {
                        // An unknown url_name keeps the request's own scheme, host and port.
                        newBaseUrl = oldHttpUrl;
                    }
                    HttpUrl newFullUrl = null;
                    // 路径中含 api 时去掉第一段路径
                    if (oldHttpUrl.pathSegments().contains("api") && !HttpCommonConst.OLD_OSS_FILE.equals(urlnameString)) {
                        oldHttpUrl = oldHttpUrl.newBuilder()
                                .scheme(newBaseUrl.scheme())
                                .host(newBaseUrl.host())
                                .port(newBaseUrl.port())
                                .removePathSegment(0)
                                .build();
                    }
                    // Only the scheme, host and port come from the base URL. The base URL's path
                    // is never added to the request path.
                    newFullUrl = oldHttpUrl.newBuilder()
                            .scheme(newBaseUrl.scheme())
                            .host(newBaseUrl.host())
                            .port(newBaseUrl.port())
                            .build();

                    builder.url(newFullUrl);

                    //Headers
                    Request.Builder addHeaderBuilder = builder;
                    // header() replaces any existing value, so a caller cannot send a second copy
                    // of these headers.
                    addHeaderBuilder.header("Accept-Language", "zh-CN");
                    addHeaderBuilder.header("Client-Type", HttpCommonConst.CLIENTTYPE);
                    addHeaderBuilder.header("Client-Role", HttpCommonConst.CLIENTROLE);
                    addHeaderBuilder.header("Client-Version", HttpRetrofitFactory.VERSION_CODE + "");
                    addHeaderBuilder.header("Client-Id", HttpCommonConst.CLIENT_ID);
                    if(HttpCommonConst.isDebug){
                        addHeaderBuilder.header("Branch", SPUtilsCommon.getBranch());
                    }
                    if (TextUtils.isEmpty(imei)) {
                        imei = SPUtilsCommon.getUUID();
                        imei = MD5Util.encode(imei);
                    }
                    addHeaderBuilder.header("Device-Id", imei);
                    // The token is read from SPUtilsCommon on every request, so a token saved by
                    // CommonTokenHelper applies to the next request.
                    if (!HttpCommonConst.NEW_IDENTITY_HOST.equals(urlnameString)) {
                        String token = SPUtilsCommon.getToken();
                        if (!TextUtils.isEmpty(token)){
                            addHeaderBuilder.header("Authorization", "Bearer " + token);
                        }
                    }
                    // The rewritten request, not the original, goes to intercepts, so a retry
                    // keeps every header added above.
                    r = intercepts(chain, addHeaderBuilder.build(), urlnameString);
                } else {
                    r = chain.proceed(req);
                }

                return r;
            }
        };
    }



}
