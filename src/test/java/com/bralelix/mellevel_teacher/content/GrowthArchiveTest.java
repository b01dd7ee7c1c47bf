/*
 * Opens a child's growth archive the way the H5 page's call does: through a JSON "args" extra
 * whose url carries the childId and the day. It then checks that day's photo grid, the detail
 * screen, its comments popup and its More sheet. openFirstDetail chains the steps archive → first
 * grid cell → GrowthDetailActivity, built from the recorded intent. addContent seeds "contents"
 * rows for child 201 in class 11, and each row's creationTime decides which day it belongs to.
 */
package com.bralelix.mellevel_teacher.content;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.growthdiary.GrowthArchiveActivity;
import com.bralelix.mellevel_teacher.component.growthdiary.GrowthDetailActivity;
import com.mellevel.backend.BackendServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mellevel.backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A child's growth archive: one day's contents, the detail pager, parents' comments. */
public class GrowthArchiveTest extends AppTestBase {

    /**
     * The first 10 characters of Store.now(), which is the date part of the format addContent
     * uses, e.g. "2019-06-01". A creationTime such as TODAY + " 10:00:00" therefore falls on this
     * day.
     */
    static final String TODAY = Store.now().substring(0, 10);

    /** The H5 page's preview-child-archive call: StaffPageListener.jumpPreviewChildArchive(args). */
    static GrowthArchiveActivity openArchive(int childId, String day) throws Exception {
        // The day's value is put into the url exactly as given, so it must use the same date
        // format as creationTime for the day's contents to match.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrowthArchiveActivity.class)
                .putExtra("args", "{\"url\":\"https://h5/child-archive?childId=" + childId + "&day=" + day + "\"}");
        GrowthArchiveActivity archive = Robolectric.buildActivity(GrowthArchiveActivity.class, intent).setup().get();
        settle(1000);
        return archive;
    }

    /** The day's archive → its first photo: the detail it opens. */
    static GrowthDetailActivity openFirstDetail() throws Exception {
        GrowthArchiveActivity archive = openArchive(201, TODAY);
        GridView grid = archive.findViewById(R.id.growth_grid);
        // Clicks position 0 with a freshly made item view and id 0. The click's started intent is
        // then read from the shadow.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        GrowthDetailActivity detail = Robolectric.buildActivity(GrowthDetailActivity.class,
                shadowOf(archive).getNextStartedActivity()).setup().get();
        settle(500);
        return detail;
    }

    /**
     * Each url becomes one file map of Type 0. Every row belongs to child 201 and user 102, has
     * state 1 and empty likes, and uses body as its summary as well.
     */
    static void addContent(String body, String time, String... urls) {
        ArrayList<Object> files = new ArrayList<>();
        for (String url : urls) files.add(Store.map("Type", 0, "Url", url, "Name", "p.jpg", "Size", 10, "Duration", 0));
        BackendServer.store().add("contents", Store.map("sectionId", 0, "schoolId", 1, "classId", 11, "childId", 201,
                "userId", 102, "body", body, "summary", body, "flags", 0, "state", 1, "files", files,
                "tags", Arrays.asList("户外"), "likes", new ArrayList<Object>(), "creationTime", time));
    }

    @Test
    public void theArchiveShowsEachFileOfTheDaysContents() throws Exception {
        PublishTest.signInAsTeacher();
        // Two urls give two grid cells dated today. The 2019 row is on another day, so it must be
        // left out.
        addContent("春游", TODAY + " 10:00:00", "oss/seed/a.jpg", "oss/seed/b.jpg");
        addContent("去年的照片", "2019-06-01 10:00:00", "oss/seed/old.jpg");
        GrowthArchiveActivity archive = openArchive(201, TODAY);
        GridView grid = archive.findViewById(R.id.growth_grid);
        // the seeded 手工课 photo and the two photos of 春游; not the other day's
        assertEquals(3, grid.getAdapter().getCount());
        // The archive shows the requested day as a text.
        assertTrue(visibleTexts(archive).contains(TODAY));
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void aParentCommentIsPostedAndDeletedFromTheDetail() throws Exception {
        PublishTest.signInAsTeacher();
        // Clicking the content opens the comments popup, which is read from the application's
        // latest popup window.
        openFirstDetail().findViewById(R.id.content).performClick();
        PopupWindow comments = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // type_writing opens the input dialog, and its confirm button posts the comment.
        comments.getContentView().findViewById(R.id.type_writing).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("宝贝真棒");
        input.findViewById(R.id.confrim_btn).performClick();
        settle(1500);
        assertEquals(1, BackendServer.store().where("comments", "content", "宝贝真棒").size());
        RecyclerView list = comments.getContentView().findViewById(R.id.rv_commtent);
        assertEquals(1, list.getAdapter().getItemCount());
        // its row's delete button removes it
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        settle(1000);
        assertTrue(BackendServer.store().where("comments", "content", "宝贝真棒").isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The comments open on their first page; load-more goes on from the last page shown, after a refresh and after a failed load. */
    @Test
    @Config(shadows = WallpaperShadow.class)
    public void theCommentsOpenOnTheirFirstPageAndPageOnWithoutGaps() throws Exception {
        PublishTest.signInAsTeacher();
        Object content = BackendServer.store().where("contents", "body", "今天的手工课").get(0).get("id");
        // 25 comments by user 103 are added to the seeded moment. The first page shows 10, so the
        // pages hold 10, 10 and 5.
        for (int i = 1; i <= 25; i++) {
            BackendServer.store().add("comments", Store.map("contentId", content, "userId", 103, "content", "评论" + i));
        }
        openFirstDetail().findViewById(R.id.content).performClick();
        settle(1000);
        View comments = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = comments.findViewById(R.id.rv_commtent);
        SmartRefreshLayout layout = comments.findViewById(R.id.refreshLayout);
        assertEquals(10, list.getAdapter().getItemCount());
        // Traced counts: load-more gives 20, and refresh goes back to 10. The next load-more must
        // give 20 again, meaning page 2 and not page 3.
        layout.autoLoadMore();
        settle(1000);
        layout.autoRefresh();
        settle(1000);
        layout.autoLoadMore();
        settle(1000);
        assertEquals(20, list.getAdapter().getItemCount());
        // The load-more made inside offline is expected to fail. The next load-more must then
        // fetch page 3 and reach exactly 25, with no page skipped or repeated.
        offline(() -> {
            layout.autoLoadMore();
            settle(1000);
        });
        layout.autoLoadMore();
        settle(1000);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void theDetailsMoreSheetOffersNoDeleteOrPin() throws Exception {
        PublishTest.signInAsTeacher();
        GrowthDetailActivity detail = openFirstDetail();
        detail.findViewById(R.id.iv_share).performClick();
        settle(300);
        // The sheet is found by the tag "moreDialogFragment". As MoreSheetTest shows, iv3 is
        // delete, iv6 is pin and iv5 is share, so here only sharing stays visible.
        Dialog sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("moreDialogFragment")).getDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.iv3).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.iv6).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.iv5).getVisibility());
    }
}
