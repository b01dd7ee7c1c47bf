/*
 * Runs the other ways into the app end to end against BackendServer: the register entry on
 * LoginActivity and a WeChat auth response handed straight to WXEntryActivity, both continuing
 * through the shared phone-then-code steps. Each screen is opened by replaying the intent that the
 * previous one started, through open, which builds whatever activity class the intent names.
 * Outcomes are checked in the backend store and request log, the saved token and preferences,
 * toasts, and the next started activity.
 */
package com.bralelix.mellevel_teacher.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.login.modle.LoginConstant;
import com.bralelix.mellevel_teacher.component.login.view.InputCodeActivity;
import com.bralelix.mellevel_teacher.component.login.view.InputMobileActivity;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.component.login.view.RegisterActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.wxapi.WXEntryActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other ways in: registering a new account, WeChat login with its phone binding, the guide, the dex-wait screen. */
public class LoginFlowsTest extends AppTestBase {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // Loads the intent's target class by reflection, so one helper opens whichever screen the
        // previous step chose.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    /** The phone step, then the code step, as a user types them; returns the code screen. */
    private static Activity phoneThenCode(Activity phoneStep, String phone) throws Exception {
        ((EditText) phoneStep.findViewById(R.id.et_input_mobile)).setText(phone);
        // Asserting that the typed number enabled the button gives a clear failure before the
        // click.
        assertTrue(phoneStep.findViewById(R.id.tv_getCode).isEnabled());
        phoneStep.findViewById(R.id.tv_getCode).performClick();
        settle(800);
        Intent codeStep = nextStarted();
        assertEquals(InputCodeActivity.class.getName(), codeStep.getComponent().getClassName());
        assertEquals(phone, codeStep.getStringExtra("mobile"));
        Activity code = open(codeStep);
        // The code is typed into every EditText child of tv_code and no submit is clicked, so
        // entering the code alone must drive the next request.
        ViewGroup codeView = code.findViewById(R.id.tv_code);
        for (int i = 0; i < codeView.getChildCount(); i++) {
            View child = codeView.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText(SMS_CODE);
            }
        }
        settle(1500);
        // the WeChat path opens the next screen 300 ms after the IM account is made (a delayed post)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        return code;
    }

    @Test
    public void registeringANewPhoneCreatesTheAccountAndOpensHome() throws Exception {
        LoginActivity login = openLogin();
        // the login screen's 注册 entry
        withText(login.getWindow().getDecorView(), "注册").performClick();
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(LoginConstant.REGISTERTYPE, register.getStringExtra("loginType"));

        Activity phoneStep = open(register);
        phoneThenCode(phoneStep, "13712340001");
        // Registration leaves a users row for the new number, a stored token and Home as the next
        // start, with both earlier screens finishing.
        assertFalse(BackendServer.store().where("users", "mobile", "13712340001").isEmpty());
        assertFalse(SPUtilsCommon.getToken().isEmpty());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue("back from Home does not return to the phone step or login", phoneStep.isFinishing() && login.isFinishing());
        assertTrue("chat is logged in", SharedPreferencesUtil.getImLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aRegisteredPhoneCannotRegisterAgain() throws Exception {
        Intent register = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("loginType", LoginConstant.REGISTERTYPE).putExtra("mobile", "");
        // TEACHER is already a user, so the code step shows the toast and starts nothing.
        phoneThenCode(open(register), TEACHER);
        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
        assertNull("stays on the code step", nextStarted());
    }

    @Test
    public void weChatLoginWithoutTheWeChatAppSaysSo() throws Exception {
        LoginActivity login = openLogin();
        // No WeChat client is installed in the test environment, so the tap ends in this toast.
        LoginTest.findText(login, "微信登录").performClick();
        settle(200);
        assertEquals("该手机没有安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatLoginBindsAPhoneThenOpensHome() throws Exception {
        openLogin();
        // WXEntryActivity is built directly and given a SendAuth.Resp whose errCode of 0 is the
        // WeChat SDK's success code.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = 0;
        granted.code = "wx-code-1";
        ((WXEntryActivity) entry).onResp(granted);
        settle(1000);
        // The auth code is exchanged at loginByCode, and the reply leads to InputMobileActivity
        // with the WECHATTYPE login type.
        assertTrue(BackendServer.requests().contains("POST /uapi/wechat/loginByCode"));
        Intent bind = nextStarted();
        assertEquals(InputMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(LoginConstant.WECHATTYPE, bind.getStringExtra("loginType"));

        // Binding an existing number goes through bindLogin, saves that mobile and a token, and
        // opens Home.
        phoneThenCode(open(bind), TEACHER);
        assertTrue(BackendServer.requests().contains("POST /uapi/wechat/bindLogin"));
        assertEquals(TEACHER, SharedPreferencesUtil.getMobile(entry));
        assertFalse(SPUtilsCommon.getToken().isEmpty());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNewWeChatUserCompletesTheProfile() throws Exception {
        openLogin();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = 0;
        // A different auth code followed by an unregistered number leads to PersonalHookActivity
        // instead of Home; its title comes in the "tilte" extra.
        granted.code = "wx-code-2";
        entry.onResp(granted);
        settle(1000);
        phoneThenCode(open(nextStarted()), "13712340002");
        Intent profile = nextStarted();
        assertEquals(PersonalHookActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("完善家长资料", profile.getStringExtra("tilte"));
    }
}
