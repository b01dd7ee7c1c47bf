/*
 * Drives HomeActivity's home page through the views that HomeTest.homeView finds. It clicks the
 * tiles, the banner, the publish sheet and the title, and checks which activity or nested dialog
 * fragment each click leads to. Started activities are read one at a time from the shadow
 * application's queue, so each test calls nextStarted once to drain what Home's set-up started
 * before the click under test. The school tests continue in PersonalAddActivity instances built
 * from captured or hand-made intents, with extra backend records seeded first.
 */
package com.bralelix.mellevel_teacher.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classlist.view.ChooseClassListFragment;
import com.bralelix.mellevel_teacher.component.dialog.baby.SelectChildDialog;
import com.bralelix.mellevel_teacher.component.home.view.KindergartenFragment;
import com.garrolia.library.zxing.ScanQRCodeActivity;
import com.bralelix.mellevel_teacher.component.notification.activity.PublishNotificationActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.school.view.ChangeSchoolFragment;
import com.bralelix.mellevel_teacher.educationplan.activity.EducationTaskReleaseActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TaskLibraryActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.VideoPublishActivity;
import com.bralelix.mellevel_teacher.component.manager.view.teacher.TeacherFragment;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;
import com.mellevel.webviewlib.WebViewActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.bralelix.mellevel_teacher.home.HomeTest.homePage;
import static com.bralelix.mellevel_teacher.home.HomeTest.homeView;
import static com.mellevel.backend.Store.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Where Home leads: the feature grid, the banner, the publish sheet, the quick task button, switching school. */
public class HomeNavigationTest extends HomeTestBase {

