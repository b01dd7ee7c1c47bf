/*
 * Builds one shared Retrofit instance over an OkHttp client and hands out a single API proxy
 * created from it. Callers get the singleton with getInstance, then call setAPIService with their
 * interface before API(), which returns null until then. The chained setters return the same
 * singleton but write static fields, so the debug flag and version code are global. The debug flag
 * also gates request logging at the moment each line is logged, not when the client is built.
 */
package com.bralelix.commonlibrary.api;

import android.util.Log;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRetrofitFactory<T> {
    public static int VERSION_CODE;
    public static Boolean isDebug = false;

    private static HttpRetrofitFactory instance;

    private Retrofit retrofit;
    private T api;

    private HttpRetrofitFactory(){
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .followRedirects(true)
                .addInterceptor(LogInterceptor())
                .addInterceptor(new CommonTokenInterceptor().baseURLInterceptor())
                .retryOnConnectionFailure(true)
                .build();
        // Reading HOST_URL_OLD_INTERFACE here loads HttpCommonConst if it is not yet loaded,
        // fixing its debug choice from the current isDebug.
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpCommonConst.HOST_URL_OLD_INTERFACE)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public HttpRetrofitFactory setAPIService(Class<T> t){
        // Each call replaces the single stored proxy, so API() serves only the last interface
        // passed in.
        api = retrofit.create(t);
        return instance;
    }
    public T API(){
        return api;
    }

    public static <T> HttpRetrofitFactory getInstance() {
        // Unsynchronized fast path; the inner re-check stops two threads that both saw null from
        // building two clients.
        if (instance == null)  {
            synchronized (HttpRetrofitFactory.class) {
                if (instance == null) {
                    instance = new HttpRetrofitFactory();
                }
            }
        }
        return instance;
    }

    public HttpRetrofitFactory IsDebug(Boolean isDebug) {
        this.isDebug = isDebug;
        Log.d(HttpRetrofitFactory.class.getSimpleName(),isDebug+"");
        return instance;
    }
    public HttpRetrofitFactory setVERSION_CODE(int vERSION_CODE) {
        // Besides storing the version code this sets isDebug to true, which turns on the body
        // logging below.
        this.VERSION_CODE = vERSION_CODE;
        IsDebug(true);
        return instance;
    }

    public static HttpLoggingInterceptor LogInterceptor(){
        return new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // The flag is read per message, and Boolean.TRUE.equals treats a null flag as off.
                if (Boolean.TRUE.equals(isDebug)) {
                    Log.w("retrofit:", "log: " + message);
                }
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
    }
}
