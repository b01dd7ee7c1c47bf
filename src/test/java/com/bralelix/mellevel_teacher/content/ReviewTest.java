/*
 * Drives review of pending content as the director against the fake backend. It covers the pending
 * list on VideoExamineActivity, bulk approval, the parents tab, rejecting from the detail screen,
 * and the three review switches on the settings screen. signInAsDirector must run before
 * openReview, which builds the screen without extras and settles so its first load is in place.
 * Tests read the seeded content through pendingVideo, and one test changes its state with a put
 * before the screen opens.
 */
package com.bralelix.mellevel_teacher.content;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.videomanager.VideoExamineActivity;
import com.bralelix.mellevel_teacher.component.videomanager.VideoExamineDetailActivity;
import com.bralelix.mellevel_teacher.component.videomanager.VideoExamineSettingActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviewing pending content and the school's review switches. */
public class ReviewTest extends AppTestBase {

    /**
     * signIn comes first, then school id "1" and permission "1", before any screen is built.
     */
    static void signInAsDirector() throws Exception {
        signIn(DIRECTOR);
        SharedPreferencesUtil.setSchoolIdn(RuntimeEnvironment.getApplication(), "1");
        SharedPreferencesUtil.setSchoolPermission(RuntimeEnvironment.getApplication(), "1");
    }

    /** The route content-audit-list (or the 视频审核 tile) starts the review screen without extras. */
    static VideoExamineActivity openReview() throws Exception {
        // setup() resumes the screen, and settle(1000) gives the pending list time to load before
        // callers count its items.
        VideoExamineActivity review = Robolectric.buildActivity(VideoExamineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoExamineActivity.class)).setup().get();
        settle(1000);
        return review;
    }

    static RecyclerView pending(VideoExamineActivity review) {
        // The first RecyclerView in tree order under the decor view is taken as the pending list.
        return WorksTest.lists(review.getWindow().getDecorView(), new ArrayList<RecyclerView>()).get(0);
    }

    static Map<String, Object> pendingVideo() {
        // Returns the content seeded with this body; get(0) throws if the store holds none.
        return BackendServer.store().where("contents", "body", "户外活动视频").get(0);
    }

    @Test
    public void approvingAllPendingItemsPublishesThemAndEmptiesTheList() throws Exception {
        signInAsDirector();
        VideoExamineActivity review = openReview();
        // Exactly one item is pending at the start.
        assertEquals(1, pending(review).getAdapter().getItemCount());
        // Clicking R.id.ln approves everything pending. Afterwards the seeded video has state 1,
        // the success toast shows, and the reloaded list shows its empty message.
        review.findViewById(R.id.ln).performClick();
        settle(1000);
        assertEquals(1, pendingVideo().get("state"));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        // the list reloads and finds nothing left
        assertTrue(visibleTexts(review).contains("没有需要审核的视频"));
    }

    @Test
    public void withNothingPendingTheBulkApprovalOnlySaysSo() throws Exception {
        signInAsDirector();
        // Setting state 1 before the screen opens leaves nothing pending. The bulk approval must
        // then stop at a toast and never send PATCH /uapi/contents/audits.
        pendingVideo().put("state", 1);
        VideoExamineActivity review = openReview();
        review.findViewById(R.id.ln).performClick();
        assertEquals("没有作品需要审核哦", ShadowToast.getTextOfLatestToast());
        assertFalse(BackendServer.requests().contains("PATCH /uapi/contents/audits"));
    }

    @Test
    public void theParentsTabListsOnlyTheParentsPosts() throws Exception {
        signInAsDirector();
        VideoExamineActivity review = openReview();
        ((android.support.design.widget.TabLayout) review.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Selecting tab 1 must request the school's auditingContents endpoint, and the list that
        // comes back is empty.
        settle(1000);
        assertTrue(BackendServer.requests().contains("GET /uapi/schools/1/auditingContents"));
        assertEquals(0, pending(review).getAdapter().getItemCount());
    }

    @Test
    public void rejectingOneItemInItsDetail() throws Exception {
        signInAsDirector();
        VideoExamineActivity review = openReview();
        // Clicking the first row starts the detail screen, which is then built from that started
        // intent.
        pending(review).getChildAt(0).performClick();
        Intent detail = shadowOf(review).getNextStartedActivity();
        VideoExamineDetailActivity activity = Robolectric.buildActivity(VideoExamineDetailActivity.class, detail).setup().get();
        activity.findViewById(R.id.no).performClick();
        settle(1000);
        // Rejecting sets the content's state to 2, shows the rejection toast and hides R.id.ok.
        assertEquals(2, pendingVideo().get("state"));
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.ok).isShown());
    }

    @Test
    public void turningTheReviewSwitchesOffIsSavedForTheSchool() throws Exception {
        signInAsDirector();
        VideoExamineActivity review = openReview();
        review.findViewById(R.id.tvSetting).performClick();
        VideoExamineSettingActivity settings = Robolectric.buildActivity(VideoExamineSettingActivity.class,
                shadowOf(review).getNextStartedActivity()).setup().get();
        settle(1000);
        // All three switches start checked, and each one is turned off before saving.
        CheckBox[] switches = {settings.findViewById(R.id.bt_xyfc), settings.findViewById(R.id.bt_bjdt), settings.findViewById(R.id.bt_jztd)};
        for (CheckBox box : switches) {
            assertTrue(box.isChecked());
            box.setChecked(false);
        }
        shadowOf(settings).clickMenuItem(R.id.action_confirm);
        settle(1000);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The saved config is the kvCfgs entry with type 1 and typeId 1, the same key
        // PublishRulesTest writes. Its data must hold all three flags as false.
        List<Map<String, Object>> cfg = BackendServer.store().where("kvCfgs", "type", 1, "typeId", 1);
        String data = String.valueOf(cfg.get(0).get("data"));
        assertTrue(data, data.contains("\"auditYsfc\":false") && data.contains("\"auditBjdt\":false") && data.contains("\"auditJztd\":false"));
        // read back when the screen opens again
        settings = Robolectric.buildActivity(VideoExamineSettingActivity.class, new Intent()).setup().get();
        settle(1000);
        assertFalse(((CheckBox) settings.findViewById(R.id.bt_bjdt)).isChecked());
    }
}
