/*
 * Result codes for onResult; WXPayEntryActivity sends PAYOK, PAYERROR and PAYCANCEL, never PAYING
 * or NOWCHAT.
 */
package com.bralelix.mellevel_teacher.wxapi;

/**
 * 微信支付结果回调
 */

public interface WXPayResultListener {
    public static final int PAYING = 1;//正在支付
    public static final int PAYERROR = 2;//支付异常
    public static final int PAYCANCEL = 3;//取消支付
    public static final int PAYOK =0 ;//支付完成
   public static final int NOWCHAT = 4

            ;//支付过程中断退出现场

    //支付结果回调
    void onResult(int resLogCode);



}
