/*
 * Exercises the standard form's checks in the order they fire (no content, no class, more than
 * 2000 characters), the done dialog's "继续发布", a stale saved class list, the nine-photo limit and
 * the tag screen's limits. Each test except the last starts from release(), which signs in as a
 * teacher and opens a fresh form. taskCount() reads the backend store, so a refused submit can be
 * shown to add nothing.
 */
package com.bralelix.mellevel_teacher.task;

import android.app.DialogFragment;
import android.widget.EditText;
import android.widget.GridView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.activity.EducationTaskReleaseActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TaskTagsActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The checks a task passes before it is sent, the tag rules, and "publish another". */
public class PublishRulesTest extends TaskTestBase {

    private EducationTaskReleaseActivity release() throws Exception {
        enter(TEACHER);
        return start(EducationTaskReleaseActivity.class, intent(EducationTaskReleaseActivity.class));
    }

    private static int taskCount() {
        return BackendServer.store().all("eduTasks").size();
    }

    @Test
    public void aTaskNeedsContentAClassAndAtMost2000Characters() throws Exception {
        EducationTaskReleaseActivity release = release();
        int before = taskCount();
        clickMenu(release, R.id.action_confirm);
        // With neither text nor media on the form, the content check fires before the class check.
        assertEquals("发个视频或者写点什么吧", toast());

        EditText text = release.findViewById(R.id.et_input_task);
        text.setText("观察一片树叶");
        clickMenu(release, R.id.action_confirm);
        assertEquals("请选择一个发布班级", toast());

        // 2001 characters is one over the limit. The counter shows 2001/2000字 while typing, and
        // only the submit refuses it.
        char[] tooLong = new char[2001];
        Arrays.fill(tooLong, '字');
        text.setText(new String(tooLong));
        assertTrue(visibleTexts(release).contains("2001/2000字"));
        // A class is chosen so that the length check, which comes after the class check, is the
        // one reached.
        PublishTaskTest.chooseClasses(release, "小一班");
        clickMenu(release, R.id.action_confirm);
        assertEquals("文字字数超过2000", toast());
        // None of the three refused submits added a task.
        assertEquals(before, taskCount());
    }

    @Test
    public void publishAnotherClearsTheTextAndKeepsTheClasses() throws Exception {
        EducationTaskReleaseActivity release = release();
        ((EditText) release.findViewById(R.id.et_input_task)).setText("第一个任务");
        PublishTaskTest.chooseClasses(release, "小一班");
        clickMenu(release, R.id.action_confirm);
        DialogFragment done = (DialogFragment) release.getFragmentManager().findFragmentByTag("taskRelease");
        click(done.getView().findViewById(R.id.iv_next_publish));
        assertEquals("", ((EditText) release.findViewById(R.id.et_input_task)).getText().toString());

        ((EditText) release.findViewById(R.id.et_input_task)).setText("第二个任务");
        clickMenu(release, R.id.action_confirm);
        // The second task is sent without choosing classes again, so it carries class 11 (小一班)
        // from the first.
        assertEquals(Arrays.asList(11), BackendServer.store().where("eduTasks", "content", "第二个任务").get(0).get("classIds"));
    }

    @Test
    public void classesSavedWhenTheSchoolHadMoreStillLetOneBeChosen() throws Exception {
        EducationTaskReleaseActivity release = release();
        // A saved position list naming index 5, past the school's two classes, must not stop a
        // class from being picked.
        SharedPreferencesUtil.setPositionList("[5]");
        PublishTaskTest.chooseClasses(release, "小一班");
        assertTrue(visibleTexts(release).contains("小一班"));
    }

    @Test
    public void atMostNinePhotosAreKept() throws Exception {
        EducationTaskReleaseActivity release = release();
        String[] ten = new String[10];
        for (int i = 0; i < ten.length; i++) {
            // Ten files, one more than the grid keeps.
            ten[i] = photo("photo" + i + ".png");
        }
        PublishTaskTest.pickPhotos(release, ten);
        // nine photos and no "+" tile
        assertEquals(9, ((GridView) release.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void atMostThreeTagsOfAtMostSixCharacters() throws Exception {
        enter(TEACHER);
        TaskTagsActivity tags = start(TaskTagsActivity.class,
                intent(TaskTagsActivity.class).putStringArrayListExtra("tags", new ArrayList<>(Arrays.asList("阅读", "手工"))));
        EditText input = tags.findViewById(R.id.et_input_tags);
        // The input holds seven characters and a space. The result shows the space removed and the
        // text cut to six, with a toast.
        input.setText("一二三 四五六七");
        assertEquals("最多输入6个字", toast());
        assertEquals("一二三四五六", input.getText().toString());
        // With the two tags passed in, this makes three, so adding "音乐" next is refused.
        clickText(tags.getWindow().getDecorView(), "添加");
        input.setText("音乐");
        clickText(tags.getWindow().getDecorView(), "添加");
        assertEquals("最多只能添加3个标签", toast());

        clickMenu(tags, R.id.action_confirm);
        // The result holds the two starting tags and the added one, in order, and leaves out "音乐".
        assertEquals(Arrays.asList("阅读", "手工", "一二三四五六"),
                org.robolectric.Shadows.shadowOf(tags).getResultIntent().getStringArrayListExtra("tagList"));
    }
}
