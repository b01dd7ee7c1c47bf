/*
 * Tests the web page screen by driving it from outside. openPage signs in, sets up the web layer,
 * builds a WebViewActivity and fires onPageStarted by hand. The tests then call the JS-bridge
 * methods directly with a sequence id and a JSON argument string. Each answer is read back as the
 * last evaluated script, which starts with the callback and the same id. In-app links go through
 * the static SchemeManager, whose pageListener each link test wires by hand. The last test binds a
 * hand-built FileService and checks the local HTTP server that maps picked files to localhost
 * addresses and back.
 */
package com.bralelix.mellevel_teacher.webview;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelp;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.httpserver.FileService;
import com.mellevel.httpserver.HttpServerUtils;
import com.mellevel.httpserver.MediaBean;
import com.mellevel.webviewlib.SchemeManager;
import com.mellevel.webviewlib.WebViewActivity;
import com.mellevel.webviewlib.WebViewManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen, its JS bridge, in-app links and the local file server. */
public class WebViewTest extends AppTestBase {

    /** Sets the web layer up as Home does (WebViewHelp.initWebView) and opens a page, which starts loading as in a real WebView. */
    static ActivityController<WebViewActivity> openPage(String url) throws Exception {
        // The user is signed in and school permission "1" is stored before the web layer is set up
        // and the screen is built, so both are in place when the screen starts.
        signIn(DIRECTOR);
        SharedPreferencesUtil.setSchoolPermission(RuntimeEnvironment.getApplication(), "1");
        WebViewHelp.initWebView();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", url);
        // setup() runs create, start and resume, so the WebView has already been asked to load the
        // URL before setUserInfo runs.
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewHelp.setUserInfo();
        WebView web = webView(page.get());
        // The shadow WebView never calls its client by itself, so page start is fired by hand;
        // onPageFinished is left to tests that need a loaded page, as the lifecycle test shows.
        shadowOf(web).getWebViewClient().onPageStarted(web, web.getUrl(), null);
        settle(200);
        // The controller, not the activity, is returned so a test can pause and resume the screen.
        return page;
    }

    static WebView webView(WebViewActivity page) {
        return page.findViewById(R.id.webview);
    }

    /**
     * The shadow keeps only the most recent script, so each check must come right after the call
     * it checks and a settle; it is null when nothing has been evaluated yet.
     */
    static String lastJs(WebViewActivity page) {
        return shadowOf(webView(page)).getLastEvaluatedJavascript();
    }

    @Test
    public void aPageShowsItsTitleFromTheUrlOrHidesIt() throws Exception {
        // The percent-encoded _wv_title value is expected to appear decoded as the title, while
        // the loaded URL still starts with the given address.
        WebViewActivity page = openPage("https://api.example/go/help?_wv_title=%E5%B8%AE%E5%8A%A9").get();
        assertEquals("帮助", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_title).getVisibility());
        assertTrue(shadowOf(webView(page)).getLastLoadedUrl().startsWith("https://api.example/go/help"));

