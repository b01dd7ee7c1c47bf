package com.bralelix.mellevel_teacher.task;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EducationTaskReleaseActivity;
import com.bralelix.mellevel_teacher.educationplan.fragment.JointEducationFragment;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The joint-education feed, today's tasks and history by day, per class; publish chooser (nothing creates this page). */
public class JointEducationTest extends TaskTestBase {

    /** Hosts the page as the app hosts pages by class name; it loads once it is shown (as a pager shows it). */
    private JointEducationFragment shownPage() throws Exception {
        PersonalHookActivity host = start(PersonalHookActivity.class, intent(PersonalHookActivity.class)
                .putExtra("framgmentStr", JointEducationFragment.class.getName()).putExtra("tilte", "共育"));
        JointEducationFragment page = (JointEducationFragment) host.getSupportFragmentManager().findFragmentById(R.id.ln_class_manager);
        page.setUserVisibleHint(true);
        settle(1500);
        frames();
        return page;
    }

    /** The screen reads its list as a phone lays it out: a tall window keeps the rows this test reads on screen. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void theFeedShowsTodaysAndEarlierTasksPerClassAndOffersToPublish() throws Exception {
        enter(DIRECTOR);
        BackendServer.store().add("eduTasks", Store.map("schoolId", 1, "classIds", Arrays.asList(11), "userId", 102, "type", 0,
                "content", "秋天的树叶", "summary", "秋天的树叶", "files", "[]", "tags", Arrays.asList("自然"), "attributes", "",
                "expireTime", "2099-01-01 00:00:00", "creationTime", "2026-10-01 09:30:00"));
        BackendServer.store().add("eduTasks", Store.map("schoolId", 1, "classIds", Arrays.asList(12), "userId", 103, "type", 2,
                "content", "英语儿歌", "summary", "英语儿歌", "files", "[]", "tags", Arrays.asList("英语"), "attributes", "",
                "expireTime", "2099-01-01 00:00:00"));
        JointEducationFragment page = shownPage();
        List<String> texts = texts(page.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小一班", "中一班", "和爸爸妈妈一起读绘本", "秋天的树叶", "2026-10-01")));
        assertFalse(texts.contains("英语儿歌"));

        RadioGroup classes = page.getView().findViewById(R.id.ll_classes);
        ((RadioButton) withText(classes, "中一班")).setChecked(true);
        settle(1500);
        frames();
        texts = texts(page.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("英语儿歌", "AI交互")));
        assertFalse(texts.contains("秋天的树叶"));

        // the publish button, under the director's permission; its first tap arms it (as the page binds it)
        View publish = (View) page.getView().findViewById(R.id.iv_edit_plan).getParent();
        assertEquals(View.VISIBLE, publish.getVisibility());
        click(publish);
        click(publish);
        DialogFragment chooser = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("DialogVideoPublishFragment");
        assertEquals(Arrays.asList("任务库", "标准任务", "同步任务", "AI任务"), texts(chooser.getView()));
        clickText(chooser.getView(), "标准任务");
        assertEquals(EducationTaskReleaseActivity.class.getName(), shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chooser.isRemoving() || !chooser.isAdded());
    }

    /** A pager makes its first page visible before it adds it, so before the page has a view. */
    @Test
    public void aPageMadeVisibleBeforeItHasAViewLoadsOnceItIsShown() throws Exception {
        enter(DIRECTOR);
        JointEducationFragment page = madeVisibleBeforeItHasAView(new JointEducationFragment(), "共育");
        frames();
        assertTrue(texts(page.getView()).toString(), texts(page.getView()).contains("和爸爸妈妈一起读绘本"));
    }

    /** A class stored for another school (e.g. before a school switch) is not in this school's list. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void aStoredClassOutsideTheSchoolShowsTheCheckedFirstClassTasks() throws Exception {
        enter(DIRECTOR);
        SharedPreferencesUtil.setClassIdn(RuntimeEnvironment.getApplication(), "99");
        JointEducationFragment page = shownPage();
        assertTrue(((RadioButton) withText(page.getView(), "小一班")).isChecked());
        assertTrue(texts(page.getView()).toString(), texts(page.getView()).contains("和爸爸妈妈一起读绘本"));
    }
}
