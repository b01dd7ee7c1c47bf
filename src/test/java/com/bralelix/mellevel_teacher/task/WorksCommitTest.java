/*
 * Tests the work-submission screen against the in-process backend store. commit() calls enter with
 * a phone number, reads the id of the first stored "eduTasks" row and starts the screen with that
 * id as the "eduTaskId" extra. Each test then types into the input, taps the submit button and
 * checks the "works" table, the latest toast, or whether the screen is finishing. The tests rely
 * on at least one task existing once enter returns.
 */
package com.bralelix.mellevel_teacher.task;

import android.widget.EditText;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.activity.EducationWorksCommitActivity;
import com.mellevel.backend.BackendServer;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A parent submits a work for a task (nothing opens this screen). */
public class WorksCommitTest extends TaskTestBase {

    /** Opened with the intent EducationWorksCommitActivity.jumpEducationWorksCommit builds. */
    private static EducationWorksCommitActivity commit() throws Exception {
        enter("13900000001");
        // Store rows are maps of Object, so the id is cast through Number below to work whatever
        // numeric box the store used.
        Object task = BackendServer.store().all("eduTasks").get(0).get("id");
        return start(EducationWorksCommitActivity.class,
                intent(EducationWorksCommitActivity.class).putExtra("eduTaskId", ((Number) task).intValue()));
    }

    @Test
    public void aParentSubmitsAWorkForTheirChild() throws Exception {
        EducationWorksCommitActivity screen = commit();
        assertTrue(visibleTexts(screen).containsAll(Arrays.asList("作品提交", "豆豆")));
        ((EditText) screen.findViewById(R.id.et_input_task)).setText("我们一起读完了绘本");
        click(screen.findViewById(R.id.btn_position));
        // The work is looked up by its exact content, so it is found only if the typed text
        // reached the store unchanged.
        List<Map<String, Object>> works = BackendServer.store().where("works", "content", "我们一起读完了绘本");
        assertEquals(1, works.size());
        // The stored work must carry child id 201, so the screen sends the child, not only the
        // task.
        assertEquals(201, ((Number) works.get(0).get("childId")).intValue());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedSubmissionCanBeSentAgain() throws Exception {
        EducationWorksCommitActivity screen = commit();
        // The task is deleted after the screen has opened, so the screen still shows it but the
        // server refuses the submission.
        BackendServer.store().remove("eduTasks", BackendServer.store().all("eduTasks").get(0).get("id"));
        ((EditText) screen.findViewById(R.id.et_input_task)).setText("我们一起读完了绘本");
        click(screen.findViewById(R.id.btn_position));
        assertEquals("任务不存在", toast());
        // the button (and the media grid, which checks it) takes taps again
        assertTrue(screen.findViewById(R.id.btn_position).isClickable());
    }

    @Test
    public void aWorkNeedsSomethingAndAtMost200Characters() throws Exception {
        EducationWorksCommitActivity screen = commit();
        click(screen.findViewById(R.id.btn_position));
        assertEquals("发个视频或者写点什么吧", toast());
        // 201 characters is one past the 200 limit, so this second tap fails on length, not on
        // emptiness.
        char[] text = new char[201];
        Arrays.fill(text, '读');
        ((EditText) screen.findViewById(R.id.et_input_task)).setText(new String(text));
        click(screen.findViewById(R.id.btn_position));
        assertEquals("文字字数超过200", toast());
        // Neither refused tap may have written a work.
        assertTrue(BackendServer.store().all("works").isEmpty());
    }
}
