/*
 * Hosts a ProgressWebView that loads the URL passed in the intent extras. The title bar and
 * background are set from query parameters in that URL. The activity itself is exposed to page
 * JavaScript as _mellevel. Each bridge method takes a request sequence string and a JSON args
 * string, mostly hops to the UI thread, and answers through sendJs with a JSON object of errCode,
 * errMsg and optional data. Shared state ties the pieces together: the map field is the reply
 * being built, pageUrl (set in onPageStarted) gates token and location calls through isOwnPage,
 * and scan_seqs holds the sequence of the pending scan or media pick until onActivityResult
 * answers it. Host-app work is delegated to the APIListener taken from the WebViewManager
 * singleton.
 */
package com.mellevel.webviewlib;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.google.gson.Gson;
import com.mellevel.httpserver.HttpServerUtils;
import com.mellevel.httpserver.MediaBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

//加载网页并向JS提供原生接口的页面
@SuppressLint("JavascriptInterface")
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class WebViewActivity extends AppCompatActivity {
    protected final String TAG = WebViewActivity.class.getSimpleName();
    /**
     * Host callbacks, read once in onCreate from WebViewManager and possibly null. onCreate and
     * onDestroy check for null, but most bridge methods dereference it directly, so those calls
     * need a listener to be registered.
     */
    private APIListener apiListener;
    private ProgressWebView webView;
    private ImageView my_package_back;
    private TextView tvtitle;
    private RelativeLayout rlTitle;
    /**
     * Reply being built for the page. Each reply path normally replaces it with a fresh HashMap
     * before filling it, so one reply never carries keys from an earlier one.
     */
    private Map<String, Object> map;
    private String title;
    /**
     * Current page address. titleSetting may append a _wv_title pair to it, and
     * shouldOverrideUrlLoading overwrites it with each followed link.
     */
    private String url;
    /**
     * Sent to pages both as the user-agent suffix and inside getClientInfo's data.
     */
    private int versionCode;
    private FrameLayout framelayoutContainer;
    private int scrollToPosition = 0;
    //当前显示的页面地址,在主线程的onPageStarted里记录
    private String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The listener is fetched before super.onCreate because setTheme only takes effect if it
        // is called before the content view is inflated.
        apiListener = WebViewManager.getInstance().apiListener;
        if (apiListener != null) {
            //初始化主题
            int theme = apiListener.initTheme();
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
        if (apiListener != null) {
            // Reset the host title bar to white once the layout exists; setBgColor can later pass
            // another colour through the same call.
            apiListener.initTitleBar("#ffffff");
        }
        webView = (ProgressWebView) findViewById(R.id.webview);
        my_package_back = (ImageView) findViewById(R.id.my_package_back);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        tvtitle = (TextView) findViewById(R.id.title);
        framelayoutContainer = (FrameLayout) findViewById(R.id.framelayout_container);
        if (apiListener != null) {
            apiListener.initLocation();
        }
        //默认就是网址
        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title", "");
        //标题设置
        titleSetting();
        webView.getSettings().setLoadWithOverviewMode(false);
        //支持javaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //开启Dom storage
        webView.getSettings().setDomStorageEnabled(true);

        // With versionCode 42, the user agent becomes the default string plus " Mellevel/42",
        // letting pages detect that they run inside this host and at which version.
        versionCode = WebViewManager.getInstance().clientInfo.versionCode;
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString()
                + " Mellevel/" + versionCode);
        //拦截网页
        webView.setWebViewClient(new CustomWebViewClient());
        // Every @JavascriptInterface method below becomes callable as _mellevel.<name>(seq, args).
        // WebView invokes these on a background thread, which is why most bodies are posted with
        // runOnUiThread.
        webView.addJavascriptInterface(this, "_mellevel");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //启动缓存
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        //设置缓存大小及路径
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webView.getSettings().setAppCachePath(getExternalCacheDir().getAbsolutePath());
        //设置缓存模式:默认
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //Https和Http混合的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //加载
        webView.loadUrl(url);

        // Title-bar back arrow: step back through page history first, and close the activity only
        // when no history is left.
        my_package_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        // Consumes the back key while the WebView has focus and history exists. Only ACTION_DOWN
        // is handled, so the matching key-up falls through; onKeyDown below covers the case where
        // the activity receives the key.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack())) {
                        webView.goBack();// 返回前一个页面
                        return true;
                    }
                }
                return false;
            }
        });
        //视频处理
        webView.setOnVideoWebViewListener(new VideoWebViewListenerImp());
        //处理完成
        WebViewManager.getInstance().bindWebView(webView);
    }

    private void titleSetting() {
        //替换url地址
        if (!TextUtils.isEmpty(title)) {
            // The title is decoded before it is encoded, so a title that arrives already
            // percent-encoded is encoded only once in the URL.
            title = URLDecoder.decode(title);
            if (url.contains("?")) {
                url = url + "&_wv_title=" + URLEncoder.encode(title);
            } else {
                url = url + "?_wv_title=" + URLEncoder.encode(title);
            }
        }
        title = getValueByName(url, "_wv_title");
        if (!TextUtils.isEmpty(title)) {
            title = URLDecoder.decode(title);
            rlTitle.setVisibility(View.VISIBLE);
            tvtitle.setText(title);
        } else {
            // When no _wv_title is found, a fixed default title is shown. The bar is visible in
            // both branches.
            title = URLDecoder.decode("瞧贝");
            rlTitle.setVisibility(View.VISIBLE);
            tvtitle.setText(title);
        }
        //是否隐藏标题
        if (!TextUtils.isEmpty(getValueByName(url, "_wv_title_hide"))) {
            if (getValueByName(url, "_wv_title_hide").equals("1")) {
                rlTitle.setVisibility(View.GONE);
            } else {
                rlTitle.setVisibility(View.VISIBLE);
            }
        }
        //背景色设置
        String bgc = getValueByName(url, "_wv_bgc");
        if (!TextUtils.isEmpty(bgc)) {
            try {
                // The value is URL-decoded first, so "_wv_bgc=%23ff0000" yields "#ff0000". An
                // unparseable colour makes parseColor throw IllegalArgumentException, and the page
                // falls back to white.
                webView.setBackgroundColor(Color.parseColor(URLDecoder.decode(bgc)));
            } catch (IllegalArgumentException e) {
                webView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        } else {
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @JavascriptInterface
    public void getClientInfo(final String _seq, final String args) {
        // Replies with data from WebViewHelper.clientData built from versionCode and the device
        // id. Any exception is returned as errCode 1 carrying the exception message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    map = new HashMap<>();
                    map.put("errCode", 0);
                    map.put("errMsg", "成功");

                    map.put("data", WebViewHelper.clientData(versionCode, WebViewManager.getInstance().clientInfo.deviceId));
                    sendJs(_seq, new Gson().toJson(map));
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                    map = new HashMap<>();
                    map.put("errCode", 1);
                    map.put("errMsg", e.getMessage());
                    sendJs(_seq, new Gson().toJson(map));
                }
            }
        });
    }

    @JavascriptInterface
    public void open(final String _seq, final String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // args must be JSON with a "url" key. The key is missing or the JSON is
                    // invalid, a JSONException is thrown and reported as errCode 1 with its
                    // message.
                    JSONObject jsonObject = new JSONObject(args);
                    // The scheme is checked first; only addresses that pass are handed to
                    // SchemeManager together with the full args and the user's school, class and
                    // child ids.
                    boolean legitmateUrl = isLegitimateUrl(jsonObject.getString("url"));
                    if (!legitmateUrl) {
                        map = new HashMap<>();
                        map.put("errCode", 1);
                        map.put("errMsg", "错误网站地址");
                        sendJs(_seq, new Gson().toJson(map));
                    } else {
                        UserInfo userInfo = WebViewManager.getInstance().userInfo;
                        boolean open = SchemeManager.open(WebViewActivity.this, jsonObject.getString("url"), args, userInfo.schoolIdn, userInfo.classIdn, userInfo.childIdn);
                        if (open) {
                            map = new HashMap<>();
                            map.put("errCode", 0);
                            map.put("errMsg", "");
                            sendJs(_seq, new Gson().toJson(map));
                        } else {
                            map = new HashMap<>();
                            map.put("errCode", 1);
                            map.put("errMsg", "打开页面遇到问题");
                            sendJs(_seq, new Gson().toJson(map));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    map = new HashMap<>();
                    map.put("errCode", 1);
                    map.put("errMsg", e.getMessage());
                    sendJs(_seq, new Gson().toJson(map));
                } catch (Exception e) {
                    e.printStackTrace();
                    map = new HashMap<>();
                    map.put("errCode", 1);
                    map.put("errMsg", e.getMessage());
                    sendJs(_seq, new Gson().toJson(map));
                }
            }
        });
    }

    @JavascriptInterface
    public void setTitleBar(final String _seq, final String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both "visible" and "text" are required: getString throws even when visible
                    // is not 1, and that case is answered with the parse-error reply.
                    JSONObject jsonObject = new JSONObject(args);
                    int visible = jsonObject.getInt("visible");
                    String text = jsonObject.getString("text");
                    // Only the value 1 shows the bar and sets its text; any other integer hides
                    // it.
                    if (visible == 1) {
                        rlTitle.setVisibility(View.VISIBLE);
                        tvtitle.setText(text);
                    } else {
                        rlTitle.setVisibility(View.GONE);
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

    @JavascriptInterface
    public void setBgColor(final String _seq, final String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(args);
                    String bgColor = jsonObject.getString("bgc");
                    // The colour goes to the listener before parseColor validates it. If the
                    // string is invalid, the host bar has already received it, but the page still
                    // gets the error reply.
                    apiListener.initTitleBar(bgColor);
                    webView.setBackgroundColor(Color.parseColor(bgColor));
                    map = new HashMap<>();
                    map.put("errCode", 0);
                    map.put("errMsg", "");
                    sendJs(_seq, new Gson().toJson(map));
                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                    map = new HashMap<>();
                    map.put("errCode", 1);
                    map.put("errMsg", "设置颜色发生错误");
                    sendJs(_seq, new Gson().toJson(map));
                }

            }
        });
    }

    @JavascriptInterface
    public void close(final String _seq, final String args) {
        // Calls finish straight from the bridge call and sends no reply, so the page's callback
        // for this sequence is never invoked.
        finish();
    }


    @JavascriptInterface
    public void refreshTokens(final String _seq, final String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pages outside the app's own host get no reply at all, so their callback never
                // fires.
                if (!isOwnPage()) {
                    return;
                }
                // The listener receives the sequence so it can answer the page itself once the
                // token refresh completes.
                apiListener.asyncToken(_seq);
            }
        });
    }

    @JavascriptInterface
    public void getTokens(final String _seq, final String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The access token is only given to pages whose address starts with the interface
                // host; see isOwnPage.
                if (!isOwnPage()) {
                    return;
                }
                try {
                    //向JS发送数据
                    map = new HashMap<>();
                    map.put("errCode", 0);
                    map.put("errMsg", "");
                    Map<String, Object> maps = new HashMap<>();
                    // The token is read from WebViewManager's clientInfo at call time, so the page
                    // gets whatever value is currently stored there, returned as data.accessToken.
                    maps.put("accessToken", WebViewManager.getInstance().clientInfo.token);
                    //封装数据
                    map.put("data", maps);
                    sendJs(_seq, new Gson().toJson(map));
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                    map = new HashMap<>();
                    map.put("errCode", 1);
                    map.put("errMsg", e.getMessage());
                    sendJs(_seq, new Gson().toJson(map));
                }
            }
        });
    }


    /**
     * Entering fullscreen requests landscape and moves the video view into framelayoutContainer.
     * Leaving it requests portrait, tells the WebView the custom view is gone, and restores the
     * page. The resulting orientation change also reaches onConfigurationChanged, which hides or
     * restores the title bar.
     */
    class VideoWebViewListenerImp implements OnVideoWebViewListener {

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            setLandscape();//设置为横屏
            setFullScreen(view);//全屏显示
        }

        @Override
        public void onHideCustomView(WebChromeClient.CustomViewCallback callback) {
            setPortrait();//设置为竖屏
            if (callback != null) {
                // Lets the WebView know its custom view was dismissed so it can resume normal
                // rendering.
                callback.onCustomViewHidden();
            }
            setNormalScreen();//正常显示
        }
    }

    protected void sendJs(final String _seq, final String json) {
            /*
            方法说明：
                给JS传递数据
            参数说明：
                webView.evaluateJavascript方法有两个参数，第一个是需要执行的js指令，第二个是一个ValueCallback回调
                js指令：_onMellevelSchemeCallback就是js端的回调函数，参数为请求标识和传递过去的数据
                ValueCallback回调：接收js指令执行的返回值
             */
        try {
            //发送并监听
            webView.evaluateJavascript("javascript:_onMellevelSchemeCallback(" + _seq + "," + json + ")", new ValueCallback<String>() {
                // The callback's return value is not used; replies are one-way.
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to run the script is only shown as a toast; the page receives nothing.
            Toast.makeText(this, "执行JS回调异常", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 返回键重写
     * 网页可以后退时，执行网页后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        // Without page history, the default handling applies, which closes the activity on back.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops pending event() retries so they cannot fire after the WebView is destroyed.
        handler.removeCallbacksAndMessages(null);
        webView.setOnVideoWebViewListener(null);
        // Listeners are cleared before destroy so the WebView holds no references back into this
        // activity.
        webView.setmCallback(null);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
        WebViewManager.getInstance().unBindWebView();
        if (apiListener != null) {
            apiListener.destroyed();
        }
        // Removes the files that HttpServerUtils keeps for this context, such as those produced
        // for chooseMediaResult.
        HttpServerUtils.deleteAllFiles(this);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //这里监听手机屏幕的横竖屏状态
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // Landscape is treated as video fullscreen: the window switches to fullscreen and
                // the title bar is hidden.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                rlTitle.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                //竖屏的时候让状态重新设置
                titleSetting();
                break;
            default:
                break;
        }
    }


    public class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recorded at the start of every load, so isOwnPage judges bridge calls by the page
            // that is currently loading.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Set once and never cleared, so after the first finished load, event() sends
            // immediately even during later navigations.
            loadFinish = true;
            Log.d(TAG, "页面加载完成...");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String rawUrl = url;
            try {
                // UTF-8 is a charset every Java platform must support, so the catch only satisfies
                // the checked exception.
                url = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            view.loadUrl(rawUrl);
            // 去掉链接中的锚点部分（#号之后）
            if (url.contains("#")) {
                int indexofequals = url.indexOf("#");
                url = url.substring(0, indexofequals);
            }
            WebViewActivity.this.url = url;
            // The title is cleared so titleSetting does not append the previous page's title to
            // the new address.
            WebViewActivity.this.title = "";
            //标题重新设置
            titleSetting();
            Log.d(TAG, "网页重定向");
            return true;
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    /**
     * 根据name取其内容
     *
     * @param url
     * @param name
     * @return
     */
    private String getValueByName(String url, String name) {
        // Returns the still-encoded value of the first name=value pair after the first '?', or ""
        // when no pair matches; callers decode it. Matching on name + "=" keeps "_wv_title" from
        // matching "_wv_title_hide=1".
        String para = "";
        // With no '?', start is -1, so substring(0) scans the whole URL. Example: "h?a=1&b=2" with
        // name "b" returns "2".
        int start = url.indexOf("?");
        String str = url.substring(start + 1);
        String[] split = str.split("&");
        for (String kv : split) {
            if (kv.startsWith(name + "=")) {
                para = kv.replace(name + "=", "");
                break;
            }
        }
        return para;

    }

    /**
     * 令牌和经纬度只交给应用自己的页面(接口主机上的页面)
     */
    private boolean isOwnPage() {
        // A null pageUrl, as before the first onPageStarted, counts as foreign. The check is a
        // plain prefix match against HttpCommonConst.HOST_URL_NEW_INTERFACE.
        return pageUrl != null && pageUrl.startsWith(HttpCommonConst.HOST_URL_NEW_INTERFACE);
    }

    /**
     * 访问url是否合法
     *
     * @param url
     * @return
     */
    private static boolean isLegitimateUrl(String url) {
        Pattern p = Pattern.compile("([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[qQ][iI][aA][oO][bB][eE][iI]://)");
        Matcher m = p.matcher(url);
        return m.find();
    }

    private void setLandscape() {
        // Orientation is requested only when it differs from the current one, so repeated show
        // events do not re-request landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void setPortrait() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    //全屏显示
    private void setFullScreen(View view) {
        // All three views must exist. The video view then fills the container while the WebView is
        // hidden.
        if (webView != null && framelayoutContainer != null && view != null) {
            webView.setVisibility(View.GONE);//隐藏掉原来WebView的显示
            framelayoutContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//然后再全屏容器中添加视频View
            framelayoutContainer.setVisibility(View.VISIBLE);//全屏的容器显示出来
        }
    }

    //正常显示
    private void setNormalScreen() {
        if (webView != null && framelayoutContainer != null) {
            // Removing all children drops the video view added by setFullScreen, so the next
            // fullscreen starts from an empty container.
            framelayoutContainer.removeAllViews();//首先移除所有全屏容器中的View
            framelayoutContainer.setVisibility(View.GONE);//隐藏掉全屏容器显示
            webView.setVisibility(View.VISIBLE);//把原来的webView显示出来
        }
    }

    //获取当前身份
    @JavascriptInterface
    public void getCurrentRole(final String _seq, final String args) {
        // Builds data as {school:{name,id}, class:{...}, child:{...}, role}. The ids and role are
        // parsed with Integer.valueOf, so a non-numeric value throws NumberFormatException, which
        // is answered with errCode 1 and the internal-error prefix.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    map = new HashMap<>();
                    map.put("errCode", 0);
                    map.put("errMsg", "");
                    UserInfo userInfo = WebViewManager.getInstance().userInfo;
                    Map<String, Object> mapSchool = new HashMap<>();
                    mapSchool.put("name", userInfo.schoolName);
                    mapSchool.put("id", Integer.valueOf(userInfo.schoolIdn));

                    Map<String, Object> mapClass = new HashMap<>();
                    // An empty class id leaves mapClass empty, so the page receives "class":{};
                    // child below works the same way.
                    if (!TextUtils.isEmpty(userInfo.classIdn)) {
                        mapClass.put("name", userInfo.className);
                        mapClass.put("id", Integer.valueOf(userInfo.classIdn));
                    }

                    Map<String, Object> mapChild = new HashMap<>();
                    if (!TextUtils.isEmpty(userInfo.childIdn)) {
                        mapChild.put("name", userInfo.childName);
                        mapChild.put("id", Integer.valueOf(userInfo.childIdn));
                    }

                    Map<String, Object> maps = new HashMap<>();
                    maps.put("school", mapSchool);
                    maps.put("class", mapClass);
                    maps.put("child", mapChild);
                    maps.put("role", Integer.valueOf(userInfo.role));

                    map.put("data", maps);
                    sendJs(_seq, new Gson().toJson(map));
                } catch (Exception e) {
                    map = new HashMap<>();
                    map.put("errCode", 1);
                    map.put("errMsg", "应用内部错误：" + e.getMessage());
                    sendJs(_seq, new Gson().toJson(map));
                }
            }
        });

    }

    //获取经纬度
    @JavascriptInterface
    public void getLocate(final String _seq, final String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Location, like tokens, is withheld from foreign pages, which get no reply.
                if (!isOwnPage()) {
                    return;
                }
                try {
                    HashMap<String, Object> objectHashMap = apiListener.getLocate();
                    // A null map from the listener means no fix is available and is reported as
                    // errCode 1. Otherwise the listener's map becomes data as it is.
                    if (objectHashMap == null) {
                        map = new HashMap<>();
                        map.put("errCode", 1);
                        map.put("errMsg", "获取经纬度失败");
                        sendJs(_seq, new Gson().toJson(map));
                    } else {
                        map = new HashMap<>();
                        map.put("errCode", 0);
                        map.put("errMsg", "");
                        map.put("data",objectHashMap);
                        sendJs(_seq, new Gson().toJson(map));
                    }
                } catch (Exception e) {
                    map = new HashMap<>();
                    map.put("errCode", 1);
                    map.put("errMsg", "获取经纬度发生异常");
                    sendJs(_seq, new Gson().toJson(map));
                }
            }
        });
    }

    //微信分享
    @JavascriptInterface
    public void shareToWx(final String _seq, final String args) {
        // Reads toType and shareType as required fields; every other field defaults to "". The
        // request is handed to the listener, and errCode 0 only means the hand-off happened, not
        // that sharing succeeded.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    map = new HashMap<>();
                    String text;
                    String url;
                    String title;
                    String desc;
                    String imgData;
                    JSONObject jsonObject = new JSONObject(args);
                    int toType = jsonObject.getInt("toType");
                    int shareType = jsonObject.getInt("shareType");
                    text = "";
                    if (jsonObject.has("text")) {
                        text = jsonObject.getString("text");
                    }
                    url = "";
                    if (jsonObject.has("url")) {
                        url = jsonObject.getString("url");
                    }
                    title = "";
                    if (jsonObject.has("title")) {
                        title = jsonObject.getString("title");
                    }
                    desc = "";
                    if (jsonObject.has("desc")) {
                        desc = jsonObject.getString("desc");
                    }
                    imgData = "";
                    if (jsonObject.has("imgData")) {
                        imgData = jsonObject.getString("imgData");
                        // Everything up to and including the first comma is dropped, so
                        // "data:image/png;base64,AAAA" becomes "AAAA". With no comma, indexOf
                        // returns -1 and the whole string is kept.
                        imgData = imgData.substring(imgData.indexOf(",") + 1);
                    }
                    //构造分享对象
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // toType 1 picks the timeline scene and 2 the chat session; any other value
                    // leaves scene at -1.
                    int scene = -1;
                    if (1 == toType) {
                        //分享到微信朋友圈
                        scene = SendMessageToWX.Req.WXSceneTimeline;
                    } else if (2 == toType) {
                        //分享到微信聊天界面
                        scene = SendMessageToWX.Req.WXSceneSession;
                    }
                    // shareType 1 sends plain text; any other value sends a webpage link with
                    // title, description and thumbnail.
                    if (1 == shareType) {
                        //分享文字
                        req.transaction = buildTransaction("text");
                        //初始化一个 WXTextObject 对象
                        WXTextObject textObj = new WXTextObject();
                        textObj.text = text;
                        //用 WXTextObject 对象初始化一个 WXMediaMessage 对象
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.description = text;
                        msg.mediaObject = textObj;
                        req.message = msg;
                    } else {
                        //分享链接
                        req.transaction = buildTransaction("webpage");
                        //初始化一个 WXWebPageObject 对象
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;
                        //用 WXWebPageObject 对象初始化一个 WXMediaMessage 对象
                        WXMediaMessage msg = new WXMediaMessage();
                        //设置标题
                        msg.title = title;
                        //设置描述
                        msg.description = desc;
                        msg.mediaObject = webpage;
                        //设置缩略图
                        byte[] buffer = Base64.decode(imgData, Base64.DEFAULT);
                        msg.thumbData = buffer;
                        //构造一个Req
                        req.message = msg;
                    }
                    req.scene = scene;
                    //通过apiListener对象发送
                    apiListener.pullUpWeChatShare(req);
                    map.put("errCode", 0);
                    map.put("errMsg", "");
                    sendJs(_seq, new Gson().toJson(map));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The map created at the top of run() is reused here, so it already holds any
                    // keys put before the parse failed.
                    map.put("errCode", 1);
                    map.put("errMsg", "分享失败");
                    sendJs(_seq, new Gson().toJson(map));
                }
            }
        });
    }

    /**
     * Tags a share request with its type plus the current milliseconds: "text" at 12345 ms gives
     * "text12345", and a null type gives just "12345".
     */
    private String buildTransaction(String type) {
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return type + System.currentTimeMillis();
        }
    }

    @JavascriptInterface
    public void pay(final String _seq, final String args) {
        // Runs directly on the bridge thread and builds a local map that shadows the field, so it
        // does not disturb replies built on the UI thread.
        final Map<String, Object> map = new HashMap<>();
        try {
            int channelType;
            String channelParams;
            String orderNo;
            String subject;
            String detail;
            double amount;
            JSONObject jsonObject = new JSONObject(args);
            channelType = jsonObject.getInt("channelType");
            channelParams = jsonObject.getString("channelParams");
            orderNo = "";
            if (jsonObject.has("orderNo")) {
                orderNo = jsonObject.getString("orderNo");
            }
            subject = "";
            if (jsonObject.has("subject")) {
                subject = jsonObject.getString("subject");
            }
            detail = "";
            if (jsonObject.has("detail")) {
                detail = jsonObject.getString("detail");
            }
            amount = 0.0D;
            if (jsonObject.has("amount")) {
                amount = jsonObject.getDouble("amount");
            }
            // Channel 1 goes to aliPay and 2 to weChatPay, each with the sequence so the listener
            // can answer the page. Any other channel type gets no reply.
            if (1 == channelType) {
                //支付宝支付
                apiListener.aliPay(_seq, channelParams);
            } else if (2 == channelType) {
                //微信支付
                apiListener.weChatPay(_seq, channelParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            map.put("errCode", 1);
            map.put("errMsg", "支付失败：" + e.getMessage());
            sendJs(_seq, new Gson().toJson(map));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the page it became visible; event() waits for the first load to finish before
        // sending.
        event("onShow");
    }

    @Override
    protected void onPause() {
        super.onPause();
        event("onHide");
    }

    /**
     * evtName is wrapped in single quotes and args is inserted raw, giving for example
     * _onMellevelEventCallback( 'onShow',{}).
     */
    protected void sendJsEvent(final String evtName, final String args) {
        try {
            webView.evaluateJavascript("_onMellevelEventCallback( '" + evtName + "'," + args + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(WebViewActivity.class.getSimpleName(), e.getMessage());
        }
    }

    //页面加载完成前每500毫秒重试一次
    private void event(final String evtName) {
        // Before the first load finishes, the call re-posts itself every 500 ms. An onResume that
        // happens 1.2 s before load completion therefore checks at 0.5 s, 1.0 s and 1.5 s and
        // sends on the third try. onDestroy clears any retries still queued.
        if (loadFinish) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    map = new HashMap<>();
                    // Events always carry an empty object as their arguments.
                    sendJsEvent(evtName, new Gson().toJson(map));
                }
            });
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    event(evtName);
                }
            }, 500);
        }
    }

    /**
     * Created during field initialisation on the main thread, so retries run on the main looper.
     */
    private Handler handler = new Handler();
    private boolean loadFinish = false;

    //扫码
    @JavascriptInterface
    public void scan(final String _seq, final String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The sequence is kept so onActivityResult, which has no other link to this call,
                // can answer the scan.
                scan_seqs = _seq;
                apiListener.scan();
            }
        });
    }

    /**
     * Shared by scan and chooseMedia, so only one request can be pending; a second call overwrites
     * the first, whose caller then never gets a reply.
     */
    private String scan_seqs;

    //重写页面返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the scan: result code 300 returns the content, 200 returns an error
        // text, and anything else counts as the user backing out. Other request codes besides 0
        // and 188 are ignored.
        if (requestCode == 0) {
            if (resultCode == 300) {
                String content = data.getStringExtra("LOCAL_PHOTO_RESULT");
                map = new HashMap<>();
                map.put("errCode", 0);
                map.put("errMsg", "");
                Map<String, Object> maps = new HashMap<>();
                maps.put("content", content);
                map.put("data", maps);
                sendJs(scan_seqs, new Gson().toJson(map));
            } else if (200 == resultCode) {
                String content = data.getStringExtra("LOCAL_PHOTO_RESULT");
                map = new HashMap<>();
                map.put("errCode", 1);
                map.put("errMsg", content);
                sendJs(scan_seqs, new Gson().toJson(map));
            } else {
                //当用户手动返回按键时
                map = new HashMap<>();
                map.put("errCode", 1);
                map.put("errMsg", "用户手动进行了返回");
                sendJs(scan_seqs, new Gson().toJson(map));
            }
        } else if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                List<MediaBean> mediaList = apiListener.onMediaResult(data);
                chooseMediaResult(mediaList);
            } else {
                //当用户手动返回按键时
                map = new HashMap<>();
                map.put("errCode", 1);
                map.put("errMsg", "用户手动进行了返回");
                sendJs(scan_seqs, new Gson().toJson(map));
            }
        }
    }

    /**
     * fileList is put into the reply before it is filled. Gson serialises only at toJson, so the
     * media added afterwards still appear under data.files. Paths are passed through
     * HttpServerUtils.convertLocalPathToIpAddress first.
     */
    private void chooseMediaResult(List<MediaBean> mediaList) {
        HttpServerUtils.convertLocalPathToIpAddress(mediaList);
        map = new HashMap<>();
        map.put("errCode", 0);
        map.put("errMsg", "");
        Map<String, Object> maps = new HashMap<>();
        List<MediaBean> fileList = new ArrayList<>();
        maps.put("files", fileList);
        map.put("data", maps);
        Log.d(TAG, mediaList.toString());

        fileList.addAll(mediaList);
        sendJs(scan_seqs, new Gson().toJson(map));
    }

    //选择媒体
    @JavascriptInterface
    public void chooseMedia(final String _seq, final String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sequence is stored before parsing, so even a malformed request replaces
                    // any pending scan sequence.
                    scan_seqs = _seq;
                    JSONObject jsonObject = new JSONObject(args);
                    int count = jsonObject.getInt("count");
                    int mediaType = jsonObject.getInt("mediaType");

                    // count and mediaType are required; the result comes back through
                    // onActivityResult with request code 188.
                    apiListener.launchChooseMedia(188, count, mediaType);
                } catch (JSONException e) {
                    e.printStackTrace();
                    map = new HashMap<>();
                    map.put("errCode", 1);
                    map.put("errMsg", e.getMessage());
                    sendJs(_seq, new Gson().toJson(map));
                }
            }
        });
    }

    @JavascriptInterface
    public void uploadFile(final String _seq, final String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(args);
                    String filePath = jsonObject.getString("filePath");
                    String onChange = jsonObject.getString("onChange");
                    // filePath and onChange are both required and are passed on with the sequence.
                    // Progress and the final reply come from the listener, so this method only
                    // answers on a parse error.
                    apiListener.progress(_seq, filePath, onChange);
                } catch (JSONException e) {
                    e.printStackTrace();
                    map = new HashMap<>();
                    map.put("errCode", 1);
                    map.put("errMsg", e.getMessage());
                    sendJs(_seq, new Gson().toJson(map));
                }
            }
        });
    }

}
