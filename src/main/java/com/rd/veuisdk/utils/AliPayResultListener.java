/*
 * Callback for a payment outcome, delivered as one of the five int codes declared here.
 */
package com.rd.veuisdk.utils;

/**
 * 支付宝支付结果回调
 */
public interface AliPayResultListener {
    public static final int PAYOK = 0;//支付完成
    public static final int PAYING = 1;//支付结果确认中
    public static final int PAYERROR = 2;//支付失败
    public static final int PAYCANCEL = 3;//用户取消
    public static final int NOCLIENT = 4;//未安装客户端

    void onResult(int payResult);
}
