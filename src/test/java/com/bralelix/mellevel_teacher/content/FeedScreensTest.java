/*
 * Runs screens of the app inside PersonalHookActivity, which is used here as a generic fragment
 * host, against the in-process BackendServer, and checks what those screens show and send. The
 * host helper names the fragment class in the intent and stretches the container to full height
 * between create and start. It then settles so the fragment's first requests can complete. Each
 * test signs in as the teacher first, then reads the visible texts or clicks views, and checks the
 * backend store or its recorded requests.
 */
package com.bralelix.mellevel_teacher.content;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classcircle.view.ClassCircleFragment;
import com.bralelix.mellevel_teacher.component.home.view.ClassFragment;
import com.bralelix.mellevel_teacher.component.home.view.HomeFragment;
import com.bralelix.mellevel_teacher.component.home.view.MyFragment;
import com.bralelix.mellevel_teacher.component.home.view.NewKindergartenFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.yby.gc.GCFragment;
import com.bralelix.mellevel_teacher.yby.gc.tiktok.CommentDialog;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Screens nothing in the app opens, shown in the app's fragment host. */
public class FeedScreensTest extends AppTestBase {

    /**
     * Passes the fragment's class name under "framgmentStr" and an empty "tilte". These keys must
     * stay spelled this way, because the app puts the same "framgmentStr" key into the intents it
     * starts, as FollowTest's assertions show.
     */
    static PersonalHookActivity host(Class<?> fragment) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHookActivity.class)
                .putExtra("framgmentStr", fragment.getName()).putExtra("tilte", "");
        // Only create() runs at this point. That lets the container's layout params be changed
        // before start, resume and visible() lay the views out.
        ActivityController<PersonalHookActivity> controller = Robolectric.buildActivity(PersonalHookActivity.class, intent).create();
        // full-screen pages (the video wall's DrawerLayout must be measured exactly): the container fills the screen
        controller.get().findViewById(R.id.ln_class_manager).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The remaining lifecycle steps run in their normal order. visible() attaches the window,
        // so views get measured and clicks on them behave as on a device.
        PersonalHookActivity host = controller.start().postCreate(null).resume().visible().get();
        // The fragment loads its data from the backend, so the test waits before anyone reads the
        // views.
        settle(1500);
        return host;
    }

    @Test
    public void thePlazaListsItsSectionsAndRecommendsThePublishedMoments() throws Exception {
        PublishTest.signInAsTeacher();
        PersonalHookActivity plaza = host(HomeFragment.class);
        List<String> texts = visibleTexts(plaza);
        // the two fixed tabs, then the server's plaza sections
        assertEquals(texts.indexOf("关注") + 1, texts.indexOf("广场"));
        assertTrue(texts.contains("今天的手工课"));
        // the pending video is not recommended
        assertFalse(texts.contains("户外活动视频"));
        // The like button on the recommended moment. One click must add exactly one entry to that
        // content's "likes" list in the store.
        plaza.findViewById(R.id.bt_dianzan).performClick();
        settle(500);
        // where(collection, field, value) returns the matching rows as maps, and get(0) takes the
        // first of them.
        Map<String, Object> liked = BackendServer.store().where("contents", "body", "今天的手工课").get(0);
        assertEquals(1, ((List<?>) liked.get("likes")).size());
    }

    @Test
    public void aCommentOnARecommendedMomentIsSent() throws Exception {
        PublishTest.signInAsTeacher();
        PersonalHookActivity plaza = host(HomeFragment.class);
        plaza.findViewById(R.id.bt_pinglun).performClick();
        settle(500);
        // Looks up the comment dialog that the click opened for this activity, so the test can
        // fill in its input and press its send button.
        CommentDialog dialog = CommentDialog.getCommentDialog(plaza);
        dialog.getContent().setText("做得真好");
        dialog.getFasong().performClick();
        settle(1000);
        assertEquals(1, BackendServer.store().where("comments", "content", "做得真好").size());
        // After a single sent comment, the counter shows a count of 1 followed by "条".
        assertEquals("1条", dialog.getShuliang().getText().toString());
    }

    @Test
    public void theRecommendationPagerShowsItsFiveTabs() throws Exception {
        PublishTest.signInAsTeacher();
        List<String> texts = visibleTexts(host(GCFragment.class));
        // Checks the tab labels together with the moment's text. This shows that the pager is
        // filled as well as titled.
        assertTrue(texts.containsAll(java.util.Arrays.asList("推荐", "关注", "和教育", "和园长", "和baby", "今天的手工课")));
    }

    @Test
    public void theVideoWallListsASectionAndItsFilterNarrowsIt() throws Exception {
        PublishTest.signInAsTeacher();
        PersonalHookActivity wall = host(NewKindergartenFragment.class);
        List<String> texts = visibleTexts(wall);
        // This page depends on host's full-height container, as the comment there notes.
        assertTrue(texts.contains("班级圈") && texts.contains("成长档案"));
        assertTrue(texts.contains("今天的手工课"));
        // the filter drawer: another publisher's name leaves nothing
        View drawer = wall.findViewById(R.id.include_screen);
        ((EditText) drawer.findViewById(R.id.et_screen_publisher)).setText("张老师");
        // tv_positive applies the drawer's filter. A publisher name that matches no author empties
        // the list, so the seeded moment must disappear.
        drawer.findViewById(R.id.tv_positive).performClick();
        settle(1000);
        assertFalse(visibleTexts(wall).contains("今天的手工课"));
    }

    @Test
    public void theClassWallsClassPickerOffersTheSchoolsClasses() throws Exception {
        PublishTest.signInAsTeacher();
        PersonalHookActivity wall = host(ClassFragment.class);
        assertTrue(visibleTexts(wall).contains("全部"));
        // iv1 opens the class picker. It must request the classes of school 1 and show a dialog
        // with them.
        wall.findViewById(R.id.iv1).performClick();
        settle(800);
        assertTrue(BackendServer.requests().contains("GET /uapi/schools/1/classes"));
        Dialog classes = ShadowDialog.getLatestDialog();
        assertTrue(classes.isShowing());
    }

    @Test
    public void theLegacyClassCircleOpensWithoutItsSettingForParents() throws Exception {
        PublishTest.signInAsTeacher();
        // The grant is set to "2" before the fragment is created, because the visibility of
        // video_setting is checked right after creation.
        SharedPreferencesUtil.setGrant(RuntimeEnvironment.getApplication(), "2");
        PersonalHookActivity circle = host(ClassCircleFragment.class);
        assertEquals(View.GONE, circle.findViewById(R.id.video_setting).getVisibility());
    }

    @Test
    public void theLegacyMyPageShowsTheAccountAndItsCounts() throws Exception {
        PublishTest.signInAsTeacher();
        List<String> texts = visibleTexts(host(MyFragment.class));
        assertTrue(texts.contains(TEACHER));
        // No follows are seeded in this test, so the fan count is "粉丝：0".
        assertTrue(texts.contains("粉丝：0"));
        assertTrue(texts.contains("个人二维码"));
    }
}
