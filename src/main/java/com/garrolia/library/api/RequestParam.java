/*
 * Builds the key/value body of an API request. The no-argument constructor puts identity fields
 * into this map and opens a separate ordered map for business parameters, which setParameter
 * fills. encodeBase64 then nests those parameters under "parameter" and adds a request_id hash, a
 * verify signature and client fields. The int constructor instead gathers form fields in an OkHttp
 * multipart builder, read back through getParameters.
 */
package com.garrolia.library.api;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.google.gson.Gson;
import com.garrolia.library.utils.Aes1Utils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.security.MD5Util;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class RequestParam extends HashMap<String, Object> {

    /**
     * Non-null only after the int constructor; setParameter checks it before map.
     */
    private MultipartBody.Builder builder;

    /**
     * Business parameters, kept apart from the envelope keys held in this HashMap itself.
     */
    Map<String, Object> map;

    public RequestParam(Context mContext){

    }

    /**
     * MD5 of the stored UUID, sent as device_id and reused as the first part of the verify input.
     */
    private String imei = "";

    public RequestParam() {
        String deviceId = SPUtilsCommon.getUUID();
        imei = MD5Util.encode(deviceId);

        // mobile and user_id are added only when stored and non-empty, while device_id is always
        // added.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getMobile(AppHook.getApp()))) {
            put("mobile", SharedPreferencesUtil.getMobile(AppHook.getApp()));
        }
        put("device_id", imei);
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getId(AppHook.getApp()))) {
            put("user_id", SharedPreferencesUtil.getId(AppHook.getApp()));
        }
        // A LinkedHashMap keeps insertion order, so the Gson JSON hashed in encodeBase64 follows
        // the order of the setParameter calls.
        map = new LinkedHashMap<>();
    }

    public RequestParam(int i) {
        builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    }

    /**
     * With the builder, value.toString() is called, so a null value throws. Without either
     * container, the call stores nothing.
     */
    public void setParameter(String key, Object value) {
        if (builder != null)
            builder.addFormDataPart(key, value.toString());
        else if (map != null)
            map.put(key, value);
    }

    public Map<String, Object> getParameter() {
        return map;
    }

    /**
     * Requires the int constructor; otherwise builder is null and this throws.
     */
    public List<MultipartBody.Part> getParameters() {
        return builder.build().parts();
    }

    /**
     * The parameter map is stored by reference. setParameter calls made after this one change the
     * nested map but not the request_id or verify already computed.
     */
    public void encodeBase64(Map<String, Object> parameter) {
        String result = "";
        String requestId = "request_id";

        // With a null or empty map, no "parameter" key is added and request_id becomes the MD5 of
        // the literal "request_id".
        if (parameter != null && parameter.size() > 0) {
            put("parameter", parameter);
            Gson gson = new Gson();
            requestId = gson.toJson(parameter);
        }
        requestId = MD5Util.encode(requestId);
        put("request_id", requestId);
        // The verify input is imei + mobile (if any) + requestId + user id (if any) +
        // Aes1Utils.VerticalAES, in that order.
        result += imei;
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getMobile(AppHook.getApp()))) {
            result += SharedPreferencesUtil.getMobile(AppHook.getApp());
        }

        if (!TextUtils.isEmpty(requestId)) {
            result += requestId;
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getId(AppHook.getApp()))) {
            result += SharedPreferencesUtil.getId(AppHook.getApp());
        }
        result += Aes1Utils.VerticalAES;

        // Both branches hash the same string. Base64.DEFAULT ends its output with a newline, which
        // the final trim removes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = Base64.encodeToString(
                    MD5Util.encode(result.trim() + "")
                            .trim()
                            .getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).toString().trim();
        } else {
            result = Base64.encodeToString(
                    MD5Util.encode(result.trim() + "")
                            .trim()
                            .getBytes(), Base64.DEFAULT).toString().trim();
        }
        put("verify", result);
        put("ClientRole", 1);
        int clientVersion=30010500;
        put("ClientVersion", clientVersion);
        put("ClientType", 1);
        //分支
        if(HttpCommonConst.isDebug){
            put("Branch", SharedPreferencesUtil.getBranch());
        }
    }

    /**
     * Builds the same request_id and verify as the single-argument overload, then also sets
     * architecture "3" and device_type "1"; id is not read.
     */
    public void encodeBase64(Map<String, Object> parameter, int id) {
        String result = "";
        String requestId = "request_id";

        if (parameter != null && parameter.size() > 0) {
            put("parameter", parameter);
            Gson gson = new Gson();
            requestId = gson.toJson(parameter);
        }
        requestId = MD5Util.encode(requestId);
        put("request_id", requestId);
        result += imei;
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getMobile(AppHook.getApp()))) {
            result += SharedPreferencesUtil.getMobile(AppHook.getApp());
        }

        if (!TextUtils.isEmpty(requestId)) {
            result += requestId;
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getId(AppHook.getApp()))) {
            result += SharedPreferencesUtil.getId(AppHook.getApp());
        }
        result += Aes1Utils.VerticalAES;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = Base64.encodeToString(
                    MD5Util.encode(result.trim() + "")
                            .trim()
                            .getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).toString().trim();
        } else {
            result = Base64.encodeToString(
                    MD5Util.encode(result.trim() + "")
                            .trim()
                            .getBytes(), Base64.DEFAULT).toString().trim();
        }
        put("verify", result);
        put("architecture","3");
        put("ClientRole", 1);
        int clientVersion=30010500;
        put("device_type", "1");
        put("ClientVersion", clientVersion);
        put("ClientType", 1);
        //分支
        if(HttpCommonConst.isDebug){
            put("Branch", SharedPreferencesUtil.getBranch());
        }
    }
}
