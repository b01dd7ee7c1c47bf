/*
 * Checks how Home keeps or ends a session when the backend refuses it. Each test signs in, then
 * marks the backend's token row (expired, refresh withdrawn, or logged in elsewhere) or posts an
 * IM logout event. It then opens Home and checks the token request count, the saved tokens and
 * user, and which dialog fragment is shown. myToken() finds the row by the token the app saved, so
 * it only works after signIn and before the token changes.
 */
package com.bralelix.mellevel_teacher.login;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;

import com.bralelix.commonlibrary.api.CommonTokenHelper;
import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.bralelix.mellevel_teacher.component.dialog.login.DuplicateLoginDialogFragment;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.home.HomeTestBase;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import cn.jpush.im.android.api.event.LoginStateChangeEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Keeping the session: a refused token is refreshed once, a lost session logs out, a login elsewhere or an IM kick ends it. */
public class SessionTest extends HomeTestBase {

    /** The app keeps the last refresh for a minute in statics; each test starts without one. */
    @Before
    public void forgetLastRefresh() throws Exception {
        // Reflection on the helper's static refresh time. Writing 0L means no earlier refresh
        // counts as recent, so a refresh in a previous test cannot suppress this one's.
        Field lastTime = CommonTokenHelper.class.getDeclaredField("lastTime");
        lastTime.setAccessible(true);
        lastTime.set(null, 0L);
    }

    private static Map<String, Object> myToken() {
        // get(0) throws when no row holds the saved token, for example before signIn.
        return BackendServer.store().where("tokens", "token", SPUtilsCommon.getToken()).get(0);
    }

    private static int tokenRequests() {
        int count = 0;
        for (String request : BackendServer.requests()) {
            // Counts exact matches only, so sign-in and refresh requests to the token endpoint
            // both count and nothing else does.
            count += request.equals("POST /connect/token") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void aRefusedTokenIsRefreshedAndTheCallRetried() throws Exception {
        signIn(TEACHER);
        String old = SPUtilsCommon.getToken();
        // The flag makes the backend refuse this token, which pushes the app onto its refresh
        // path.
        myToken().put("expired", true);
        HomeActivity home = openHome().get();
        // 2 is signIn's own request plus exactly one refresh. A refresh per refused call would
        // give more.
        assertEquals("one sign-in, one refresh", 2, tokenRequests());
        assertNotEquals(old, SPUtilsCommon.getToken());
        // The school permission "3" could only be saved from calls that succeeded after the
        // refresh.
        assertEquals("the retried calls answer as the teacher", "3", SharedPreferencesUtil.getSchoolPermission(home));
    }

    @Test
    public void aRefreshThatFailsLogsOut() throws Exception {
        signIn(TEACHER);
        myToken().put("expired", true);
        // With the refresh refused as well, the app has no way to renew and must log out.
        myToken().put("refresh", "withdrawn");
        HomeActivity home = openHome().get();
        DialogFragment logout = (DialogFragment) home.getFragmentManager().findFragmentByTag("loginFragment");
        assertNotNull("the logout dialog", logout);
        // Counts fragments with the tag, since findFragmentByTag returns only one even if several
        // refused calls each added a dialog.
        int shown = 0;
        for (android.app.Fragment f : home.getFragmentManager().getFragments()) {
            shown += "loginFragment".equals(f.getTag()) ? 1 : 0;
        }
        assertEquals("one logout dialog, however many calls were refused", 1, shown);
        // Logout leaves both tokens as empty strings.
        assertEquals("", SPUtilsCommon.getToken());
        assertEquals("", SPUtilsCommon.getRefreshToken());
        ((AlertDialog) logout.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(200);
        // The positive button starts login through an implicit action. The action is checked
        // first, then resolved through the package manager to LoginActivity.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.bralelix.mellevel_teacher.activity.Login", login.getAction());
        assertEquals(LoginActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(login, 0).activityInfo.name);
    }

    @Test
    public void aLoginElsewhereShowsTheDuplicateLoginDialog() throws Exception {
        signIn(TEACHER);
        // The flag makes the backend report that this account logged in on another device.
        myToken().put("elsewhere", true);
        HomeActivity home = openHome().get();
        assertTrue(home.getFragmentManager().findFragmentByTag("duplicateLoginDialogFragment") instanceof DuplicateLoginDialogFragment);
        assertTrue("the user is cleared", SharedPreferencesUtil.getId(home) == null || SharedPreferencesUtil.getId(home).isEmpty());
    }

    @Test
    public void anImKickAsksToLogInAgain() throws Exception {
        signIn(TEACHER);
        HomeActivity home = openHome().get();
        // A user_logout reason posted on the IM library's default bus reaches Home the same way
        // the library's own kick event would.
        cn.jpush.im.android.eventbus.EventBus.getDefault().post(
                new LoginStateChangeEvent(null, LoginStateChangeEvent.Reason.user_logout));
        settle(300);
        assertTrue("the user is cleared", SharedPreferencesUtil.getId(home) == null || SharedPreferencesUtil.getId(home).isEmpty());
        DialogFragment kicked = (DialogFragment) home.getFragmentManager().findFragmentByTag("changeLoginDialogFragment");
        // The positive button then leads to the login action, as in the failed-refresh test.
        assertNotNull(kicked);
        ((AlertDialog) kicked.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(200);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.bralelix.mellevel_teacher.activity.Login", login.getAction());
    }
}
