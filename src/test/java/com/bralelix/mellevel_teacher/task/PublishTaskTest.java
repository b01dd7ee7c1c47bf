/*
 * Holds the shared steps that the other publish tests call: opening a publish kind from Home's
 * sheet, choosing classes and tags through their picker screens, and returning photos or videos
 * from the gallery. Each picker step keeps the started intent, follows into the picker, acts
 * there, confirms, and delivers the picker's result back to the calling screen under that intent.
 * The test itself fills in a standard task and submits it. It then checks the stored row (class
 * ids, tags, type, uploaded file URLs) and the done dialog's "去看看" path back to Home.
 */
package com.bralelix.mellevel_teacher.task;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.view.HomeDialogPublishFragment;
import com.bralelix.mellevel_teacher.component.home.view.HomeFragmentTeacher;
import com.bralelix.mellevel_teacher.educationplan.activity.EduAssociateClassActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EducationTaskReleaseActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TaskTagsActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellevel.backend.BackendServer;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish a standard task (text, photos, classes, tags) from Home's publish sheet. */
public class PublishTaskTest extends TaskTestBase {

    /** Home's "publish" → "发任务" → the row kind (任务库, 标准任务, 同步任务, AI任务), as a teacher taps it. */
    static Activity openFromPublishSheet(HomeActivity home, int kind) throws Exception {
        // The home tab is found by its type among the activity's support fragments; if several
        // match, the last one is kept.
        HomeFragmentTeacher homeTab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentTeacher) {
                homeTab = (HomeFragmentTeacher) f;
            }
        }
        click(homeTab.getView().findViewById(R.id.kind_send));
        // The sheet is a child fragment of the home tab, registered under the tag
        // "publishFragment".
        HomeDialogPublishFragment sheet = (HomeDialogPublishFragment) homeTab.getChildFragmentManager().findFragmentByTag("publishFragment");
        click(sheet.getView().findViewById(R.id.ll_publish));
        // The kind id picks a row on the sheet's task page, and follow then returns the screen
        // that tap started.
        click(sheet.getTaskFragment().getView().findViewById(kind));
        return follow(home);
    }

    /** Taps "选择班级", ticks the named classes and confirms. */
    static void chooseClasses(Activity release, String... names) throws Exception {
        clickText(release.getWindow().getDecorView(), "选择班级");
        // Peeking leaves the intent queued so that follow can still start the picker, while
        // request is kept for delivering the result.
        Intent request = shadowOf(release).peekNextStartedActivity();
        EduAssociateClassActivity picker = (EduAssociateClassActivity) follow(release);
        ListView list = picker.findViewById(R.id.lv_class_list);
        for (String name : names) {
            View row = withText(list, name);
            // The name's text view may sit deep inside a row. Climbing to the list's direct child
            // gives the row, whose child index is used as the item position.
            while (row.getParent() != list) {
                row = (View) row.getParent();
            }
            int position = list.indexOfChild(row);
            list.performItemClick(row, position, position);
            // Each tick is given time to settle before the next one.
            settle(300);
        }
        clickMenu(picker, R.id.action_confirm);
        // The picker's result is handed back to the calling screen under the original request, as
        // the system would do when the picker finishes.
        deliver(release, request, picker);
    }

    /** Taps "标签", types each tag and adds it, then confirms. */
    static void chooseTags(Activity release, String... tags) throws Exception {
        clickText(release.getWindow().getDecorView(), "标签");
        Intent request = shadowOf(release).peekNextStartedActivity();
        TaskTagsActivity tagScreen = (TaskTagsActivity) follow(release);
        for (String tag : tags) {
            ((EditText) tagScreen.findViewById(R.id.et_input_tags)).setText(tag);
            // Each tag is typed and added in turn, so the tags are added in the order given.
            clickText(tagScreen.getWindow().getDecorView(), "添加");
        }
        clickMenu(tagScreen, R.id.action_confirm);
        deliver(release, request, tagScreen);
    }

    /** Taps the grid's "+" tile and picks the given photos in the gallery. */
    static void pickPhotos(Activity release, String... paths) throws Exception {
        GridView grid = release.findViewById(R.id.gridView);
        // The "+" tile is the grid's last child, after any photos already picked.
        View add = grid.getChildAt(grid.getChildCount() - 1);
        click(add.findViewById(R.id.circleImageView));
        LocalMedia[] media = new LocalMedia[paths.length];
        for (int i = 0; i < paths.length; i++) {
            // Each photo is described with a duration of 0 and the image/png type.
            media[i] = new LocalMedia(paths[i], 0, "image/png");
        }
        galleryReturns(release, media);
    }

    /** The gallery the screen opened last returns these files. */
    static void galleryReturns(Activity screen, LocalMedia... media) throws InterruptedException {
        // The gallery intent is consumed rather than peeked, because no gallery screen is ever
        // followed.
        Intent request = shadowOf(screen).getNextStartedActivity();
        // The files are packed in PictureSelector's own result format, so the screen reads them as
        // a gallery pick.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(Arrays.asList(media)));
        settle(1000);
    }

    @Test
    public void publishingAStandardTaskSendsItAndOffersToViewIt() throws Exception {
        enter(TEACHER);
        HomeActivity home = home();
        EducationTaskReleaseActivity release = (EducationTaskReleaseActivity) openFromPublishSheet(home, R.id.tv_standardTask);
        // the form's upload panel stays hidden until an upload starts
        assertEquals(View.GONE, release.getWindow().getDecorView().findViewById(R.id.progressLayout).getVisibility());
        ((EditText) release.findViewById(R.id.et_input_task)).setText("周末和孩子一起做手工");
        pickPhotos(release, photo("craft.png"));
        chooseClasses(release, "小一班", "中一班");
        chooseTags(release, "手工", "亲子");
        // Two chosen classes show joined by "、".
        assertTrue(visibleTexts(release).toString(), visibleTexts(release).containsAll(Arrays.asList("小一班、中一班", "手工", "亲子")));

        clickMenu(release, R.id.action_confirm);
        settle(2000);
        List<Map<String, Object>> tasks = BackendServer.store().where("eduTasks", "content", "周末和孩子一起做手工");
        assertEquals(1, tasks.size());
        Map<String, Object> task = tasks.get(0);
        // Ids 11 and 12 stand for 小一班 and 中一班, the two classes ticked above.
        assertEquals(Arrays.asList(11, 12), task.get("classIds"));
        assertEquals(Arrays.asList("手工", "亲子"), task.get("tags"));
        // A task sent from this form is stored with type 0.
        assertEquals(0, ((Number) task.get("type")).intValue());
        // The picked photo was uploaded, so the stored files point at the backend's /oss/uploads/
        // path.
        assertTrue(String.valueOf(task.get("files")), String.valueOf(task.get("files")).contains("/oss/uploads/"));

        DialogFragment done = (DialogFragment) release.getFragmentManager().findFragmentByTag("taskRelease");
        assertEquals(Arrays.asList("发布成功", "继续发布", "去看看"), texts(done.getView()));
        click(done.getView().findViewById(R.id.iv_go_look));
        assertTrue(release.isFinishing());
        // "去看看" closes the form and leaves Home's pager on index 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
    }
}
