/*
 * Drives NotificationActivity, reached from the home tile 来通知啦, together with the screens it
 * starts: the target picker, the vote form, the date-time picker and the schedule screen. Tests
 * chain these screens with tap, openNext and back(..., true), so each screen's result flows back
 * into the publish form. They then check the form's texts, the toasts, and the notifies entries
 * and requests recorded by BackendServer. pickYear reaches into the latest dialog's views by
 * position, so it depends on the picker's layout. The validation tests expect each missing field
 * to show its own toast, with nothing sent and no screen finished.
 */
package com.bralelix.mellevel_teacher.notice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notification.activity.NotificationActivity;
import com.bralelix.mellevel_teacher.component.notification.activity.ScheduleTimeActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellevel.backend.BackendServer;
import com.mellevel.webviewlib.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 来通知啦 (route notify-mge from the home grid): my published notifications, and publishing one. */
public class NotificationTest extends NoticeTestBase {

    /**
     * Fails unless the tile starts NotificationActivity. The extra settle gives its list time to
     * load.
     */
    private Activity myNotifications(String mobile) throws Exception {
        signIn(mobile);
        HomeActivity home = home();
        tap(home, "来通知啦");
        Activity list = openNext(home);
        assertTrue(list instanceof NotificationActivity);
        settle(800);
        return list;
    }

    /** The date-time picker on top (a bottom sheet: its bar, then its wheels, year first): this day and time in the given year, confirmed. */
    private static void pickYear(int year) throws InterruptedException {
        // The sheet is the first child of the dialog's content, and child 1 of the sheet holds the
        // wheels with the year at index 0. Only the year changes, so the day and time stay as the
        // picker opened them.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) sheet.getChildAt(1)).getChildAt(0)).setValue(year);
        // findText searches the sheet only, so a 确定 elsewhere on screen is never tapped.
        tap(findText(sheet, "确定"));
    }

