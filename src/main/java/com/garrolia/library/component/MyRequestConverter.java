/*
 * Retrofit request converter that encrypts an object's toString() text with Aes1Utils and the
 * request key, then sends it as a JSON-typed request body. The text is logged before conversion.
 * If encryption throws, the stack trace is printed and the same text goes out unencrypted instead.
 */
package com.garrolia.library.component;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.garrolia.library.utils.Aes1Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 自定义的数据转换实现，将json数据进行aes加密
 *
 * @param <T>
 */

public class MyRequestConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public MyRequestConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    /**
     * Both factories supply a null TypeAdapter; convert never reads it.
     */
    public static MyRequestConverter create() {

        return create(new Gson());
    }

    public static MyRequestConverter create(Gson gson) {

        return new MyRequestConverter(gson, null);
    }

    @Override
    public RequestBody convert(T value) {
        RequestBody body = null;
        try {
            Log.e("数据", "转换前：" + value.toString());
            // The content comes from value.toString(), not from Gson serialization, so the text
            // sent depends entirely on the value's own toString().
            body = RequestBody.create(MEDIA_TYPE, Aes1Utils.encrypt(Aes1Utils.RequestAES.getBytes(), value.toString().getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback path: the request is still built, carrying the plain string with the same
            // media type.
            body = RequestBody.create(MEDIA_TYPE, value.toString());
        }
        return body;
    }
}
