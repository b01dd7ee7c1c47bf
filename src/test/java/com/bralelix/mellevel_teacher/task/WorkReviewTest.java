/*
 * Tests a teacher reviewing a task's works on EduTaskDetailActivity: browsing photos, commenting,
 * deleting, sharing and refreshing. seedTaskWithWorks writes one task and two works into the
 * backend store; openTask reaches the task through Home's tasks tab and follow; workMenu then
 * opens one work's popup menu, which later popup() calls read. Each effect is checked both on
 * screen and in the store or the recorded requests, because the screen only reflects what the
 * backend returned.
 */
package com.bralelix.mellevel_teacher.task;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.ImageBrowserActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EduTaskDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.educationplan.fragment.ExecutingTaskFragment;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A teacher reviews a task's works: the task, the works, photos, comment, delete, share. */
public class WorkReviewTest extends TaskTestBase {
    /** A parent's photo, stored on the stand-in OSS. */
    static String storedPhoto() throws Exception {
        // Reads back the 8x8 PNG that photo() wrote to external storage.
        byte[] data = java.nio.file.Files.readAllBytes(new java.io.File(photo("leaf.png")).toPath());
        // Stores the bytes under the key "uploads/leaf.png" in the files collection.
        BackendServer.store().add("files", Store.map("key", "uploads/leaf.png", "data", data));
        // The URL path is "oss/" plus the key, which is why the browser test later expects "GET
        // /oss/uploads/leaf.png".
        return BackendServer.url() + "oss/uploads/leaf.png";
    }

    /** A standard task for class 11 with a photo, and two parents' works. */
    static Object seedTaskWithWorks() throws Exception {
        // Type 0, class 11 and a 2099 expiry put the task in the in-progress list, where openTask
        // looks for it.
        Map<String, Object> task = BackendServer.store().add("eduTasks", Store.map("schoolId", 1, "classIds", Arrays.asList(11),
                "userId", 102, "type", 0, "content", "收集三片不同的树叶", "summary", "收集三片不同的树叶",
                "files", "[{\"Type\":0,\"Url\":\"https://www.example.com/task.jpg\"}]", "tags", Arrays.asList("自然"),
                "attributes", "", "expireTime", "2099-01-01 00:00:00"));
        // Only this work has a photo; files is a JSON array of objects with Type and Url.
        work(task.get("id"), 104, 201, "豆豆找到了枫叶", "[{\"Type\":0,\"Url\":\"" + storedPhoto() + "\"}]");
        // "[]" gives the second work no photos.
        work(task.get("id"), 103, 203, "果果的银杏叶", "[]");
        return task.get("id");
    }

    /**
     * Each work starts with an empty comments list and state 0, so comment tests expect a count of
     * exactly 1 after one send.
     */
    static Map<String, Object> work(Object taskId, int userId, int childId, String content, String files) {
        return BackendServer.store().add("works", Store.map("taskId", taskId, "userId", userId, "childId", childId,
                "content", content, "files", files, "comments", new ArrayList<Object>(), "state", 0));
    }