        // This second screen skips openPage and relies on the sign-in done above; _wv_title_hide=1
        // hides the whole title bar, not just its text.
        Intent hidden = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        hidden.putExtra("url", "https://api.example/go/stats?_wv_title_hide=1");
        WebViewActivity second = Robolectric.buildActivity(WebViewActivity.class, hidden).setup().get();
        assertEquals(View.GONE, second.findViewById(R.id.rl_title).getVisibility());
    }

    @Test
    public void theTitleIsFoundWhenTheHideSwitchComesFirst() throws Exception {
        // With the hide switch at 0 and listed first, the title is still read from the later
        // parameter.
        WebViewActivity page = openPage("https://api.example/go/help?_wv_title_hide=0&_wv_title=%E5%B8%AE%E5%8A%A9").get();
        assertEquals("帮助", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aBackgroundThatIsNoColourLeavesThePageWhite() throws Exception {
        // "f5f5f5" carries no leading '#', and the WebView background stays white; the same value
        // sent through the bridge with sequence "4" is answered on callback 4 with the error text.
        WebViewActivity page = openPage("https://api.example/go/home?_wv_bgc=f5f5f5").get();
        assertEquals(Color.WHITE, shadowOf(webView(page)).getBackgroundColor());
        page.setBgColor("4", "{\"bgc\":\"f5f5f5\"}");
        settle(100);
        assertTrue(lastJs(page), lastJs(page).startsWith("javascript:_onMellevelSchemeCallback(4,"));
        assertTrue(lastJs(page), lastJs(page).contains("设置颜色发生错误"));
    }

    @Test
    public void anExtraTitleIsAddedToTheUrl() throws Exception {
        // Built without openPage: the title extra is shown and also appended as the first query
        // parameter, since the address had no query ("?_wv_title=").
        signIn(DIRECTOR);
        WebViewHelp.initWebView();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", "https://api.example/go/privacy");
        intent.putExtra("title", "隐私政策");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf(webView(page)).getLastLoadedUrl().contains("?_wv_title="));
    }

    @Test
    public void anInAppLinkOpensItsNativeScreen() throws Exception {
        WebViewActivity page = openPage("https://api.example/go/home").get();
        // pageListener is a static field; wiring it to the manager's listener lets
        // SchemeManager.open start screens from this page.
        SchemeManager.pageListener = WebViewManager.getInstance().pageListener;
        // open returns true only for a known in-app route; this one starts PersonalAddActivity
        // with the title extra checked below.
        assertTrue(SchemeManager.open(page, "qiaobei://class-mge", "{}", "1", "11", ""));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonalAddActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("班级管理", next.getStringExtra("title"));

        // a web address opens another web page and is not counted as opened
        assertFalse(SchemeManager.open(page, "https://api.example/go/x", "{}", "1", "11", ""));
        // A web address starts another WebViewActivity, yet open reports false.
        assertEquals(WebViewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // so does a web address that carries an in-app link
        assertFalse(SchemeManager.open(page, "https://api.example/go/x?back=qiaobei://class-mge", "{}", "1", "11", ""));
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The in-app link inside the query is not treated as a route; the whole address is passed
        // on unchanged.
        assertEquals("https://api.example/go/x?back=qiaobei://class-mge", web.getStringExtra("url"));
        // an unknown route opens nothing
        assertFalse(SchemeManager.open(page, "qiaobei://no-such-page", "{}", "1", "11", ""));
        // getNextStartedActivity consumes each started intent, so null here means the unknown
        // route started nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aStandardPageOpensWithTheHostAndTheUsersIds() throws Exception {
        WebViewActivity page = openPage("https://api.example/go/home").get();
        SchemeManager.pageListener = WebViewManager.getInstance().pageListener;
        String host = com.bralelix.commonlibrary.api.HttpCommonConst.HOST_URL_NEW_INTERFACE;
        // Through WebViewHelp.open with an empty second argument, an address on the app's own host
        // opens unchanged, and the detail screen loads exactly it with no title parameter added.
        WebViewHelp.open(host + "go/notify-detail?id=7", "");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(host + "go/notify-detail?id=7", next.getStringExtra("url"));
        WebViewActivity detail = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(host + "go/notify-detail?id=7", shadowOf(webView(detail)).getLastLoadedUrl());
        // The detail screen's user agent ends with this suffix.
        assertTrue(webView(detail).getSettings().getUserAgentString().endsWith(" Mellevel/30010500"));
    }

    @Test
    public void thePageCallsNativeForClientInfoTokensAndOpen() throws Exception {
        WebViewActivity page = openPage(HttpCommonConst.HOST_URL_NEW_INTERFACE + "go/home").get();
        // Client info comes back on callback 7 with errCode 0 and the same number the user agent
        // ends with.
        page.getClientInfo("7", "{}");
        settle(100);
        assertTrue(lastJs(page), lastJs(page).startsWith("javascript:_onMellevelSchemeCallback(7,"));
        assertTrue(lastJs(page), lastJs(page).contains("\"errCode\":0"));
        assertTrue(lastJs(page), lastJs(page).contains("30010500"));

        page.getTokens("8", "{}");
        settle(100);
        // The page is on the app's own host, so the token is handed over; an outside host gets
        // none (see the next test).
        assertTrue(lastJs(page), lastJs(page).contains(SPUtilsCommon.getToken()));

        // An ftp address is refused, and the callback carries the error text instead of opening
        // anything.
        page.open("9", "{\"url\":\"ftp://x\"}");
        settle(100);
        assertTrue(lastJs(page), lastJs(page).contains("错误网站地址"));

        // close finishes the screen at once, so no settle is needed before the check.
        page.close("10", "{}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void anOutsidePageGetsNoToken() throws Exception {
        WebViewActivity page = openPage("https://www.example.com/ad").get();
        page.getTokens("8", "{}");
        settle(100);
        // String.valueOf turns a null last script into "null", so the check holds even when
        // nothing was evaluated.
        assertFalse(String.valueOf(lastJs(page)).contains(SPUtilsCommon.getToken()));
    }

    /** The page asks for a scan and the scanner reads a picked photo holding code (no code when null): what the page is told. */
    static String pageScan(String seq, String code) throws Exception {
        WebViewActivity page = openPage("https://api.example/go/home").get();
        page.scan(seq, "{}");
        settle(100);
        // The scan is requested first; then the scanner is fed a photo holding code, or no code
        // when it is null.
        scanPhoto(page, code);
        settle(100);
        return lastJs(page);
    }

    @Test
    public void thePagesScanReadsTheCodeOfAPickedPhoto() throws Exception {
        String js = pageScan("11", "mellevel-class-11");
        assertTrue(js, js.startsWith("javascript:_onMellevelSchemeCallback(11,"));
        // A read code comes back with errCode 0 and the code text, unchanged, in the content
        // field.
        assertTrue(js, js.contains("\"errCode\":0") && js.contains("\"content\":\"mellevel-class-11\""));
    }

    @Test
    public void aPhotoWithoutACodeTellsThePageSo() throws Exception {
        String js = pageScan("12", null);
        assertTrue(js, js.startsWith("javascript:_onMellevelSchemeCallback(12,"));
        // A photo with no code comes back with errCode 1 and the not-recognised message.
        assertTrue(js, js.contains("\"errCode\":1") && js.contains("未识别到二维码"));
    }

    @Test
    public void refreshingTokensAsksTheIdentityServer() throws Exception {
        WebViewActivity page = openPage(HttpCommonConst.HOST_URL_NEW_INTERFACE + "go/home").get();
        // Counting backend requests before and after shows that refreshTokens reached the server;
        // the longer settle leaves time for the round trip.
        int before = com.mellevel.backend.BackendServer.requests().size();
        page.refreshTokens("3", "{}");
        settle(1000);
        assertTrue(com.mellevel.backend.BackendServer.requests().size() > before);
        assertTrue(lastJs(page), lastJs(page).startsWith("javascript:_onMellevelSchemeCallback(3,"));
        assertTrue(lastJs(page), lastJs(page).contains("accessToken"));
    }

    static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs every task due within it, delayed
        // ones included.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    @Test
    public void lifecycleEventsReachThePageOnceItHasLoaded() throws Exception {
        ActivityController<WebViewActivity> controller = openPage("https://api.example/go/home");
        WebView webView = webView(controller.get());
        // Paused before the page has finished, so after 700 ms no onHide may have been sent.
        controller.pause();
        idleFor(700);
        assertFalse(String.valueOf(lastJs(controller.get())).contains("onHide"));
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://api.example/go/home");
        idleFor(700);
        // Once onPageFinished fires, the held onHide reaches the page within 700 ms, in the event
        // callback form with a space before the quote.
        assertTrue(lastJs(controller.get()), lastJs(controller.get()).contains("_onMellevelEventCallback( 'onHide'"));
        controller.resume();
        idleFor(100);
        assertTrue(lastJs(controller.get()).contains("'onShow'"));
    }

    @Test
    public void theLocalServerServesAPickedFileOnLocalhost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileService.class);
        // The service is built by hand and handed to the shadow's bind, so startHttpService binds
        // this very instance and its port is known.
        FileService service = Robolectric.buildService(FileService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new android.content.ComponentName(app, FileService.class), service.onBind(intent));
        HttpServerUtils.startHttpService(app);
        settle(100);

        // a file picked from the gallery lies under the external storage root, which the server serves
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File picked = new File(dir, "clip.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write("0123456789".getBytes("UTF-8"));
        }
        MediaBean bean = new MediaBean();
        bean.type = 1;
        // convertLocalPathToIpAddress rewrites tempPath in place, from a file path to a localhost
        // address on the service's port.
        bean.tempPath = picked.getAbsolutePath();
        List<MediaBean> beans = new ArrayList<>();
        beans.add(bean);
        HttpServerUtils.convertLocalPathToIpAddress(beans);
        assertTrue(bean.tempPath, bean.tempPath.startsWith("http://localhost:" + service.port + "/"));

        HttpURLConnection whole = (HttpURLConnection) new URL(bean.tempPath).openConnection();
        // The whole file comes back with status 200: all ten bytes.
        assertEquals(200, whole.getResponseCode());
        assertEquals("0123456789", new java.util.Scanner(whole.getInputStream(), "UTF-8").useDelimiter("\\A").next());

        HttpURLConnection part = (HttpURLConnection) new URL(bean.tempPath).openConnection();
        // The range is inclusive: bytes at offsets 2, 3 and 4 of "0123456789" give "234", with
        // status 206 Partial Content.
        part.setRequestProperty("Range", "bytes=2-4");
        assertEquals(206, part.getResponseCode());
        assertEquals("234", new java.util.Scanner(part.getInputStream(), "UTF-8").useDelimiter("\\A").next());

        HttpURLConnection missing = (HttpURLConnection) new URL("http://localhost:" + service.port + "/nothing.jpg").openConnection();
        // A file that does not exist gets 404.
        assertEquals(404, missing.getResponseCode());
        HttpURLConnection outside = (HttpURLConnection) new URL("http://localhost:" + service.port + "/../../etc/passwd").openConnection();
        // A path that climbs above the served root with ".." also gets 404, like a missing file.
        assertEquals(404, outside.getResponseCode());

        // the page hands the address back; the app finds the local file again
        assertEquals(picked.getAbsolutePath(), HttpServerUtils.convertIpToLocalPath(bean.tempPath));
        // getExternalFilesDir creates the temp directory if it is absent, so it exists when
        // deleteAllFiles runs.
        app.getExternalFilesDir("temp");
        HttpServerUtils.deleteAllFiles(app);
        // After deleteAllFiles the same address no longer maps to any path, and an empty string
        // comes back.
        assertEquals("", HttpServerUtils.convertIpToLocalPath(bean.tempPath));
    }
}
