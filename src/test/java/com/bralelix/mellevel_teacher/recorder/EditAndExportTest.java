/*
 * Drives the RD editor and trim screens with Robolectric, starting from a clip recorded through
 * RecorderTest.recordAClip or from a video handed to the video-compound route, and checks what the
 * user sees when an export is refused. Each test builds the activity, lets queued work run with
 * settle, clicks the real buttons, then reads the latest dialog or toast, the activity's finishing
 * state and the captured log. The logged helper scans ShadowLog, so its assertions depend on
 * messages written during the same test.
 */
package com.bralelix.mellevel_teacher.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.videocompute.VideoShotClipActivity;
import com.rd.auth.RdAuth;
import com.rd.lib.utils.StandInMedia;
import com.talralio.ReleaseActivity;
import com.talralio.TrimActivity;
import com.talralio.api.TalraLio;
import com.talralio.ui.CircleProgressDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing a recorded clip and exporting it, trimming an imported video. The RD licence
 * refuses every export (ShadowRdAuth), so both end at its check.
 */
public class EditAndExportTest extends AppTestBase {

    /**
     * Returns true when any captured log message contains the text as a substring; String.valueOf
     * turns a null message into "null" instead of throwing, so a null entry is skipped rather than
     * failing the scan.
     */
    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (String.valueOf(item.msg).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void publishingFromTheEditorStopsAtTheLicenceCheck() throws Exception {
        Intent intent = RecorderTest.recordAClip();
        ReleaseActivity editor = Robolectric.buildActivity(ReleaseActivity.class, intent).setup().get();
        // Gives the editor's start-up work time to run before its visible texts are read.
        settle(300);
        assertTrue(visibleTexts(editor).containsAll(java.util.Arrays.asList("特效", "草稿", "发布")));
        editor.findViewById(R.id.btn_release).performClick();
        // Releasing with no music chosen first asks for confirmation, and that question is the
        // latest dialog.
        AlertDialog noMusic = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("还没有选择音乐，确定发布？", String.valueOf(shadowOf(noMusic).getMessage()));
        // Here the negative button is the one that goes on to publish: after it the editor
        // finishes and shows the export-failure toast.
        noMusic.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle(500);
        assertTrue(editor.isFinishing());
        assertEquals("导出失败", ShadowToast.getTextOfLatestToast());
        // Both log lines must be present, one from the save callback carrying the non-activated
        // licence string and one carrying result -2002.
        assertTrue(logged("onSavePost: " + RdAuth.AUTH_NONACTIVATED_STR));
        assertTrue(logged("Export failed,result:-2002"));
    }

    @Test
    public void anEditIsKeptAsADraft() throws Exception {
        ReleaseActivity editor = Robolectric.buildActivity(ReleaseActivity.class, RecorderTest.recordAClip()).setup().get();
        settle(300);
        // Counting drafts first keeps the check independent of drafts already stored; saving must
        // add exactly one and finish the editor.
        int before = TalraLio.getDraftShortVideoInfos(editor).size();
        editor.findViewById(R.id.btn_save_draft).performClick();
        settle(300);
        assertTrue(editor.isFinishing());
        assertEquals(before + 1, TalraLio.getDraftShortVideoInfos(editor).size());
    }

    @Test
    public void trimmingAnImportedVideoStopsAtTheLicenceCheck() throws Exception {
        VideoShotClipActivity clip = RecorderTest.followRoute("qiaobei://video-compound");
        Intent pick = shadowOf(clip).getNextStartedActivity();
        File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("videos"), "import.mp4");
        // The imported file must be written successfully before the pick result is delivered,
        // because the trim screen is built from the intent that result starts.
        assertTrue(new StandInMedia(20f, 720, 1280, true).write(video.getAbsolutePath()));
        shadowOf(clip).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        TrimActivity trim = Robolectric.buildActivity(TrimActivity.class, shadowOf(clip).getNextStartedActivity()).setup().get();
        settle(300);
        // No dialog may be showing once the trim screen opens; the null check avoids a failure
        // when no dialog was ever created.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        trim.findViewById(R.id.iv_trim_sure).performClick();
        settle(500);
        // After confirming the trim, the latest dialog is the progress dialog, left showing with
        // the failure message, and the trim screen stays open.
        CircleProgressDialog progress = (CircleProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("视频生成失败", String.valueOf(progress.getMessage()));
        assertTrue(logged("onSavePost: " + RdAuth.AUTH_NONACTIVATED_STR));
        assertFalse(trim.isFinishing());
    }
}
