/*
 * Checks HomeActivity after signIn and openHome: the bottom tabs and back-press exit, and the
 * title and stored school fields that follow from the signed-in user's roles. It also checks the
 * behaviour report sent on entry and a push link saved before entry. The static helpers at the end
 * locate the HomeFragmentTeacher among the support fragments and look up views inside it, and
 * HomeNavigationTest imports them too.
 */
package com.bralelix.mellevel_teacher.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.view.HomeDialogPublishFragment;
import com.bralelix.mellevel_teacher.component.home.view.HomeFragmentTeacher;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;
import com.mellevel.webviewlib.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.mellevel.backend.Store.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home after login: its tabs, the roles that set its title, the welcome line, analytics, a pending push link. */
public class HomeTest extends HomeTestBase {

    @Test
    public void tabsSwitchThePagesAndBackTwiceExits() throws Exception {
        signIn(TEACHER);
        HomeActivity home = openHome().get();
        assertTrue(visibleTexts(home).containsAll(java.util.Arrays.asList("首页", "任务", "消息", "我的")));
        // Each pair is a tab view id and the pager page it must select; ending on ll_tab_one
        // returns to page 0, and ll_tab_three is tested separately as the centre button that opens
        // a dialog.
        int[][] tabs = {{R.id.ll_tab_two, 1}, {R.id.ll_tab_four, 2}, {R.id.ll_tab_five, 3}, {R.id.ll_tab_one, 0}};
        for (int[] tab : tabs) {
            home.findViewById(tab[0]).performClick();
            settle(200);
            assertEquals(tab[1], home.getViewPager().getCurrentItem());
            assertTrue(home.findViewById(tab[0]).isSelected());
        }
        home.findViewById(R.id.ll_tab_five).performClick();
        settle(200);
        assertTrue("the me page shows the user", visibleTexts(home).contains("李老师"));
        home.findViewById(R.id.ll_tab_three).performClick();
        settle(300);
        assertTrue("the centre + opens the publish sheet",
                home.getSupportFragmentManager().findFragmentByTag("choosePlay") instanceof HomeDialogPublishFragment);
        // The sheet is removed synchronously with commitNow, so the back presses below run on Home
        // with no sheet attached.
        home.getSupportFragmentManager().beginTransaction()
                .remove(home.getSupportFragmentManager().findFragmentByTag("choosePlay")).commitNow();

        // The first press only shows the toast and keeps Home; the second press, straight after,
        // finishes it.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theRolesSetTheTitleAndStoreTheSchool() throws Exception {
        signIn(TEACHER);
        HomeActivity home = openHome().get();
        // The TEACHER fixture's role yields the title suffix and stores the school id, class id
        // and permission as strings.
        assertEquals("阳光幼儿园(班主任)", title(home));
        assertEquals("1", SharedPreferencesUtil.getSchoolIdn(home));
        assertEquals("11", SharedPreferencesUtil.getClassIdn(home));
        assertEquals("3", SharedPreferencesUtil.getSchoolPermission(home));
        assertTrue("welcome marquee", visibleTexts(home).contains("欢迎来到阳光幼儿园"));
    }

    @Test
    public void withoutASchoolTheTitleAsksForAccess() throws Exception {
        // This user has no role rows, so the title asks for access and the centre tab answers with
        // a toast instead of the sheet.
        BackendServer.store().add("users", map("id", 150, "mobile", "13700000150", "name", "新老师", "nickname", "新老师"));
        signIn("13700000150");
        HomeActivity home = openHome().get();
        assertEquals("请联系管理员开通权限", title(home));
        home.findViewById(R.id.ll_tab_three).performClick();
        assertEquals("你没有权限发布视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enteringHomeIsReported() throws Exception {
        signIn(TEACHER);
        openHome();
        boolean reported = false;
        for (Map<String, Object> behaviour : BackendServer.store().all("behaviors")) {
            // |= keeps reported true once any stored behaviour's data contains the code; the
            // failure message prints all the records.
            reported |= String.valueOf(behaviour.get("data")).contains("100000");
        }
        assertTrue(String.valueOf(BackendServer.store().all("behaviors")), reported);
    }

    @Test
    public void aPendingPushLinkOpensOnce() throws Exception {
        signIn(TEACHER);
        // Set before openHome so that Home finds the link during start-up.
        SharedPreferencesUtil.setPushUrl("https://www.example.com/notice/1");
        openHome();
        Intent page = null;
        // Drains every started activity and keeps the last WebViewActivity intent, since Home may
        // start others around it.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (WebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                page = next;
            }
        }
        assertNotNull(page);
        assertTrue(String.valueOf(page.getExtras()).contains("https://www.example.com/notice/1"));
        // Home empties the stored link after opening it, which is what keeps it from opening on a
        // later entry.
        assertEquals("", SharedPreferencesUtil.getPushUrl());
    }

    static HomeFragmentTeacher homePage(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragmentTeacher) {
                return (HomeFragmentTeacher) fragment;
            }
        }
        // Thrown when Home has no HomeFragmentTeacher attached, so callers never receive null.
        throw new AssertionError("no home page");
    }

    static View homeView(HomeActivity home, int id) {
        // The lookup stays inside the home page's own view, so an id that also exists on another
        // tab page cannot match there.
        return homePage(home).getView().findViewById(id);
    }

    static String title(HomeActivity home) {
        return ((TextView) homeView(home, R.id.title)).getText().toString();
    }
}
