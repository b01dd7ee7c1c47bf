/*
 * Base class of hooks that web-page JavaScript triggers in the host app. Every hook here does
 * nothing or returns a default, so a subclass supplies the behaviour. The protected helpers report
 * results back to the page by fetching the shared WebView from WebViewManager and evaluating
 * script on it. They do nothing below API 19 or when no WebView is present. progress maps a served
 * localhost URL back to its local file through HttpServerUtils.
 */
package com.mellevel.webviewlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.google.gson.Gson;
import com.mellevel.httpserver.HttpServerUtils;
import com.mellevel.httpserver.MediaBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class APIListener {

    /**
     * 当前的主题id
     */
    public int initTheme() {
        return 0;
    }

    /**
     * js调用native初始化titlebar
     */
    public void initTitleBar(String bgColor) {
    }

    /**
     * js调用native初始化位置
     */
    public void initLocation() {
    }

    /**
     * 扫描
     */
    public void scan() {
    }

    /**
     * 调用支付宝支付
     */
    public void aliPay(String _seq, String channelParam) {
    }

    /**
     * 调用微信支付
     */
    public void weChatPay(String _seq, String channelParam) {
    }

    /**
     * 向js返回token
     */
    public void asyncToken(String _seq) {
    }

    /**
     * 向js返回经纬度
     */
    public HashMap<String,Object> getLocate() {
        return null;
    }

    /**
     * 拉起微信分享
     */
    public void pullUpWeChatShare(SendMessageToWX.Req req) {

    }

    public void destroyed() {

    }

    /**
     * Calls the page's _onMellevelSchemeCallback(seq, msg). msg is inserted verbatim, so it must
     * already be a valid JavaScript expression, such as a Gson JSON string. evaluateJavascript
     * exists only from API 19.
     */
    protected void sendJs(String _seq, final String msg) {
        if (Build.VERSION.SDK_INT >= 19) {
            ProgressWebView webView =  WebViewManager.getInstance().getWebView();
            if (webView!=null){
                webView.evaluateJavascript("javascript:" + "_onMellevelSchemeCallback(" + jsArgument(_seq) + "," + msg + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        }
    }

    /**
     * Leaves numbers unquoted and JSON-encodes everything else: "12" stays 12, while ab becomes
     * the quoted literal "ab". The callback therefore receives either a number or a string.
     */
    private static String jsArgument(String value) {
        if (value != null && value.matches("-?\\d+(\\.\\d+)?")) {
            return value;
        }
        return new Gson().toJson(value);
    }

    public  void launchChooseMedia(int requestCode, int count, int mediaType){

    }

    public List<MediaBean> onMediaResult(Intent intent){
        return null;
    }

    /**
     * Evaluates onchange(value), for example onProgress(42). The call is posted to the UI thread
     * because WebView methods must be called from that thread.
     */
    protected void uploadUICallBackEvent(final Activity activity,final String onchange,final int value){
        if (Build.VERSION.SDK_INT  >= 19){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProgressWebView webView = WebViewManager.getInstance()
                            .getWebView();
                    if (webView == null) {
                        return;
                    }
                    webView.getParent();
                    webView.evaluateJavascript(onchange + "("+value+")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            });
        }
    }
    /**
     * Overrides must call super. Returns the cached local path for a localhost URL, or an empty
     * string when nothing matches.
     */
    @CallSuper
    protected String progress(String _seq, String filePath, String onChange) {
        String localParam = HttpServerUtils.convertIpToLocalPath(filePath);
        return TextUtils.isEmpty(localParam) ? "" : localParam;
    }

    /**
     * Sends {"errCode":0,"errMsg":"","data":{"url":url}} to the page under _seq.
     */
    protected void uploadFileSuccess(final Activity activity , final String _seq, final String url){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map = new HashMap<>();
                map.put("errCode",0);
                map.put("errMsg","");
                Map<String,Object> data = new HashMap<>();
                data.put("url",url);
                map.put("data",data);
                sendJs(_seq,new Gson().toJson(map));
            }
        });

    }

    /**
     * Sends errCode 1 with the message and no data field.
     */
    protected void uploadFileFail(final Activity activity , final String _seq, final String message){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map = new HashMap<>();
                map.put("errCode",1);
                map.put("errMsg",message);
                sendJs(_seq,new Gson().toJson(map));
            }
        });
    }



}