    /**
     * Pops the oldest unread activity start recorded by the shadow application, or null when the
     * queue is empty; each call consumes one entry.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reduces nextStarted to the target class name and returns null when nothing was started, so
     * comparing with a class name fails as an assertion, not as a NullPointerException.
     */
    static String started() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Collects matches the way View.findViewsWithText does and returns the first one in traversal
     * order.
     */
    static View byText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Failing here names the missing text, instead of an IndexOutOfBoundsException from
        // get(0).
        assertFalse("no view shows " + text, found.isEmpty());
        return found.get(0);
    }

    @Test
    public void theGridShowsTheTilesOfTheRoleAndATileOpensItsRoute() throws Exception {
        signIn(TEACHER);
        HomeActivity home = openHome().get();
        List<String> texts = visibleTexts(home);
        assertTrue(texts.containsAll(java.util.Arrays.asList("班级管理", "学生管理", "任务库", "宝贝在线")));
        assertFalse("director-only tiles are hidden", texts.contains("教师管理") || texts.contains("视频审核"));
        // Empties the start queue so that started() reports only what the tile click opened.
        nextStarted();
        // Searching inside recycler_view keeps the click on the grid tile and away from any other
        // view with the same text.
        byText(homeView(home, R.id.recycler_view), "任务库").performClick();
        settle(300);
        assertEquals(TaskLibraryActivity.class.getName(), started());
    }

    @Test
    public void theDirectorGetsTheAdminTiles() throws Exception {
        signIn(DIRECTOR);
        HomeActivity home = openHome().get();
        assertEquals("阳光幼儿园(园长)", HomeTest.title(home));
        nextStarted();
        byText(homeView(home, R.id.recycler_view), "教师管理").performClick();
        settle(300);
        Intent next = nextStarted();
        assertEquals(PersonalAddActivity.class.getName(), next.getComponent().getClassName());
        // The target screen is chosen by the fragment class name passed in the "framgmentStr"
        // extra, which PersonalAddActivity hosts.
        assertEquals(TeacherFragment.class.getName(), next.getStringExtra("framgmentStr"));
    }

    @Test
    public void aBannerTapOpensItsPage() throws Exception {
        signIn(TEACHER);
        HomeActivity home = openHome().get();
        Banner banner = (Banner) homeView(home, R.id.banner_layout);
        // The seeded backend provides one banner, as the count of 1 asserts, so child 0 of the
        // pager is that banner.
        assertEquals(1, banner.getViewPager().getAdapter().getCount());
        nextStarted();
        banner.getViewPager().getChildAt(0).performClick();
        settle(300);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(String.valueOf(page.getExtras()).contains("https://www.example.com/ad"));
    }

    @Test
    public void thePublishSheetLeadsToDynamicTaskAndNotification() throws Exception {
        signIn(TEACHER);
        HomeActivity home = openHome().get();
        // kind_send opens the sheet as a child fragment of the home page under the tag
        // "publishFragment".
        homeView(home, R.id.kind_send).performClick();
        settle(300);
        DialogFragment sheet = (DialogFragment) homePage(home).getChildFragmentManager().findFragmentByTag("publishFragment");
        assertNotNull(sheet);
        // This decor view is reused for all three rows below, which relies on the sheet staying
        // attached after each click.
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        nextStarted();

        sheetView.findViewById(R.id.ll_publish_notification).performClick();
        settle(300);
        assertEquals(PublishNotificationActivity.class.getName(), started());

        // ll_publish opens "taskFragment" in the sheet's own child fragment manager, and its "任务库"
        // entry leads to TaskLibraryActivity.
        sheetView.findViewById(R.id.ll_publish).performClick();
        settle(300);
        DialogFragment tasks = (DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("taskFragment");
        byText(tasks.getDialog().getWindow().getDecorView(), "任务库").performClick();
        settle(300);
        assertEquals(TaskLibraryActivity.class.getName(), started());

        // ll_publish_dynamic opens "dynamicFragment", whose ll_publish_video row leads to
        // VideoPublishActivity.
        sheetView.findViewById(R.id.ll_publish_dynamic).performClick();
        settle(300);
        DialogFragment dynamic = (DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("dynamicFragment");
        dynamic.getDialog().getWindow().getDecorView().findViewById(R.id.ll_publish_video).performClick();
        settle(300);
        assertEquals(VideoPublishActivity.class.getName(), started());
    }

    @Test
    public void theQuickTaskButtonOpensTaskRelease() throws Exception {
        signIn(TEACHER);
        HomeActivity home = openHome().get();
        nextStarted();
        homeView(home, R.id.image_switch).performClick();
        settle(300);
        assertEquals(EducationTaskReleaseActivity.class.getName(), started());
    }

    @Test
    public void switchingSchoolStoresTheChosenRole() throws Exception {
        // Seeds a second school with id 2 and a role of 4 for user 102 in it; after that school is
        // picked, the stored permission must read "4".
        BackendServer.store().add("schools", map("id", 2, "name", "星星幼儿园", "address", "", "area", "1", "type", "1",
                "language", "0", "studentSum", "0", "regionId", "", "imageId", "", "creatorId", 101, "flags", 0));
        BackendServer.store().add("roles", map("userId", 102, "schoolId", 2, "classId", 0, "childId", 0, "role", 4, "relation", ""));
        signIn(TEACHER);
        HomeActivity home = openHome().get();
        nextStarted();
        // Tapping the title starts the school switcher, which is identified by
        // ChangeSchoolFragment in "framgmentStr".
        homeView(home, R.id.title).performClick();
        settle(300);
        Intent change = nextStarted();
        assertEquals(ChangeSchoolFragment.class.getName(), change.getStringExtra("framgmentStr"));

        // The captured intent is replayed into a fresh PersonalAddActivity, so its list loads from
        // the seeded backend.
        Activity schools = Robolectric.buildActivity(PersonalAddActivity.class, change).setup().get();
        settle(1500);
        assertTrue(visibleTexts(schools).toString(), visibleTexts(schools).toString().contains("星星幼儿园"));
        RecyclerView list = first(schools.getWindow().getDecorView(), RecyclerView.class);
        // Every row whose views show the new school's name is clicked, so the test does not depend
        // on the order in which the backend returns schools.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            ArrayList<View> named = new ArrayList<>();
            item.findViewsWithText(named, "星星幼儿园", View.FIND_VIEWS_WITH_TEXT);
            if (!named.isEmpty()) {
                item.performClick();
            }
        }
        settle(300);
        // The choice is read back from SharedPreferences through home as the context, and the
        // switcher finishes itself after storing it.
        assertEquals("星星幼儿园", SharedPreferencesUtil.getSchoolName(home));
        assertEquals("4", SharedPreferencesUtil.getSchoolPermission(home));
        assertTrue(schools.isFinishing());
    }

    @Test
    public void theLegacySchoolHomeLoadsBannersStatsAndTiles() throws Exception {
        signIn(DIRECTOR);
        HomeActivity home = openHome().get();
        // KindergartenFragment is opened directly from a hand-made intent as a director, so the
        // admin tile is expected among its texts.
        Intent intent = new Intent(home, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", KindergartenFragment.class.getName());
        intent.putExtra("title", "切换幼儿园");
        Activity school = Robolectric.buildActivity(PersonalAddActivity.class, intent).setup().get();
        settle(1500);
        // BackendServer.requests records entries as "METHOD /path", so these checks show that the
        // fragment called both endpoints.
        assertTrue(BackendServer.requests().contains("POST /GetAppBannerList"));
        assertTrue(BackendServer.requests().contains("POST /GetSchoolInfoStats"));
        assertTrue(visibleTexts(school).toString(), visibleTexts(school).contains("教师管理"));
    }

    /** 切换幼儿园's 扫码入园 (its handler; the code keeps the menu item hidden): a class QR read from a photo opens its school's classes. */
    @Test
    public void aClassCodeOnChangeSchoolOpensItsSchoolsClasses() throws Exception {
        signIn(TEACHER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class)
                .putExtra("framgmentStr", ChangeSchoolFragment.class.getName()).putExtra("title", "切换幼儿园");
        Activity schools = Robolectric.buildActivity(PersonalAddActivity.class, intent).setup().get();
        settle(1500);
        // clickMenuItem runs the item's handler directly, whether or not the item is visible.
        shadowOf(schools).clickMenuItem(R.id.action_confirm);
        // The payload carries school_id "1" and class_id "11"; the started intent must pass the
        // school_id on to ChooseClassListFragment.
        scanPhoto(schools, "{\"school_id\":\"1\",\"class_id\":\"11\"}");
        settle(300);
        Intent classes = nextStarted();
        assertEquals(ChooseClassListFragment.class.getName(), classes.getStringExtra("framgmentStr"));
        assertEquals("1", classes.getStringExtra("school_id"));
    }

    /** Home's own scan prompt is dead (it listens on the IM bus); a class QR read by the scanner from a photo still opens the child picker. */
    @Test
    public void aScannedClassCodeOpensTheChildPicker() throws Exception {
        signIn(TEACHER);
        HomeActivity home = openHome().get();
        ScanQRCodeActivity.jumpScanQRCodeActivity(home, "扫描学校二维码");
        scanPhoto(home, "{\"school_id\":\"1\",\"class_id\":\"11\"}");
        settle(500);
        // The class code makes Home add a SelectChildDialog to its framework fragment manager
        // under "selectChildDialog".
        assertTrue(home.getFragmentManager().findFragmentByTag("selectChildDialog") instanceof SelectChildDialog);
    }
}
