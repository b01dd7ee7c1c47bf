package com.bralelix.mellevel_teacher.payment;

import android.content.Intent;
import android.webkit.WebView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelp;
import com.bralelix.mellevel_teacher.attendance.ChosenSchoolTestBase;
import com.mellevel.webviewlib.WebViewActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page pays through the JS bridge (_mellevel.pay) and gets the result back. Only the WeChat
 * channel is run: the Alipay channel hands the order to the Alipay SDK, which would go to Alipay's servers.
 */
public class WebPayTest extends ChosenSchoolTestBase {

    /** A page opened after the web layer is set up as Home does (WebViewHelp.initWebView). */
    private WebViewActivity page() throws Exception {
        enter(PARENT, 2, 11, 201);
        WebViewHelp.initWebView();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://api.example/go/pay");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        settle(200);
        return page;
    }

    private static String lastJs(WebViewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastEvaluatedJavascript();
    }

    @Test
    public void weChatPayWithoutWeChatAnswersThePage() throws Exception {
        WebViewActivity page = page();
        page.pay("7", "{\"channelType\":2,\"channelParams\":\"{\\\"prepayid\\\":\\\"wx1\\\"}\"}");
        settle(200);
        assertEquals("未检测到微信", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:_onMellevelSchemeCallback(7,{\"errCode\":102,\"errMsg\":\"未安装支付客户端\"})", lastJs(page));

        PackageTest.wechatAnswers(BaseResp.ErrCode.ERR_OK); // what WeChat would report (test code only)
        assertEquals("javascript:_onMellevelSchemeCallback(7,{\"errCode\":0,\"errMsg\":\"支付成功\"})", lastJs(page));
    }

    @Test
    public void malformedPayArgumentsFail() throws Exception {
        WebViewActivity page = page();
        page.pay("8", "{\"channelType\":2}");
        settle(200);
        assertTrue(lastJs(page), lastJs(page).startsWith("javascript:_onMellevelSchemeCallback(8,{\"errCode\":1,\"errMsg\":\"支付失败："));
    }
}
