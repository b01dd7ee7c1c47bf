/*
 * Tests the swipe viewer that the my-works grid opens: liking, commenting through CommentDialog,
 * and tapping the author's avatar, each checked against the fake backend. openViewer reaches the
 * viewer through WorksTest.openMyWorks and the first grid item, then builds ShortVideoSnapActivity
 * from the intent that click started. page returns the first child of the viewer's RecyclerView,
 * where the per-video buttons and counts are found.
 */
package com.bralelix.mellevel_teacher.content;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classcircle.view.PersonalDetailFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.shortvideo.ShortVideoSnapActivity;
import com.bralelix.mellevel_teacher.yby.gc.tiktok.CommentDialog;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Swiping through videos: like, comments, the author's profile. */
public class ShortVideoTest extends AppTestBase {

    /** My works → the first video: the swipe viewer as the grid opens it. */
    static ShortVideoSnapActivity openViewer() throws Exception {
        // The first RecyclerView in tree order is the video grid. Clicking its first child starts
        // the viewer.
        PersonalHookActivity works = WorksTest.openMyWorks();
        WorksTest.lists(works.getWindow().getDecorView(), new ArrayList<RecyclerView>()).get(0).getChildAt(0).performClick();
        Intent intent = shadowOf(works).getNextStartedActivity();
        ShortVideoSnapActivity viewer = Robolectric.buildActivity(ShortVideoSnapActivity.class, intent).setup().get();
        settle(500);
        return viewer;
    }

    static View page(ShortVideoSnapActivity viewer) {
        return ((RecyclerView) viewer.findViewById(R.id.recycler_view)).getChildAt(0);
    }

    @Test
    public void likingAndCommentingAVideoReachTheBackend() throws Exception {
        PublishTest.signInAsTeacher();
        ShortVideoSnapActivity viewer = openViewer();
        View page = page(viewer);
        // Holding the stored map lets the test check its likes list after the click.
        Map<String, Object> video = BackendServer.store().where("contents", "body", "户外活动视频").get(0);

        page.findViewById(R.id.bt_dianzan).performClick();
        settle(500);
        // One like shows a count of 1 on the page and adds exactly one entry to the content's
        // likes.
        assertEquals("1", ((TextView) page.findViewById(R.id.dianzan_count)).getText().toString());
        assertEquals(1, ((List<?>) video.get("likes")).size());

        page.findViewById(R.id.bt_pinglun).performClick();
        settle(500);
        // CommentDialog.getCommentDialog returns the dialog opened for this viewer. Its text field
        // and send button are then driven directly.
        CommentDialog dialog = CommentDialog.getCommentDialog(viewer);
        assertTrue(dialog.isShowing());
        dialog.getContent().setText("真棒");
        dialog.getFasong().performClick();
        settle(1000);
        // Exactly one comment must be stored with this video's id and the typed text. Both the
        // dialog's count and the page's comment count then read 1.
        assertEquals(1, BackendServer.store().where("comments", "contentId", video.get("id"), "content", "真棒").size());
        assertEquals("1条", dialog.getShuliang().getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.comment_count)).getText().toString());
    }

    /**
     * Has no assertion: it passes as long as taking the viewer from create through destroy,
     * without ever making it visible, throws nothing.
     */
    @Test
    public void leavingTheViewerBeforeItsFirstLayoutClosesIt() throws Exception {
        PublishTest.signInAsTeacher();
        PersonalHookActivity works = WorksTest.openMyWorks();
        WorksTest.lists(works.getWindow().getDecorView(), new ArrayList<RecyclerView>()).get(0).getChildAt(0).performClick();
        Intent intent = shadowOf(works).getNextStartedActivity();
        // paused and closed before a page was ever laid out
        Robolectric.buildActivity(ShortVideoSnapActivity.class, intent).create().start().resume().pause().stop().destroy();
    }

    @Test
    public void theAuthorsAvatarOpensTheirProfile() throws Exception {
        PublishTest.signInAsTeacher();
        ShortVideoSnapActivity viewer = openViewer();
        page(viewer).findViewById(R.id.head).performClick();
        Intent profile = shadowOf(viewer).getNextStartedActivity();
        // The avatar starts the personal host with PersonalDetailFragment named under framgmentStr
        // and the author's id, 102, under id.
        assertEquals(PersonalDetailFragment.class.getName(), profile.getStringExtra("framgmentStr"));
        assertEquals(102, profile.getIntExtra("id", 0));
    }
}
