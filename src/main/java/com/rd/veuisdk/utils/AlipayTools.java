package com.rd.veuisdk.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.quanevik.appshelf.components.AppHook;

import java.util.Map;

/**
 * 支付宝支付: runs PayTask on its own thread for the current activity and hands the result, as an
 * {@link AliPayResultListener} code, to {@link #listener} on the main thread.
 */
public class AlipayTools {
    /** The one who started the latest payment; a newer payment replaces it. */
    public static AliPayResultListener listener;
    private static AlipayTools instence;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized AlipayTools getInstence() {
        if (instence == null) {
            instence = new AlipayTools();
        }
        return instence;
    }

    /**
     * @param orderInfo the signed order string from the server
     */
    public void clickAlipay(final String orderInfo) {
        final Activity activity = AppHook.get().currentActivity();
        if (activity == null) {
            notifyResult(AliPayResultListener.PAYERROR);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                try {
                    // 调用支付接口，获取支付结果 (blocks until the payment flow ends)
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    code = toCode(result == null ? null : result.get("resultStatus"));
                } catch (Throwable e) {
                    e.printStackTrace();
                    code = AliPayResultListener.PAYERROR;
                }
                notifyResult(code);
            }
        }).start();
    }

    /**
     * 9000 成功, 8000/6004 结果确认中, 6001 用户取消, anything else 失败.
     */
    static int toCode(String resultStatus) {
        if ("9000".equals(resultStatus)) {
            return AliPayResultListener.PAYOK;
        } else if ("8000".equals(resultStatus) || "6004".equals(resultStatus)) {
            return AliPayResultListener.PAYING;
        } else if ("6001".equals(resultStatus)) {
            return AliPayResultListener.PAYCANCEL;
        }
        return AliPayResultListener.PAYERROR;
    }

    private void notifyResult(final int code) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }
}
