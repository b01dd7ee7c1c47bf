/*
 * Hosts one web page in a WebView and exposes a JavaScript bridge. Through it the page asks the
 * app for client info, the current role, tokens and location, and for title-bar changes,
 * navigation, sharing and payment. Each bridge method takes a sequence value and a JSON argument
 * string, and answers by calling the page's global callback with that sequence value and a JSON
 * object holding errCode, errMsg and sometimes data. The title bar is derived from query
 * parameters of the current url, recomputed on creation, on every in-page navigation and on return
 * to portrait. A one-shot location fix started in onCreate fills the coordinates handed out later,
 * and resume and pause are pushed to the page as onShow and onHide events once the first page has
 * finished loading.
 */
package com.bralelix.mellevel_teacher.kotlin.view.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.DisposableTime;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.view.OnVideoWebViewListener;
import com.orhanobut.logger.Logger;
import com.rd.veuisdk.utils.AliPayResultListener;
import com.rd.veuisdk.utils.AlipayTools;
import com.rd.veuisdk.utils.WeChatPayTools;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityWebviewBinding;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelper;
import com.bralelix.mellevel_teacher.utils.SchemeManager;
import com.bralelix.mellevel_teacher.wxapi.WXPayEntryActivity;
import com.bralelix.mellevel_teacher.wxapi.WXPayResultListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.quanevik.appshelf.components.AppHook;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

