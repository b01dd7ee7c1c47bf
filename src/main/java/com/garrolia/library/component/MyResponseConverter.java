/*
 * Retrofit response converter that reads the whole body as a string and decrypts it with Aes1Utils
 * and the response key. It then parses the resulting JSON with the supplied TypeAdapter. A
 * decryption failure is rethrown as an IOException, so Retrofit reports it as a failed call.
 */
package com.garrolia.library.component;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.garrolia.library.utils.Aes1Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义的数据转换实现，将aes加密的json数据进行解密
 *
 * @param <T>
 */

public class MyResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson mGson;
    private final TypeAdapter<T> adapter;

    public MyResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.mGson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the body to the end, so the body can be consumed only once here.
        String json = value.string();
        String newJson = "";
        try {
            newJson = new String(Aes1Utils.decrypt(Aes1Utils.ResponesAES.getBytes(), json.getBytes()));
        } catch (Exception e) {
            throw new IOException("Failed to decrypt response body", e);
        }
        Log.e("数据", "转换前：" + json);
        Log.e("数据", "转化后：" + newJson);

        // Parsing uses the adapter given to the constructor; mGson is not consulted.
        T result = adapter.fromJson(newJson);

        return result;
    }
}
