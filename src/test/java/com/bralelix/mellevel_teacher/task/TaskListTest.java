/*
 * Tests the second Home tab against the in-process backend: the class picker, the in-progress and
 * ended task lists, paging, and opening a task's detail. Each test calls enter first, so the
 * school and class that Home reads are already stored, then seeds tasks before opening Home. Tests
 * reach the tab's EducationListFragment through the activity's fragment manager, and its pages
 * through the tab's child manager. Assertions read the rendered texts, stored preferences,
 * recorded backend requests and the next started activity's intent.
 */
package com.bralelix.mellevel_teacher.task;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.activity.EduAlternatelyDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EduTaskDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.educationplan.fragment.EducationListFragment;
import com.bralelix.mellevel_teacher.educationplan.fragment.ExecutingTaskFragment;
import com.bralelix.mellevel_teacher.educationplan.fragment.FinishTaskFragment;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.EduTaskModel;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task tab (Home tab 2): class picker, in-progress and ended lists, task detail. */
public class TaskListTest extends TaskTestBase {

    /**
     * Clicking the tab settles and runs frames before the search, so the fragment is attached by
     * then; the first EducationListFragment found is returned.
     */
    private static EducationListFragment taskTab(HomeActivity home) throws InterruptedException {
        click(home.findViewById(R.id.ll_tab_two));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof EducationListFragment) {
                return (EducationListFragment) f;
            }
        }
        // Failing here names the missing tab instead of letting a later null dereference hide the
        // cause.
        throw new AssertionError("no task tab");
    }

    /**
     * Searches only the tab's child fragments, where the list pages live; isInstance also matches
     * subclasses of type, and the first match wins.
     */
    private static <T extends Fragment> T page(EducationListFragment tab, Class<T> type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static DialogFragment openPicker(EducationListFragment tab) throws InterruptedException {
        // The click goes to the title text's parent view, not to the text itself.
        click((View) tab.getView().findViewById(R.id.tv_title_content).getParent());
        // Returns null when no fragment tagged "chooseClass" was added, which
        // aSchoolWithoutClassesClosesThePickerWithAMessage expects.
        return (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("chooseClass");
    }

    /**
     * The summary fills both content and summary, so a row shows it whichever field it displays;
     * type picks the detail screen (2 opens EduAlternatelyDetailActivity, 0 opens
     * EduTaskDetailActivity); an expireTime of 2020 puts the task in the ended list and 2099 keeps
     * it in progress.
     */
    private static void task(String summary, int type, int classId, String expireTime) {
        BackendServer.store().add("eduTasks", Store.map("schoolId", 1, "classIds", Arrays.asList(classId), "userId", 101,
                "type", type, "content", summary, "summary", summary, "files", "[]", "tags", Arrays.asList("手工"),
                "attributes", "", "expireTime", expireTime));
    }

    @Test
    public void pickingAClassSavesItAndReloadsBothLists() throws Exception {
        enter(DIRECTOR);
        // This task is in class 12, so it should stay hidden until that class is picked.
        task("画一幅画", 0, 12, "2099-01-01 00:00:00");
        EducationListFragment tab = taskTab(home());
        // with no class stored, the first class of the school is taken
        assertEquals("小一班", ((android.widget.TextView) tab.getView().findViewById(R.id.tv_title_content)).getText().toString());
        // "亲子阅读" is not seeded by this test; it shows for the first class only.
        assertTrue(texts(page(tab, ExecutingTaskFragment.class).getView()).contains("亲子阅读"));

        DialogFragment picker = openPicker(tab);
        // Order is the title, the classes in list order, then the cancel and confirm buttons;
        // DIRECTOR sees both classes.
        assertEquals(Arrays.asList("选择班级", "小一班", "中一班", "取消", "确定"), texts(picker.getView()));
        RecyclerView list = picker.getView().findViewById(R.id.recycler_view);
        // A zero height would mean the list collapsed inside the dialog, with no row on screen.
        assertTrue("list height " + list.getHeight(), list.getHeight() > 0);
        for (String name : Arrays.asList("小一班", "中一班")) {
            View row = withText(list, name);
            android.graphics.Rect shown = new android.graphics.Rect();
            // fully on screen: the list's bounds do not cut any of it off
            assertTrue(name, row.isShown() && row.getHeight() > 0 && row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight());
        }
        // Tapping a row only selects it; nothing is stored until the positive button is pressed.
        clickText(picker.getView(), "中一班");
        click(picker.getView().findViewById(R.id.tv_positive));

        // The class id is stored as a string, "12" for "中一班", the class of the task seeded above.
        assertEquals("12", SharedPreferencesUtil.getClassIdn(RuntimeEnvironment.getApplication()));
        assertEquals("中一班", ((android.widget.TextView) tab.getView().findViewById(R.id.tv_title_content)).getText().toString());
        List<String> doing = texts(page(tab, ExecutingTaskFragment.class).getView());
        assertTrue(doing.toString(), doing.contains("画一幅画") && !doing.contains("亲子阅读"));
        // The recorded request shows the lists were fetched again for class 12, not filtered from
        // the old data.
        assertTrue(BackendServer.requests().toString(), BackendServer.requests().contains("GET /uapi/classes/12/eduTasksByEnded"));
    }

    @Test
    public void listsShowInProgressAndEndedTasksAndATapOpensTheDetail() throws Exception {
        enter(TEACHER);
        // An expiry in the past sends this task to the ended page, not the in-progress one.
        task("种一盆花", 0, 11, "2020-01-01 00:00:00");
        HomeActivity home = home();
        EducationListFragment tab = taskTab(home);
        List<String> doing = texts(page(tab, ExecutingTaskFragment.class).getView());
        List<String> ended = texts(page(tab, FinishTaskFragment.class).getView());
        assertTrue(doing.toString(), doing.contains("亲子阅读") && doing.contains("合拍任务") && doing.contains("2099-12-31 00:00:00"));
        assertFalse(doing.contains("种一盆花"));
        assertTrue(ended.toString(), ended.contains("种一盆花") && ended.contains("标准任务") && ended.contains("已结束"));

        clickText(page(tab, FinishTaskFragment.class).getView(), "种一盆花");
        // getNextStartedActivity removes the intent from Robolectric's queue, so it is read once.
        android.content.Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(EduTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped task travels as the Parcelable "taskDetail" extra; content equals the summary
        // given to task().
        assertEquals("种一盆花", ((EduTaskModel) next.getParcelableExtra("taskDetail")).content);
    }

    @Test
    public void aLongListLoadsItsNextPageAtTheEnd() throws Exception {
        enter(TEACHER);
        for (int i = 1; i <= 25; i++) {
            task("任务" + i, 0, 11, "2099-01-01 00:00:00");
        }
        PullLoadMoreRecyclerView list = page(taskTab(home()), ExecutingTaskFragment.class).getView().findViewById(R.id.recycler);
        RecyclerView rows = list.getRecyclerView();
        // The first page holds 20 rows even though more tasks exist for class 11.
        assertEquals(20, rows.getAdapter().getItemCount());
        // Scrolling 100000 pixels reaches the list's end from any position, which is what triggers
        // the next page.
        rows.scrollBy(0, 100000);
        settle(1500);
        assertEquals(26, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100000);
        settle(1500);
        // A second scroll to the end leaves the count at 26, so nothing more is appended once the
        // last page is in.
        assertEquals(26, rows.getAdapter().getItemCount());
    }

    @Test
    public void anAiTaskOpensTheReadAlongDetail() throws Exception {
        enter(TEACHER);
        task("跟读英语", 2, 11, "2099-01-01 00:00:00");
        HomeActivity home = home();
        clickText(page(taskTab(home), ExecutingTaskFragment.class).getView(), "跟读英语");
        assertEquals(EduAlternatelyDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void headTeacherPicksOnlyFromTheirOwnClass() throws Exception {
        enter(TEACHER);
        DialogFragment picker = openPicker(taskTab(home()));
        // The TEACHER account sees only "小一班", while DIRECTOR saw two classes.
        assertEquals(Arrays.asList("选择班级", "小一班", "取消", "确定"), texts(picker.getView()));
    }

    @Test
    public void aSchoolWithoutClassesClosesThePickerWithAMessage() throws Exception {
        enter(DIRECTOR);
        // Iterates an array copy, so removing records cannot disturb the loop even if all()
        // returns a live collection.
        for (Map<String, Object> c : BackendServer.store().all("classes").toArray(new Map[0])) {
            BackendServer.store().remove("classes", c.get("id"));
        }
        EducationListFragment tab = taskTab(home());
        // Clears earlier toasts, so toast() reports what the picker attempt showed.
        ShadowToast.reset();
        // With no classes, no dialog fragment is added, and the message is shown instead.
        assertNull(openPicker(tab));
        assertEquals("没有数据了", toast());
    }
}