@SuppressLint("JavascriptInterface")
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class WebViewActivity extends BaseRxActivity {
    /**
     * Address parsed by titleSetting: the intent extra plus any appended title parameter, later
     * replaced by each overridden navigation with its fragment removed.
     */
    private String url;
    /**
     * Holds the intent title on entry; titleSetting overwrites it with the decoded title actually
     * shown.
     */
    private String title;
    private ActivityWebviewBinding binding;
    private int scrollToPosition = 0;
    /**
     * Reply object reused by most bridge handlers; each assigns a fresh HashMap on the main thread
     * before filling it, so a reply never carries keys from an earlier one.
     */
    private Map<String, Object> map;

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Both coordinates stay 0.0 until the first successful fix, so getLocate called before then
     * reports 0.0 for each.
     */
    private double lat;
    private double lng;
    /**
     * 声明定位回调监听器
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 means success; the client is then stopped, while a failure only
                // logs and leaves the previous coordinates in place.
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    lat = aMapLocation.getLatitude();//获取纬度
                    lng = aMapLocation.getLongitude();//获取经度
                    mLocationClient.stopLocation();
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * Set by the first onPageFinished and never cleared, so page events are only held back during
     * the initial load.
     */
    private boolean loadFinish = false;
    /**
     * Carries the 500 ms retries posted by event; onDestroy empties its queue.
     */
    private Handler handler = new Handler();
    //当前显示的页面地址,在主线程的onPageStarted里记录
    private String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // Location is started before the page loads so a fix may already exist when the page first
        // asks for it.
        initLocation();
        // The intent must carry extras containing "url"; getExtras() returns null when there are
        // none.
        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title", "");
        // Runs before loadUrl so the address that gets loaded already contains any appended
        // _wv_title parameter.
        titleSetting();
        binding.webview.getSettings().setLoadWithOverviewMode(false);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        // Pages see the stock user agent followed by a fixed app marker.
        binding.webview.getSettings().setUserAgentString(binding.webview.getSettings().getUserAgentString() + " Mellevel/20191114");
        binding.webview.setWebViewClient(new CustomWebViewClient());
        binding.webview.addJavascriptInterface(this, "_mellevel");
        binding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webview.getSettings().setAppCacheEnabled(true);
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webview.loadUrl(url);
        //标题返回逻辑
        RxViewEvent.rxEvent(binding.myPackageBack, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack();
                } else {
                    finish();
                }
            }
        });
        //键盘返回事件
        binding.webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a BACK key-down with history is consumed; returning false otherwise lets
                // the activity's onKeyDown and default back handling run.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (binding.webview.canGoBack()) {
                        binding.webview.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        binding.webview.setOnVideoWebViewListener(new VideoWebViewListenerImp());
    }

    @Override
    public void initTitleBar() {

    }

    /**
     * 标题设置
     */
    private void titleSetting() {
        if (!TextUtils.isEmpty(title)) {
            title = URLDecoder.decode(title);
            // A url that already has a query gets "&", otherwise the parameter starts the query
            // with "?".
            if (url.contains("?")) {
                url += "&_wv_title=" + URLEncoder.encode(title);
            } else {
                url += "?_wv_title=" + URLEncoder.encode(title);
            }
        }
        // getValueByName returns the first match, so a _wv_title already present in the url wins
        // over the one just appended.
        title = getValueByName(url, "_wv_title");
        if (!TextUtils.isEmpty(title)) {
            title = URLDecoder.decode(title);
            binding.rlTitle.setVisibility(View.VISIBLE);
            binding.title.setText(title);
        } else {
            // Without a title parameter a fixed default title is shown and the bar stays visible.
            title = URLDecoder.decode("瞧贝");
            binding.rlTitle.setVisibility(View.VISIBLE);
            binding.title.setText(title);
        }
        // Only the exact value "1" hides the bar; any other non-empty value shows it, and an
        // absent parameter keeps the visibility set above.
        if (!TextUtils.isEmpty(getValueByName(url, "_wv_title_hide"))) {
            if (getValueByName(url, "_wv_title_hide").equals("1")) {
                binding.rlTitle.setVisibility(View.GONE);
            } else {
                binding.rlTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Full-screen video: showing rotates to landscape and overlays the player view; hiding returns
     * to portrait, tells the WebView the custom view is gone, then restores the page.
     */
    class VideoWebViewListenerImp implements OnVideoWebViewListener {
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            setLandscape();
            setFullScreen(view);
        }

        @Override
        public void onHideCustomView(WebChromeClient.CustomViewCallback callback) {
            setPortrait();
            if (callback != null) {
                callback.onCustomViewHidden();
            }
            setNormalScreen();
        }
    }

    /**
     * Replies with WebViewHelper.clientData() as data; args is ignored and no page check is made.
     */
    @JavascriptInterface
    public void getClientInfo(final String _seq, String args) {
        // Bridge calls arrive on a WebView background thread, so handlers switch to the main
        // thread before touching views or evaluating script.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                map = new HashMap<>();
                map.put("errCode", 0);
                map.put("errMsg", "成功");
                map.put("data", WebViewHelper.clientData());
                sendJs(_seq, new Gson().toJson(map).toString());
            }
        });
    }

    /**
     * Accepts args as JSON with a "url"; args that are not JSON, or lack "url", get the same
     * errCode 1 reply as a rejected url.
     */
    @JavascriptInterface
    public void open(final String _seq, String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(args);
                    // Only urls passing isLegitimateUrl reach SchemeManager.open, which also
                    // receives the whole args string.
                    if (isLegitimateUrl(jsonObject.getString("url"))) {
                        map = new HashMap<>();
                        map.put("errCode", 0);
                        map.put("errMsg", "");
                        SchemeManager.open(jsonObject.getString("url"), args);
                        sendJs(_seq, new Gson().toJson(map));
                    } else {
                        map = new HashMap<>();
                        map.put("errCode", 1);
                        map.put("errMsg", "错误网站地址");
                        sendJs(_seq, new Gson().toJson(map));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    map = new HashMap<>();
                    map.put("errCode", 1);
                    map.put("errMsg", "错误网站地址");
                    sendJs(_seq, new Gson().toJson(map));
                }
            }
        });
    }

    /**
     * Both "visible" and "text" are required: a missing key throws and yields errCode 1 even when
     * the bar would be hidden.
     */
    @JavascriptInterface
    public void setTitleBar(final String _seq, String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(args);
                    int visible = jsonObject.getInt("visible");
                    String text = jsonObject.getString("text");
                    // visible 1 shows the bar with the given text; any other integer hides it.
                    if (visible == 1) {
                        binding.rlTitle.setVisibility(View.VISIBLE);
                        binding.title.setText(text);
                    } else {
                        binding.rlTitle.setVisibility(View.GONE);
                    }
                    map = new HashMap<>();
                    map.put("errCode", 0);
                    map.put("errMsg", "");
                    sendJs(_seq, new Gson().toJson(map));
                } catch (JSONException e) {
                    e.printStackTrace();
                    map = new HashMap<>();
                    map.put("errCode", 1);
                    map.put("errMsg", "数据解析出现错误");
                    sendJs(_seq, new Gson().toJson(map));
                }
            }
        });
    }

    /**
     * Finishes the activity directly; no reply is sent for this sequence.
     */
    @JavascriptInterface
    public void close(final String _seq, String args) {
        finish();
    }

    /**
     * Fetches a new token through DisposableTime and returns it as data.accessToken from inside
     * the callback, so the reply waits for the refresh.
     */
    @JavascriptInterface
    public void refreshTokens(final String _seq, String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Token and location handlers return silently when the current page is outside the
                // interface host, so the page's callback for that sequence never fires.
                if (!isOwnPage()) {
                    return;
                }
                DisposableTime.getNewToken(new DisposableTime.CallBackToken() {
                    @Override
                    public void call(String accessToken) {
                        map = new HashMap<>();
                        map.put("errCode", 0);
                        map.put("errMsg", "");
                        HashMap<String, Object> maps = new HashMap<>();
                        maps.put("accessToken", accessToken);
                        map.put("data", maps);
                        sendJs(_seq, new Gson().toJson(map));
                    }
                });
            }
        });
    }

    /**
     * Replies with the stored token from SharedPreferencesUtil as data.accessToken, without
     * refreshing it.
     */
    @JavascriptInterface
    public void getTokens(final String _seq, String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isOwnPage()) {
                    return;
                }
                map = new HashMap<>();
                map.put("errCode", 0);
                map.put("errMsg", "");
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("accessToken", SharedPreferencesUtil.getToken());
                map.put("data", maps);
                sendJs(_seq, new Gson().toJson(map));
            }
        });
    }

    /**
     * Records the page being loaded, marks the first load as done, and keeps every navigation
     * inside this WebView.
     */
    public class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated at load start, so isOwnPage judges the page now loading, redirects included,
            // not the previous one.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Dismisses any progress dialog left open by ProgressDialogUtils.
            ProgressDialogUtils.dismissDialog();
            loadFinish = true;
            Logger.d("页面加载完成...");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String getUrl) {
            // The link is loaded in this same WebView and true is returned, so the WebView does
            // not load it again itself.
            webView.loadUrl(getUrl);
            if (getUrl.contains("#")) {
                int index = getUrl.indexOf("#");
                getUrl = getUrl.substring(0, index);
            }
            url = getUrl;
            // Clearing the title makes titleSetting read only the new url's parameters instead of
            // reusing the intent title.
            title = "";
            titleSetting();
            Logger.d("网页重定向");
            return true;
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    /**
     * Calls the page's global _onMellevelSchemeCallback with _seq and json pasted verbatim as
     * script arguments, so the JSON arrives as an object literal; it must run on the main thread,
     * and the script result is ignored.
     */
    public void sendJs(final String _seq, String json) {
        try {
            binding.webview.evaluateJavascript("javascript:_onMellevelSchemeCallback(" + _seq + "," + json + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Activity-level back: steps back through WebView history when possible, otherwise falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webview.canGoBack()) {
            binding.webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pending event retries are dropped first so none runs against the WebView destroyed
        // below.
        handler.removeCallbacksAndMessages(null);
        ProgressDialogUtils.dismissDialog();
        binding.webview.setOnVideoWebViewListener(null);
        // Listeners are detached before destroy so the WebView holds no callbacks into this
        // activity.
        binding.webview.setmCallback(null);
        if (binding.webview != null) {
            binding.webview.destroy();
        }
        super.onDestroy();
        // The location client is released last, after the activity's own teardown.
        mLocationClient.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape enters full screen and hides the title bar; portrait leaves full screen and
        // reruns titleSetting, which rederives the bar from the url, including _wv_title_hide.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                binding.rlTitle.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                titleSetting();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the raw, still URL-encoded value of the first "name=" parameter, or "" when none
     * matches. Example: "h?a=1&_wv_title=Hi" with "_wv_title" gives "Hi". Without "?", indexOf
     * gives -1 and substring(0) keeps the whole url, so the first segment compared starts with the
     * scheme.
     */
    private String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.startsWith(name + "=")) {
                // replace strips every occurrence of "name=" in the segment, not only the leading
                // one.
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    /**
     * 令牌和经纬度只交给应用自己的页面(接口主机上的页面)
     */
    private boolean isOwnPage() {
        // A plain string-prefix test against the interface host; false while no page has started
        // loading yet.
        return pageUrl != null && pageUrl.startsWith(HttpCommonConst.HOST_URL_NEW_INTERFACE);
    }

    /**
     * 判断url合法性
     */
    private static boolean isLegitimateUrl(String path) {
        Pattern pattern = Pattern.compile("([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[qQ][iI][aA][oO][bB][eE][iI]://)");
        Matcher matcher = pattern.matcher(path);
        return matcher.find();
    }

    /**
     * 强制设置横屏
     */
    private void setLandscape() {
        // A change is requested only when the current orientation is portrait; setPortrait mirrors
        // this for landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 强制设置竖屏
     */
    private void setPortrait() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 开启视频横屏全屏模式
     *
     * @param view 全屏播放视频的容器
     */
    private void setFullScreen(final View view) {
        // Does nothing if the view to show is null.
        if (binding.webview == null || binding.framelayoutContainer == null || view == null) {
            return;
        }
        binding.webview.setVisibility(View.GONE);
        // -1 for both width and height is MATCH_PARENT, so the player view fills the container
        // while the page is hidden.
        binding.framelayoutContainer.addView(view, -1, -1);
        binding.framelayoutContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 恢复视频非全屏模式
     */
    private void setNormalScreen() {
        if (binding.webview == null || binding.framelayoutContainer == null) {
            return;
        }
        // Removing all children drops the player view added by setFullScreen.
        binding.framelayoutContainer.removeAllViews();
        binding.framelayoutContainer.setVisibility(View.GONE);
        binding.webview.setVisibility(View.VISIBLE);
    }

    /**
     * Builds data with school, class and child, each as name and id, plus role from the school
     * permission, all read from SharedPreferencesUtil with the foreground activity as context; no
     * page check is made.
     */
    @JavascriptInterface
    public void getCurrentRole(final String _seq, String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                map = new HashMap<>();
                map.put("errCode", 0);
                map.put("errMsg", "");
                Map<String, Object> mapSchool = new HashMap<>();
                mapSchool.put("name", SharedPreferencesUtil.getSchoolName(AppHook.get().currentActivity()));
                mapSchool.put("id", SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity()));
                Map<String, Object> mapClass = new HashMap<>();
                mapClass.put("name", SharedPreferencesUtil.getClassName(AppHook.get().currentActivity()));
                mapClass.put("id", SharedPreferencesUtil.getClassIdn(AppHook.get().currentActivity()));
                Map<String, Object> mapChild = new HashMap<>();
                mapChild.put("name", SharedPreferencesUtil.getChildName(AppHook.get().currentActivity()));
                mapChild.put("id", SharedPreferencesUtil.getChildIdn(AppHook.get().currentActivity()));
                Map<String, Object> maps = new HashMap<>();
                maps.put("school", mapSchool);
                maps.put("class", mapClass);
                maps.put("child", mapChild);
                maps.put("role", SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity()));
                map.put("data", maps);
                sendJs(_seq, new Gson().toJson(map).toString());
            }
        });
    }

    /**
     * Returns the last stored coordinates and does not request a new fix.
     */
    @JavascriptInterface
    public void getLocate(final String _seq, String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isOwnPage()) {
                    return;
                }
                map = new HashMap<>();
                map.put("errCode", 0);
                map.put("errMsg", "");
                Map<String, Object> maps = new HashMap<>();
                maps.put("longitude", lng);
                maps.put("latitude", lat);
                map.put("data", maps);
                sendJs(_seq, new Gson().toJson(map).toString());
            }
        });
    }

    /***
     * 定位初始化
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // The listener is attached before startLocation so the first result is not missed.
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode delivers a single fix and then stops.
        locationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(locationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Runs entirely on the bridge thread and posts only the reply to the main thread; "toType" and
     * "shareType" are required, and every other field defaults to "".
     */
    @JavascriptInterface
    public void shareToWx(final String _seq, String args) {

        try {
            // Local map rather than the shared field, since it is filled off the main thread and
            // read later by the posted runnable.
            final Map<String, Object> map = new HashMap<>();
            JSONObject jsonObject = new JSONObject(args);
            final int toType = jsonObject.getInt("toType");
            final int shareType = jsonObject.getInt("shareType");
            String text = "";
            if (jsonObject.has("text")) {
                text = jsonObject.getString("text");
            }
            String url = "";
            if (jsonObject.has("url")) {
                url = jsonObject.getString("url");
            }
            String title = "";
            if (jsonObject.has("title")) {
                title = jsonObject.getString("title");
            }
            String desc = "";
            if (jsonObject.has("desc")) {
                desc = jsonObject.getString("desc");
            }
            String imgData = "";
            if (jsonObject.has("imgData")) {
                imgData = jsonObject.getString("imgData");
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            WXTextObject textObj;
            WXWebpageObject webpage;
            WXMediaMessage msg;
            // toType 1 targets the timeline, 2 a chat session; any other value leaves -1 as the
            // scene.
            int transScene = -1;
            if (1 == toType) {
                //分享到朋友圈
                transScene = SendMessageToWX.Req.WXSceneTimeline;

            } else if (2 == toType) {
                //分享到微信
                transScene = SendMessageToWX.Req.WXSceneSession;

            }

            // shareType 1 sends plain text; any other value sends a web page whose thumbnail is
            // imgData decoded from Base64.
            if (1 == shareType) {
                //分享文字
                req.transaction = buildTransaction("text");
                textObj = new WXTextObject();
                textObj.text = text;
                msg = new WXMediaMessage();
                msg.description = text;
                msg.mediaObject = textObj;
            } else {
                //分享url
                req.transaction = buildTransaction("webpage");
                webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                msg = new WXMediaMessage();
                msg.title = title;
                msg.description = desc;
                msg.mediaObject = webpage;
                msg.thumbData = Base64.decode(imgData, Base64.DEFAULT);
            }

            req.message = msg;
            req.scene = transScene;
            //调起微信分享
            WeChatPayTools.getInstence().sendSharedReq(req);
            // Success is reported as soon as the request is handed to the SDK, whatever the user
            // then does in the share screen.
            map.put("errCode", 0);
            map.put("errMsg", "");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendJs(_seq, new Gson().toJson(map));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            sendParseError(_seq);
        }
    }

    /** Answers a bridge call whose arguments could not be parsed, on the main thread as the WebView needs. */
    private void sendParseError(final String _seq) {
        // Local map, because callers run on the bridge thread and the reply is read later on the
        // main thread.
        final Map<String, Object> errMap = new HashMap<>();
        errMap.put("errCode", 1);
        errMap.put("errMsg", "数据解析出现错误");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendJs(_seq, new Gson().toJson(errMap));
            }
        });
    }

    private String buildTransaction(final String type) {
        // Gives the type followed by the current millisecond count, for example "text" plus that
        // count; a null type gives the count alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * "channelType" and "channelParams" are required; channelParams goes unchanged to the chosen
     * payment tool.
     */
    @JavascriptInterface
    public void pay(final String _seq, String args) {

        try {
            final Map<String, Object> map = new HashMap<>();
            JSONObject jsonObject = new JSONObject(args);
            //渠道类型:微信|支付宝
            int channelType = jsonObject.getInt("channelType");
            //渠道参数
            String channelParams = jsonObject.getString("channelParams");
            // Optional order fields are read and discarded, but a present "amount" that is not
            // numeric still throws and produces the parse-error reply.
            if (jsonObject.has("orderNo")) {
                jsonObject.getString("orderNo");
            }
            if (jsonObject.has("subject")) {
                jsonObject.getString("subject");
            }
            if (jsonObject.has("detail")) {
                jsonObject.getString("detail");
            }
            if (jsonObject.has("amount")) {
                jsonObject.getDouble("amount");
            }

            //渠道类型[1支付宝2微信]
            if (1 == channelType) {
                // The result listener is set before payment starts so the result answers this
                // _seq; it is a static field, so another pay call before a result replaces it. A
                // channelType other than 1 or 2 gets no reply.
                aliPayResultCallBack(_seq);
                //支付宝
                AlipayTools.getInstence().clickAlipay(channelParams);
            } else if (2 == channelType) {
                //微信
                wxPayResultCallBack(_seq);
                // The listener stays registered when the client is missing, and errCode 102 is
                // sent at once.
                if (!WeChatPayTools.getInstence().getMsgApi().isWXAppInstalled()) {
                    Toast.makeText(AppHook.getApp(), "未检测到微信", Toast.LENGTH_SHORT).show();
                    map.put("errCode", 102);
                    map.put("errMsg", "未安装支付客户端");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendJs(_seq, new Gson().toJson(map));
                        }
                    });
                } else {
                    WeChatPayTools.getInstence().pay(channelParams);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sendParseError(_seq);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on every resume, the first included; event holds it back until the first page has
        // loaded.
        event("onShow");
    }

    @Override
    protected void onPause() {
        super.onPause();
        event("onHide");
    }

    /**
     * 触发h5事件[args参数不能为null]
     */
    private void sendJsEvent(String evtName, String args) {
        // evtName is placed inside single quotes and args is inserted as raw script, so args must
        // itself be a valid expression such as a JSON object.
        try {
            binding.webview.evaluateJavascript("_onMellevelEventCallback( '" + evtName + "'," + args + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before the first page finishes, re-posts itself every 500 ms with no retry limit; afterwards
     * sends the event with an empty JSON object as its arguments.
     */
    private void event(final String evtName) {
        if (loadFinish) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    map = new HashMap<>();
                    sendJsEvent(evtName, new Gson().toJson(map));
                }
            });
        } else {
            //如果隔500ms,重新判断一次(给页面加载时间...)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    event(evtName);
                }
            }, 500);
        }
    }

    /**
     * 支付宝回调
     */
    private void aliPayResultCallBack(final String _seq) {
        // Maps result 0 to errCode 0, 3 to 101, 2 to 2, 1 to 100 and 4 to 102; any other value
        // still sends a reply, as an empty object.
        AlipayTools.listener = new AliPayResultListener() {
            @Override
            public void onResult(int payResult) {
                final Map<String, Object> map = new HashMap<>();
                if (payResult == 0) {
                    //支付成功
                    map.put("errCode", 0);
                    map.put("errMsg", "支付成功");
                } else if (payResult == 3) {
                    //用户取消
                    map.put("errCode", 101);
                    map.put("errMsg", "用户已取消");
                } else if (payResult == 2) {
                    //支付失败
                    map.put("errCode", 2);
                    map.put("errMsg", "支付失败");
                } else if (payResult == 1) {
                    //支付结果确认中
                    map.put("errCode", 100);
                    map.put("errMsg", "支付结果确认中");
                } else if (payResult == 4) {
                    //未检测到客户端
                    map.put("errCode", 102);
                    map.put("errMsg", "未安装支付客户端");
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendJs(_seq, new Gson().toJson(map));
                    }
                });

            }
        };
    }

    /**
     * 微信回调
     */
    private void wxPayResultCallBack(final String _seq) {
        // Maps result 0 to errCode 0, 3 to 101 and 2 to 2; any other value, including 1 or 4,
        // sends an empty object.
        WXPayEntryActivity.listener = new WXPayResultListener() {
            @Override
            //提示支付结果
            public void onResult(int payResult) {
                final Map<String, Object> map = new HashMap<>();

                if (payResult == 0) {
                    //支付成功
                    map.put("errCode", 0);
                    map.put("errMsg", "支付成功");
                } else if (payResult == 3) {
                    //用户取消
                    map.put("errCode", 101);
                    map.put("errMsg", "用户已取消");
                } else if (payResult == 2) {
                    //支付失败
                    map.put("errCode", 2);
                    map.put("errMsg", "支付失败");
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendJs(_seq, new Gson().toJson(map));
                    }
                });

            }
        };

    }

}