    @Test
    public void publishingAScheduledNotificationWithAVoteListsItUnderMineAtItsPublishTime() throws Exception {
        Activity list = myNotifications(TEACHER);
        tap(list, "发布");
        Activity publish = openNext(list);
        type(publish, "请输入标题", "运动会");
        type(publish, "请输入内容", "周六开运动会");

        tap(publish, "接收对象");
        Activity target = openNext(publish);
        assertTrue(visibleTexts(target).containsAll(Arrays.asList("全校", "家长/老师", "小一班", "中一班", "全校老师")));
        // The first iv_select on the target screen is the first group's select-all, and tapping it
        // checks every class in that group.
        tap(target.findViewById(R.id.iv_select)); // the whole first group
        tapMenu(target, R.id.action_confirm);
        // forResult true hands the target screen's result intent to the publish form, which then
        // shows 全校(家长/老师).
        back(publish, target, true);
        assertTrue(visibleTexts(publish).contains("全校(家长/老师)"));

        tap(publish, "投票");
        Activity vote = openNext(publish);
        type(vote, "投票标题", "去哪儿");
        // The two option fields take 公园 and 博物馆 in screen order.
        type(vote, "请输入选项", "公园", "博物馆");
        tap(vote, "截止时间");
        pickYear(2031);
        tapMenu(vote, R.id.action_confirm);
        back(publish, vote, true);
        assertTrue(visibleTexts(publish).contains("去哪儿"));
        tap(publish, "发布时间");
        // The publish time also gets year 2031, which must then show up in publishTime and in the
        // list's date.
        pickYear(2031);

        tapMenu(publish, R.id.action_confirm);
        settle(1500);
        assertTrue(BackendServer.requests().contains("POST /uapi/notifies"));
        Map<String, Object> sent = BackendServer.store().where("notifies", "title", "运动会").get(0);
        assertEquals("周六开运动会", sent.get("content"));
        // With a vote attached, extraFlags is expected to be 1.
        assertEquals(1, sent.get("extraFlags"));
        // The vote is stored as a map, so its String.valueOf form is compared by prefix, and the
        // end time only has to fall in 2031.
        assertTrue(String.valueOf(sent.get("vote")), String.valueOf(sent.get("vote")).startsWith("{subject=去哪儿, options=[公园, 博物馆], endTime=2031-"));
        String publishTime = (String) sent.get("publishTime");
        assertTrue(publishTime, publishTime.startsWith("2031-"));
        // the whole group: every class for parents (Role 2), then again for teachers (Role 4)
        List<String> targets = new ArrayList<>();
        // targets is a JSON array string. Each entry becomes ClassId/Role, so an entry with
        // ClassId 11 and Role 2 gives 11/2.
        for (JsonElement e : new JsonParser().parse((String) sent.get("targets")).getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            targets.add(t.get("ClassId").getAsInt() + "/" + t.get("Role").getAsInt());
        }
        // Order matters: classes 11 and 12 for role 2, then the same two classes again for role 4.
        assertEquals(Arrays.asList("11/2", "12/2", "11/4", "12/4"), targets);

        // forResult true hands the publish form's result to the list, which is then expected to
        // show the new notification.
        back(list, publish, true);
        settle(800);
        assertTrue(visibleTexts(list).contains("周六开运动会"));
        // dated at its publish time, not 刚刚
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains(publishTime.substring(0, 10)));
    }

    @Test
    public void myNotificationsAreListedOpenedAndDeleted() throws Exception {
        Activity list = myNotifications(DIRECTOR);
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("周五春游，请穿运动鞋。"));
        assertTrue(texts.contains("已读:0人"));
        assertTrue(texts.contains("小一班"));
        // The seeded 春游通知's id is read before the deletion, because the detail URL must end with
        // it.
        int id = (Integer) BackendServer.store().where("notifies", "title", "春游通知").get(0).get("id");

        RecyclerView rows = list.findViewById(R.id.rv_ontification);
        // Tapping notification_onclick on the first row starts WebViewActivity. The intent is only
        // inspected and the screen is never opened.
        tap(rows.getChildAt(0).findViewById(R.id.notification_onclick));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url"), detail.getStringExtra("url").endsWith("go/notify-detail?id=" + id));

        // delect on the same row must remove the notification both from the store and from the
        // list.
        tap(rows.getChildAt(0).findViewById(R.id.delect));
        settle(800);
        assertTrue(BackendServer.store().where("notifies", "title", "春游通知").isEmpty());
        assertFalse(visibleTexts(list).contains("周五春游，请穿运动鞋。"));
    }

    @Test
    public void aNotificationNeedsTitleContentAndTargets() throws Exception {
        Activity publish = publishForm();
        tapMenu(publish, R.id.action_confirm);
        // The checks run title, then content, then targets, and each toast appears only once the
        // field before it is filled.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        type(publish, "请输入标题", "运动会");
        tapMenu(publish, R.id.action_confirm);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        type(publish, "请输入内容", "周六开运动会");
        tapMenu(publish, R.id.action_confirm);
        assertEquals("请选择目标", ShadowToast.getTextOfLatestToast());
        assertFalse(BackendServer.requests().contains("POST /uapi/notifies"));
        // The form stays open after every failed try.
        assertFalse(publish.isFinishing());
    }

    @Test
    public void targetsComeFromOneGroupOnly() throws Exception {
        Activity publish = publishForm();
        tap(publish, "接收对象");
        Activity target = openNext(publish);
        // Confirming with nothing chosen shows 请选择接收对象 and keeps the screen open.
        tapMenu(target, R.id.action_confirm);
        assertEquals("请选择接收对象", ShadowToast.getTextOfLatestToast());
        assertFalse(target.isFinishing());

        tap(findText(target, "小一班")); // one class of the first group
        target.findViewById(R.id.expandListView);
        ((android.widget.ExpandableListView) target.findViewById(R.id.expandListView)).expandGroup(1);
        settle(300);
        List<android.view.View> teachersGroup = new ArrayList<>();
        android.widget.ExpandableListView groups = target.findViewById(R.id.expandListView);
        // The last visible child after expanding group 1 is taken as a class of the second group.
        // Choosing across groups is expected to add the tipsFragment.
        tap(groups.getChildAt(groups.getChildCount() - 1)); // a class of the second group
        assertTrue("choosing in a second group shows the tip", target.getFragmentManager().findFragmentByTag("tipsFragment") != null);

        tapMenu(target, R.id.action_confirm);
        back(publish, target, true);
        // The summary starts from 小一班, so the choice in the first group is the one kept.
        assertTrue(visibleTexts(publish).contains("小一班(家长/老师)..."));
    }

    @Test
    public void uncheckingOneClassOfACheckedGroupKeepsTheOthers() throws Exception {
        Activity publish = publishForm();
        tap(publish, "接收对象");
        Activity target = openNext(publish);
        tap(target.findViewById(R.id.iv_select)); // the whole first group
        tap(findText(target, "小一班")); // then one of its classes off again
        tapMenu(target, R.id.action_confirm);
        back(publish, target, true);
        // With 小一班 unchecked again, the summary starts from 中一班, the class left in the group.
        assertTrue(visibleTexts(publish).toString(), visibleTexts(publish).contains("中一班(家长/老师)..."));
    }

    /** 我的通知 → 发布, as a teacher. */
    private Activity publishForm() throws Exception {
        Activity list = myNotifications(TEACHER);
        tap(list, "发布");
        return openNext(list);
    }

    /** 我的通知 → 发布 → 投票, as a teacher. */
    private Activity openVoteForm() throws Exception {
        Activity publish = publishForm();
        tap(publish, "投票");
        return openNext(publish);
    }

    @Test
    public void aVoteNeedsItsTitleAndEveryOption() throws Exception {
        Activity vote = openVoteForm();
        tapMenu(vote, R.id.action_confirm);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(vote, "投票标题", "去哪儿");
        type(vote, "请输入选项", "公园");
        tapMenu(vote, R.id.action_confirm);
        // With only the first option filled, 选项不能为空 appears and the form stays open.
        assertEquals("选项不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(vote.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1600dp") // room for the footer row 添加选项
    public void deletingARepeatedVoteOptionDeletesThatOne() throws Exception {
        Activity vote = openVoteForm();
        type(vote, "投票标题", "去哪儿");
        tap(vote, "添加选项");
        // After 添加选项 there are three option fields, and the third repeats 公园.
        type(vote, "请输入选项", "公园", "博物馆", "公园");
        RecyclerView rows = vote.findViewById(R.id.recycler_view);
        // Position 3 must be the repeated 公园, since deleting it leaves 公园 and 博物馆, which puts the
        // options at positions 1 to 3.
        tap(rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_vote_delete));
        tapMenu(vote, R.id.action_confirm);
        // The options reach the caller as the string list extra options, and the first 公园 is the
        // one kept.
        assertEquals(Arrays.asList("公园", "博物馆"), shadowOf(vote).getResultIntent().getStringArrayListExtra("options"));
    }

    /** Nothing opens the schedule screen; it opens with the intent its launcher builds. */
    @Test
    public void theScheduleScreenShowsTheTimeAndReminders() throws Exception {
        signIn(TEACHER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleTimeActivity.class);
        // beforeTime and afterTime are minutes shown as hours: 30 gives 0.5小时 and 1440 gives 24小时.
        intent.putExtra("publishTime", "2030-01-01 08:00");
        intent.putExtra("beforeTime", Integer.valueOf(30));
        intent.putExtra("afterTime", Integer.valueOf(1440));
        Activity schedule = start(ScheduleTimeActivity.class, intent);
        assertTrue(visibleTexts(schedule).containsAll(Arrays.asList("2030-01-01 08:00", "0.5小时", "24小时")));
    }
}
