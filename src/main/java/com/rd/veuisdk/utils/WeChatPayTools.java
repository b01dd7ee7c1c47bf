package com.rd.veuisdk.utils;

import android.content.Context;

import com.garrolia.library.receiver.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 微信支付、登录、分享的入口: one IWXAPI registered under {@link Constant#APP_ID}; the pay result
 * comes back to WXPayEntryActivity.
 */
public class WeChatPayTools {
    private static WeChatPayTools instence;
    private IWXAPI msgApi;

    public static synchronized WeChatPayTools getInstence() {
        if (instence == null) {
            instence = new WeChatPayTools();
        }
        return instence;
    }

    /**
     * Creates and registers the API once, on the application context; later calls return it.
     */
    public synchronized IWXAPI initWXAPI(Context context) {
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constant.APP_ID, false);
            msgApi.registerApp(Constant.APP_ID);
        }
        return msgApi;
    }

    public IWXAPI getMsgApi() {
        return msgApi;
    }

    /**
     * @param payParams the server's pay parameters as JSON text
     */
    public boolean pay(String payParams) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(payParams);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            return false;
        }
        return pay(map);
    }

    /**
     * @param payParams the server's pay parameters (appid, partnerid, prepayid, package, noncestr,
     *                  timestamp, sign), e.g. a Gson LinkedTreeMap
     */
    public boolean pay(Map<String, ?> payParams) {
        if (msgApi == null || payParams == null) {
            return false;
        }
        PayReq req = new PayReq();
        req.appId = value(payParams, "appid", Constant.APP_ID);
        req.partnerId = value(payParams, "partnerid", Constant.MCH_ID);
        req.prepayId = value(payParams, "prepayid", null);
        req.packageValue = value(payParams, "package", "Sign=WXPay");
        req.nonceStr = value(payParams, "noncestr", null);
        req.timeStamp = value(payParams, "timestamp", null);
        req.sign = value(payParams, "sign", null);
        return msgApi.sendReq(req);
    }

    public boolean sendSharedReq(BaseReq req) {
        return msgApi != null && msgApi.sendReq(req);
    }

    private static String value(Map<String, ?> map, String key, String def) {
        Object v = map.get(key);
        if (v == null) {
            return def;
        }
        // Gson reads JSON numbers as doubles: a timestamp must go out without ".0"
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return String.valueOf(v);
    }
}
