/*
 * Drives the login screen through Robolectric and checks what each action leaves behind. Every
 * test builds a fresh LoginActivity with open(), fills fields with type(), clicks a button and
 * waits with settle. It then checks the backend's request log, the latest toast, the saved
 * preferences and the next activity the application started. The login field is set only by
 * open(), so open() must run before type() or any findViewById on it.
 */
package com.bralelix.mellevel_teacher.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.garrolia.library.utils.ButtontimeUtil;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by phone and SMS code on the login screen, against the stand-in backend. */
public class LoginTest extends AppTestBase {
    /**
     * Null until open() runs. Both type() and the tests read views through it.
     */
    private Activity login;

    /** The double-click guard keeps its last click in a static; a new process (each test) starts without one. */
    @Before
    public void forgetLastClick() throws Exception {
        // Reflection reaches the static click time of the double-click guard. If the field is
        // renamed, getDeclaredField throws NoSuchFieldException and every test fails in setup.
        java.lang.reflect.Field last = ButtontimeUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The target is null because the field is static. Writing 0L makes the first click in a
        // test look far from any earlier one, so it is not swallowed.
        last.set(null, 0L);
    }

    private Activity open() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any test looks them up.
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        return login;
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Log entries read like "POST /connect/token". startsWith also keeps entries whose path runs
     * on past the prefix. The result is an empty list, not null, when nothing matches.
     */
    private static List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        for (String request : BackendServer.requests()) {
            if (request.startsWith(prefix)) {
                found.add(request);
            }
        }
        return found;
    }

    private static Intent nextStarted() {
        // Each call takes one queued intent off the application's list. It returns null when
        // nothing was started, which the wrong-code test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void askingForACodeSendsItAndCountsDown() throws Exception {
        open();
        type(R.id.login_mobile, TEACHER);
        login.findViewById(R.id.btn_send).performClick();
        settle(1500);
        // Exactly one request, so a click handled twice would fail here.
        assertEquals(1, requests("POST /uapi/smsCaptchas").size());
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        TextView send = login.findViewById(R.id.btn_send);
        assertFalse("the button waits for the countdown", send.isEnabled());
        // The label must hold a two-digit number that starts with 5, i.e. 50 to 59 seconds left
        // about 1.5 s after the click. The text is the failure message, so a failure shows what
        // the button read.
        assertTrue(send.getText().toString(), send.getText().toString().matches(".*5\\d.*"));
    }

    @Test
    public void aMalformedPhoneGetsNoCode() throws Exception {
        open();
        // Seven digits is too short for a mobile number, so the screen must refuse it before any
        // request goes out.
        type(R.id.login_mobile, "1234567");
        login.findViewById(R.id.btn_send).performClick();
        settle(300);
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("POST /uapi/smsCaptchas").isEmpty());
    }

    @Test
    public void phoneAndCodeLogInAndOpenHome() throws Exception {
        open();
        type(R.id.login_mobile, TEACHER);
        type(R.id.et_verticalcode, SMS_CODE);
        login.findViewById(R.id.login).performClick();
        settle(1500);
        // One token exchange. Success then shows as both tokens saved non-empty, the mobile and
        // user id in preferences, Home started and login finishing.
        assertEquals(1, requests("POST /connect/token").size());
        assertFalse(SPUtilsCommon.getToken().isEmpty());
        assertFalse(SPUtilsCommon.getRefreshToken().isEmpty());
        assertEquals(TEACHER, SharedPreferencesUtil.getMobile(login));
        assertFalse(SharedPreferencesUtil.getId(login).isEmpty());
        Intent next = nextStarted();
        assertNotNull("Home opens", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        open();
        type(R.id.login_mobile, TEACHER);
        // Six digits but not SMS_CODE, so it passes the screen's format check and reaches the
        // backend, which refuses it.
        type(R.id.et_verticalcode, "654321");
        login.findViewById(R.id.login).performClick();
        settle(1500);
        assertEquals(1, requests("POST /connect/token").size());
        // getId may give null or an empty string when no user was saved, and both mean nobody is
        // logged in.
        assertTrue(SharedPreferencesUtil.getId(login) == null || SharedPreferencesUtil.getId(login).isEmpty());
        assertNull("stays on login", nextStarted());
        assertFalse(login.isFinishing());
        // Only checks that some toast appeared; its wording is not fixed.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeThatIsNotSixDigitsIsNotSent() throws Exception {
        open();
        type(R.id.login_mobile, TEACHER);
        // Three digits fail the six-digit check, so the token request is never made.
        type(R.id.et_verticalcode, "123");
        login.findViewById(R.id.login).performClick();
        settle(300);
        assertEquals("验证码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("POST /connect/token").isEmpty());
    }

    @Test
    public void anUnknownPhoneIsRegisteredAndLoggedIn() throws Exception {
        // A number the backend has no user for, so login goes through registration: one POST
        // /uapi/users, then a users row with this mobile.
        String phone = "13712345678";
        open();
        type(R.id.login_mobile, phone);
        type(R.id.et_verticalcode, SMS_CODE);
        login.findViewById(R.id.login).performClick();
        // A longer wait covers the extra registration round trip before the token and IM login.
        settle(2000);
        assertEquals(1, requests("POST /uapi/users").size());
        assertFalse(BackendServer.store().where("users", "mobile", phone).isEmpty());
        assertFalse(SPUtilsCommon.getToken().isEmpty());
        assertTrue("chat is logged in", SharedPreferencesUtil.getImLogin(login));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void thePrivacyPolicyOpensItsPage() throws Exception {
        open();
        findText(login, "《隐私保护协议》").performClick();
        settle(300);
        Intent page = nextStarted();
        assertNotNull(page);
        // The extras are compared as one string, so the check passes wherever the page path sits
        // among them.
        assertTrue(String.valueOf(page.getExtras()), String.valueOf(page.getExtras()).contains("inapp/privacy_protocol_manage.html"));
    }

    /**
     * Searches the whole view tree from the decor view. get(0) throws IndexOutOfBoundsException
     * when no view has the text, failing the test at that point. The cast works because found is
     * created as an ArrayList.
     */
    static TextView findText(Activity activity, String text) {
        List<android.view.View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<android.view.View>) found, text,
                android.view.View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }
}
