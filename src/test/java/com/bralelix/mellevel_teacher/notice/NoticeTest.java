/*
 * Walks the school notices shown by NoticeFragment inside PersonalAddActivity: reading a notice,
 * the author's read statistics, publishing to one class, deleting, and the input checks. Each test
 * opens the list for a mobile with notices, moves to the detail, stats or publish screen with tap
 * and openNext, and checks the visible texts together with the notices store and the request log
 * of BackendServer. DIRECTOR is treated as the author of 开学通知, while TEACHER and 13800000003 see
 * that notice without delete or publish.
 */
package com.bralelix.mellevel_teacher.notice;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Spinner;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.image.view.ImagePagerActivity;
import com.bralelix.mellevel_teacher.component.notice.view.NoticeFragment;
import com.bralelix.mellevel_teacher.component.notice.view.NoticeNoReadListfragment;
import com.bralelix.mellevel_teacher.component.notice.view.NoticeReadListfragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy school notices (来通知啦 of the school grid): read, who read, publish, delete. */
public class NoticeTest extends NoticeTestBase {

    /** Opens the notices as the school grid's 来通知啦 tile does. */
    private Activity notices(String mobile) throws Exception {
        // jumpPersonalAddActivity starts the host screen from home with NoticeFragment's class
        // name and a title, and openNext then builds that started screen and pauses home behind
        // it.
        signIn(mobile);
        HomeActivity home = home();
        PersonalAddActivity.jumpPersonalAddActivity(home, NoticeFragment.class.getName(), "来通知啦");
        return openNext(home);
    }

    private static Map<String, Object> notice(String title) {
        // Takes the first stored notice with that title and fails when there is none, so it is
        // only used for titles the test expects to find.
        return BackendServer.store().where("notices", "title", title).get(0);
    }