    /** Home → tasks tab → the task's row. */
    static EduTaskDetailActivity openTask(String content) throws Exception {
        HomeActivity home = home();
        click(home.findViewById(R.id.ll_tab_two));
        // page stays null if no ExecutingTaskFragment is found.
        View page = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // getChildFragmentManager throws for a fragment with no host, so detached fragments
            // are skipped with an empty list.
            for (Fragment child : f.getHost() == null ? new ArrayList<Fragment>() : f.getChildFragmentManager().getFragments()) {
                if (child instanceof ExecutingTaskFragment) {
                    page = child.getView();
                }
            }
        }
        clickText(page, content);
        // follow pauses Home and starts the detail activity from the intent the click produced.
        return (EduTaskDetailActivity) follow(home);
    }

    static View row(EduTaskDetailActivity detail, String content) {
        // listRow scrolls with setSelection until the text appears, then returns the list's direct
        // child that contains it.
        return listRow((ListView) detail.findViewById(R.id.slv_list_view), content);
    }

    /** Signed in as phone, the task's detail with the named work's menu open. */
    static EduTaskDetailActivity workMenu(String phone, String work) throws Exception {
        enter(phone);
        seedTaskWithWorks();
        EduTaskDetailActivity detail = openTask("收集三片不同的树叶");
        // The comment icon opens a popup holding the comment, delete and share items.
        click(row(detail, work).findViewById(R.id.iv_pinglun));
        return detail;
    }

    /** The screen reads its list as a phone lays it out: a tall window keeps the rows this test reads on screen. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void aTeacherReadsTheWorksCommentsOnOneAndDeletesAnother() throws Exception {
        enter(DIRECTOR);
        seedTaskWithWorks();
        EduTaskDetailActivity detail = openTask("收集三片不同的树叶");
        // Reads the texts currently on screen, not the adapter's data.
        List<String> texts = visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("收集三片不同的树叶", "李老师", "刘妈妈", "豆豆找到了枫叶", "果果的银杏叶")));

        // a work's photo opens in the image browser
        GridView photos = row(detail, "豆豆找到了枫叶").findViewById(R.id.gv_image);
        // Clicks the first grid cell as an item click, which opens the image browser.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        ImageBrowserActivity big = (ImageBrowserActivity) follow(detail);
        // One page, for the one photo the work carries.
        assertEquals(1, ((ViewPager) big.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The photo was fetched from the backend path built in storedPhoto.
        assertTrue(BackendServer.requests().toString(), BackendServer.requests().contains("GET /oss/uploads/leaf.png"));
        // back finishes the browser and resumes the detail, so the next rows are read on the
        // resumed screen.
        back(big, detail);

        // comment
        click(row(detail, "豆豆找到了枫叶").findViewById(R.id.iv_pinglun));
        click(popup().findViewById(R.id.tv_comment));
        // The comment item opens a dialog; the newest dialog is that input.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("观察得很仔细！");
        click(input.findViewById(R.id.confrim_btn));
        Map<String, Object> commented = BackendServer.store().where("works", "content", "豆豆找到了枫叶").get(0);
        // The store now holds one comment on the work.
        assertEquals(1, ((List<?>) commented.get("comments")).size());
        // The row shows the commenter's name next to the comment text.
        assertTrue(texts(row(detail, "豆豆找到了枫叶")).containsAll(Arrays.asList("王园长", "观察得很仔细！")));

        // delete
        click(row(detail, "果果的银杏叶").findViewById(R.id.iv_pinglun));
        click(popup().findViewById(R.id.tv_delete));
        // Deleting needs no confirmation step; the toast follows the click directly.
        assertEquals("删除成功", toast());
        assertTrue(BackendServer.store().where("works", "content", "果果的银杏叶").isEmpty());
        // The row is gone from the screen as well as from the store.
        assertFalse(visibleTexts(detail).contains("果果的银杏叶"));

        // share: the WeChat chooser; the share page with the photo's thumbnail is handed to WeChat (not on this
        // device), and the share is reported
        click(row(detail, "豆豆找到了枫叶").findViewById(R.id.iv_pinglun));
        click(popup().findViewById(R.id.tv_share));
        // The share item replaces the menu with a new popup, which popup() now returns.
        assertEquals(Arrays.asList("微信好友", "朋友圈", "取消"), texts(popup()));
        click(popup().findViewById(R.id.rl_session));
        // Waits again so the thumbnail fetch started by the choice has time to complete.
        settle(1500);
        // The thumbnail is requested by appending "/thumb-256x" to the photo's URL.
        assertTrue(BackendServer.requests().toString(), BackendServer.requests().contains("GET /oss/uploads/leaf.png/thumb-256x"));
        String reported = String.valueOf(BackendServer.store().all("behaviors"));
        // The share is recorded in the behaviors collection with the work's id field.
        assertTrue(reported, reported.contains("100200") && reported.contains("eduTaskWorkId"));
    }

    @Test
    public void aHeadTeacherMayDeleteOnlyTheirOwnWorks() throws Exception {
        workMenu(TEACHER, "果果的银杏叶");
        // The TEACHER account tries to delete the other parent's work.
        click(popup().findViewById(R.id.tv_delete));
        assertEquals("只能删除本班级的作业", toast());
        // The refusal leaves the record in place.
        assertEquals(1, BackendServer.store().where("works", "content", "果果的银杏叶").size());
    }

    @Test
    public void theKeyboardsDoneKeySendsTheComment() throws Exception {
        workMenu(DIRECTOR, "豆豆找到了枫叶");
        click(popup().findViewById(R.id.tv_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        EditText text = input.findViewById(R.id.et_input_message);
        text.setText("观察得很仔细！");
        // Sends the done action the keyboard would, which is handled like the confirm button.
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(1500);
        // The dialog closes once the comment is sent.
        assertFalse(input.isShowing());
        assertEquals(1, ((List<?>) BackendServer.store().where("works", "content", "豆豆找到了枫叶").get(0).get("comments")).size());
    }

    /** A pull to refresh whose request fails ends its load: the next pull loads the works again. */
    @Test
    public void aRefreshThatFailsCanBePulledAgain() throws Exception {
        enter(DIRECTOR);
        seedTaskWithWorks();
        final ListView list = openTask("收集三片不同的树叶").findViewById(R.id.slv_list_view);
        // The first pull runs inside offline(...), so its request fails.
        offline(() -> pull(list));
        pull(list);
        // The second pull loads again; rows excludes headers and footers, leaving the two seeded
        // works.
        assertEquals(2, rows(list));
    }

    @Test
    public void aBlankCommentIsNotSent() throws Exception {
        workMenu(DIRECTOR, "豆豆找到了枫叶");
        click(popup().findViewById(R.id.tv_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("   ");
        click(input.findViewById(R.id.confrim_btn));
        assertFalse(input.isShowing());
        // The dialog still closes, but no comment is stored.
        assertTrue(((List<?>) BackendServer.store().where("works", "content", "豆豆找到了枫叶").get(0).get("comments")).isEmpty());
    }
}
