/*
 * Drives the home screen's 消息 tab against the in-process BackendServer and checks both the shown
 * ListView and the SelfMessage rows kept in Realm. Each test seeds the backend's messages list
 * with addMessage, signs in, taps 消息 and waits with settle before reading the list through
 * messages and titles, while stored reads the Realm copy of a message by its title. emptyBox wipes
 * Realm before every test, so rows saved under an earlier sign-in cannot show up in a later test.
 */
package com.bralelix.mellevel_teacher.notice;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.message.HomeMessageFragment;
import com.bralelix.mellevel_teacher.component.message.model.SelfMessage;
import com.bralelix.mellevel_teacher.component.notification.activity.NotificationActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message box (tab 消息) keeps what uapi/messages/self hands out in Realm, per mobile. */
public class MessageBoxTest extends NoticeTestBase {

    /** The app's Realm lives as long as the process: each test starts from an empty box. */
    @Before
    public void emptyBox() {
        runInitializeService();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.deleteAll());
        }
    }

    /**
     * Finds the list among the home screen's fragments. The 消息 tab must already be tapped and
     * settled, otherwise no HomeMessageFragment is present and the AssertionError fails the test.
     */
    private static ListView messages(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMessageFragment) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        throw new AssertionError("the message box is not shown");
    }

    /** The titles the list holds, top to bottom. */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only SelfMessage items count, and any other adapter item is left out of the titles.
            if (list.getAdapter().getItem(i) instanceof SelfMessage) {
                out.add(((SelfMessage) list.getAdapter().getItem(i)).getTitle());
            }
        }
        return out;
    }

    private static SelfMessage stored(String title) {
        try (Realm realm = Realm.getDefaultInstance()) {
            SelfMessage m = realm.where(SelfMessage.class).equalTo("title", title).findFirst();
            // copyFromRealm detaches the row, so the caller can still read it after the try block
            // closes the Realm. A missing title gives null, which the delete test relies on.
            return m == null ? null : realm.copyFromRealm(m);
        }
    }

    private static void addMessage(int userId, String title, String targetUri, String time) {
        // The body is derived from the title, so 家长会 gives 家长会的内容, and sourceType is always 1.
        BackendServer.store().add("messages", Store.map("userId", userId, "title", title, "body", title + "的内容",
                "sourceType", 1, "targetUri", targetUri, "creationTime", time));
    }

    @Test
    public void myMessagesAreListedNewestFirstAndATapMarksOneReadAndOpensIt() throws Exception {
        addMessage(102, "家长会", "qiaobei://app/notify-mge", "2020-05-01 09:00:00");
        addMessage(102, "运动会", "qiaobei://app/notify-mge", "2021-05-01 09:00:00");
        signIn(TEACHER);
        HomeActivity home = home();
        tap(home, "消息");
        settle(1500);

        ListView list = messages(home);
        // 欢迎使用 comes first, then 运动会 (2021) ahead of 家长会 (2020), so the two seeded messages are
        // listed newest first.
        assertEquals(java.util.Arrays.asList("欢迎使用", "运动会", "家长会"), titles(list));
        // Child 1 is the 运动会 row, and its iv_point dot is expected to show while the message is
        // unread.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_point).getVisibility());
        assertTrue(stored("运动会").isNewMessage());
        assertEquals(TEACHER, stored("运动会").getMobile());

        // Clicks position 1, 運動会's row. The assertions below expect only that message to lose its
        // new flag and its dot, and NotificationActivity to be started for its notify-mge
        // targetUri.
        shadowOf(list).performItemClick(1);
        settle(800);
        assertFalse("a tapped message is read", stored("运动会").isNewMessage());
        assertTrue(stored("家长会").isNewMessage());
        assertEquals(View.GONE, messages(home).getChildAt(1).findViewById(R.id.iv_point).getVisibility());
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeletedMessageLeavesTheBoxForGood() throws Exception {
        addMessage(102, "家长会", "", "2020-05-01 09:00:00");
        signIn(TEACHER);
        HomeActivity home = home();
        tap(home, "消息");
        settle(1500);
        assertEquals(java.util.Arrays.asList("欢迎使用", "家长会"), titles(messages(home)));

        // Tapping the row's bottom_wrapper is expected to remove the message from Realm as well as
        // from the list.
        tap(messages(home).getChildAt(1).findViewById(R.id.bottom_wrapper));
        settle(1500);
        assertNull(stored("家长会"));
        assertEquals(java.util.Arrays.asList("欢迎使用"), titles(messages(home)));
    }

    @Test
    public void theBoxShowsOnlyTheMessagesOfTheSignedInMobile() throws Exception {
        // User 103's message is fetched while 13800000003 is signed in, and stored proves it is in
        // Realm. The later TEACHER sign-in then shows the box filters by mobile, not by what Realm
        // holds.
        addMessage(103, "张老师的消息", "", "2021-05-01 09:00:00");
        signIn("13800000003");
        HomeActivity home = home();
        tap(home, "消息");
        settle(1500);
        assertNotNull(stored("张老师的消息"));
        close(home);

        signIn(TEACHER);
        HomeActivity teacherHome = home();
        tap(teacherHome, "消息");
        settle(1500);
        assertEquals(java.util.Arrays.asList("欢迎使用"), titles(messages(teacherHome)));
    }

    @Test
    public void anEmptyBoxSaysSo() throws Exception {
        // Clearing the backend list removes 欢迎使用 too, so the box gets no messages at all.
        BackendServer.store().all("messages").clear();
        signIn(TEACHER);
        HomeActivity home = home();
        tap(home, "消息");
        settle(1500);
        assertTrue(titles(messages(home)).isEmpty());
        assertTrue(visibleTexts(home).contains("暂无数据"));
    }
}