    /**
     * The read and unread pages are child fragments of a fragment hosted by the activity, so the
     * search goes two levels deep, and the first fragment of the given class wins.
     */
    private static List<String> pageTexts(Activity screen, Class<? extends Fragment> page) {
        for (Fragment host : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f)) {
                    return texts(f.getView());
                }
            }
        }
        throw new AssertionError(page.getSimpleName() + " is not shown");
    }

    @Test
    public void aNoticeIsReadFromTheListAndMarkedRead() throws Exception {
        Activity list = notices(TEACHER);
        List<String> texts = visibleTexts(list);
        // The row shows 未读 before it is opened. The texts list doubles as the failure message.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("开学通知", "未读", "王园长", "班级通知")));

        tap(list, "开学通知");
        Activity detail = openNext(list);
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("通知详情", "开学通知", "9月1日开学，请准时入园。", "发布对象：班级")));
        // Opening the detail is expected to post UpdateSchoolNoticeStats, after which the backend
        // lists 102 as the only reader.
        assertTrue(BackendServer.requests().contains("POST /UpdateSchoolNoticeStats"));
        assertEquals(Arrays.asList(102), notice("开学通知").get("readers"));
        // not the author: neither delete nor the read statistics
        assertFalse(visibleTexts(detail).contains("删除"));

        // close finishes the detail without resuming the list, so 已读 has to appear without the
        // list coming back to the front.
        close(detail);
        assertTrue(visibleTexts(list).contains("已读"));
    }

    @Test
    public void aNoticeImageOpensInTheViewer() throws Exception {
        // imageId holds a URL, and the viewer's extras must carry that same URL.
        BackendServer.store().add("notices", Store.map("schoolId", 1, "classId", 0, "type", "0", "title", "园所风采",
                "text", "新教室", "imageId", "https://www.example.com/room.jpg", "creatorId", 101, "readers", new ArrayList<Object>()));
        Activity list = notices(TEACHER);
        tap(list, "园所风采");
        Activity detail = openNext(list);
        tap(detail.findViewById(R.id.image));
        Activity viewer = openNext(detail);
        assertTrue(viewer instanceof ImagePagerActivity);
        assertTrue(viewer.getIntent().getExtras().toString(), viewer.getIntent().getExtras().toString().contains("https://www.example.com/room.jpg"));
    }

    @Test
    public void theAuthorSeesWhoReadANotice() throws Exception {
        Activity list = notices(DIRECTOR);
        tap(list, "开学通知");
        Activity detail = openNext(list);
        tap(detail, "阅读情况");
        Activity stats = openNext(detail);
        assertTrue(BackendServer.requests().contains("POST /GetSchoolNoticeReadStats"));
        // the first tab is the unread page, and says so
        android.support.design.widget.TabLayout tabs = stats.findViewById(R.id.tab);
        // Tab 0 must read 未读 and tab 1 已读.
        assertEquals(Arrays.asList("未读", "已读"), Arrays.asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));
        // 李老师 and 刘妈妈 are expected on the unread page, in this order, and 王园长 on the read page.
        assertEquals(Arrays.asList("李老师", "刘妈妈"), names(pageTexts(stats, NoticeNoReadListfragment.class)));
        assertEquals(Arrays.asList("王园长"), names(pageTexts(stats, NoticeReadListfragment.class)));
    }

    /**
     * Keeps only the four known person names, in page order, so each page's names are compared
     * without the other texts on it.
     */
    private static List<String> names(List<String> texts) {
        List<String> out = new ArrayList<>();
        for (String t : texts) {
            if (Arrays.asList("王园长", "李老师", "张老师", "刘妈妈").contains(t)) {
                out.add(t);
            }
        }
        return out;
    }

    @Test
    public void aNoticeIsPublishedToOneClass() throws Exception {
        Activity list = notices(DIRECTOR);
        tap(list, "发布");
        Activity publish = openNext(list);
        assertTrue(BackendServer.requests().contains("POST /GetClassList"));
        type(publish, "请输入标题", "体检通知");
        type(publish, "请输入内容", "下周一体检");
        Spinner classes = publish.findViewById(R.id.sp_class);
        // Index 1 of the class spinner is 小一班, and choosing it is expected to store classId 11.
        assertEquals("小一班", classes.getAdapter().getItem(1));
        classes.setSelection(1);
        settle(200);
        tap(publish, "发布");
        settle(800);
        // later lets 1000 ms of main-thread time pass, so delayed work the publish screen
        // scheduled runs before the stored notice is checked.
        later(1000);

        Map<String, Object> sent = notice("体检通知");
        assertEquals("下周一体检", sent.get("text"));
        assertEquals(11, sent.get("classId"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The publish screen must have finished by itself. back then resumes the list, which shows
        // the new notice.
        back(list, publish, false);
        assertTrue(visibleTexts(list).contains("体检通知"));
    }

    @Test
    public void theAuthorDeletesANotice() throws Exception {
        Activity list = notices(DIRECTOR);
        tap(list, "开学通知");
        Activity detail = openNext(list);
        tap(detail, "删除");
        // confirm presses the positive button of the latest dialog and returns its message, so the
        // deletion happens inside this call.
        assertEquals("确认删除么？", confirm());

        assertTrue(BackendServer.store().where("notices", "title", "开学通知").isEmpty());
        back(list, detail, false);
        assertFalse("the deleted notice leaves the list", visibleTexts(list).contains("开学通知"));
    }

    @Test
    public void aNoticeNeedsContentAndTitle() throws Exception {
        Activity list = notices(DIRECTOR);
        tap(list, "发布");
        Activity publish = openNext(list);
        tap(publish, "发布");
        // Content is checked before title: an empty form reports 请输入内容, and 请输入标题 appears only
        // once content is typed.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(publish, "请输入内容", "下周一体检");
        tap(publish, "发布");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        // Neither failed attempt may send AddSchoolNotice.
        assertFalse(BackendServer.requests().contains("POST /AddSchoolNotice"));
    }

    @Test
    public void aClassTeacherCannotPublish() throws Exception {
        Activity list = notices("13800000003");
        // 13800000003 sees the notice but gets no 发布 control.
        assertTrue(visibleTexts(list).contains("开学通知"));
        assertFalse(visibleTexts(list).contains("发布"));
    }
}
