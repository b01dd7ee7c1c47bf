/*
 * Opens screens that no path in the app leads to, by hosting them the way the app hosts other
 * pages. A comment dialog is shown over a task detail screen. The parental-world fragment is
 * placed inside PersonalHookActivity, once directly and once after being made visible before it
 * has a view. Each test checks the outcome in the backend store or on screen: the saved comment
 * together with the refresh callback, and the class dialog updating the page's label.
 */
package com.bralelix.mellevel_teacher.task;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EduTaskDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.fragment.CommentDialogFragment;
import com.bralelix.mellevel_teacher.educationplan.fragment.ParentalWorldFragment;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.garrolia.library.yby.util.network.module.EduTaskModel;
import com.mellevel.backend.BackendServer;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The part's pages nothing opens: they open and work under the hosts the app uses for such pages. */
public class OrphanScreensTest extends TaskTestBase {

    @Test
    public void theCommentDialogSavesACommentOnAWork() throws Exception {
        enter(DIRECTOR);
        // Seeds a task with works, so that a work with known content exists to comment on.
        Object taskId = WorkReviewTest.seedTaskWithWorks();
        Map<String, Object> work = BackendServer.store().where("works", "content", "果果的银杏叶").get(0);
        // The task model is fetched through the app's own API and blocked on, so the detail screen
        // receives the model the API returns.
        EduTaskModel task = HttpRetrofitUtils.API().getEduTaskDetail(((Number) taskId).intValue()).toBlocking().first().data;
        EduTaskDetailActivity detail = start(EduTaskDetailActivity.class, intent(EduTaskDetailActivity.class).putExtra("taskDetail", task));
        CommentDialogFragment dialog = new CommentDialogFragment();
        Bundle args = new Bundle();
        // The dialog learns which work to comment on only from the taskWorksId argument, so it is
        // set before the dialog is shown.
        args.putInt("taskWorksId", ((Number) work.get("id")).intValue());
        dialog.setArguments(args);
        // A one-element array lets the lambda record the callback's content, since a lambda can
        // only capture effectively final locals.
        final String[] refreshed = new String[1];
        dialog.setCallRefresh(content -> refreshed[0] = content);
        dialog.show(detail.getFragmentManager(), "comment");
        // The wait lets the dialog build its view before its fields are read.
        settle(500);
        ((EditText) dialog.getView().findViewById(R.id.et_input_comment)).setText("银杏叶很漂亮");
        click(dialog.getView().findViewById(R.id.button_commit));
        assertEquals("银杏叶很漂亮", refreshed[0]);
        // The stored work's comments are read back as text, so the check holds whatever shape each
        // comment entry has.
        List<?> comments = (List<?>) BackendServer.store().get("works", work.get("id")).get("comments");
        assertTrue(String.valueOf(comments), String.valueOf(comments).contains("银杏叶很漂亮"));
    }

    @Test
    public void theParentalWorldPageOffersItsClassesAndVideoKinds() throws Exception {
        enter(DIRECTOR);
        // The host is told which fragment to build by its class name in the framgmentStr extra, as
        // in JointEducationTest.
        PersonalHookActivity host = start(PersonalHookActivity.class, intent(PersonalHookActivity.class)
                .putExtra("framgmentStr", ParentalWorldFragment.class.getName()).putExtra("tilte", "家长天地"));
        ParentalWorldFragment page = (ParentalWorldFragment) host.getSupportFragmentManager().findFragmentById(R.id.ln_class_manager);
        // The page is marked visible to the user by hand, as a pager would mark it, and only then
        // given time to load.
        page.setUserVisibleHint(true);
        settle(1500);
        assertTrue(texts(page.getView()).containsAll(Arrays.asList("全部", "园区视频")));
        // iv1 opens the class dialog, and afterwards its text shows the chosen class.
        click(page.getView().findViewById(R.id.iv1));
        DialogFragment classes = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("classDialogFragment");
        // The dialog lists "全部" ahead of the school's two classes, followed by its confirm button.
        assertEquals(Arrays.asList("全部", "小一班", "中一班", "确定"), texts(classes.getView()));
        clickText(classes.getView(), "中一班");
        clickText(classes.getView(), "确定");
        assertEquals("中一班", ((TextView) page.getView().findViewById(R.id.iv1)).getText().toString());
    }

    /** A pager makes its first page visible before it adds it, so before the page has a view. */
    @Test
    public void theParentalWorldPageMadeVisibleBeforeItHasAViewShowsItsList() throws Exception {
        enter(DIRECTOR);
        // This reproduces the pager's order of calls; the list must still appear once the view
        // exists.
        ParentalWorldFragment page = madeVisibleBeforeItHasAView(new ParentalWorldFragment(), "家长天地");
        assertTrue(texts(page.getView()).containsAll(Arrays.asList("全部", "园区视频")));
    }
}
