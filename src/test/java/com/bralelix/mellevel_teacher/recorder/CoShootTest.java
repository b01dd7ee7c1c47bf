/*
 * Runs the co-shoot flow from mode choice to export under Robolectric. SelectModeActivity reads
 * the videopath extra and shows a mode dialog. For the chosen mode it starts MixRecordActivity
 * with the path, a mode list and music enabled, then finishes; without the extra it finishes at
 * once with no dialog. The second test records beside a written task video and moves on to
 * MixVideoReleaseActivty. It checks that export stops at the RdAuth licence check and that
 * cropping shows a range bar for each clip. The last test shows CompressUtil handing back no path.
 */
package com.bralelix.mellevel_teacher.recorder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.MixRecordActivity;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.MixVideoReleaseActivty;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.SelectModeActivity;
import com.bralelix.mellevel_teacher.yby.util.CompressUtil;
import com.rd.auth.RdAuth;
import com.rd.lib.utils.StandInMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A downloaded video goes to the split-screen co-shoot recorder; compressing before upload. */
public class CoShootTest extends AppTestBase {

    @Test
    public void aDownloadedVideoOpensTheSplitScreenRecorderInTheChosenMode() throws Exception {
        File video = RecorderTest.videoFile("task.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectModeActivity.class);
        intent.putExtra("videopath", video.getAbsolutePath());
        SelectModeActivity select = Robolectric.buildActivity(SelectModeActivity.class, intent).setup().get();
        AlertDialog modes = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择合拍模式", shadowOf(modes).getTitle().toString());
        ListView items = modes.getListView();
        // The count is checked first so that reading item 1 cannot run past the list; item 1 is
        // the split-screen mode.
        assertTrue(items.getAdapter().getCount() > 1);
        String name = String.valueOf(items.getAdapter().getItem(1));
        assertTrue(name, name.contains("分屏"));
        shadowOf(items).performItemClick(1);
        // Choosing the mode is what starts the recorder, so the next started intent is the one it
        // sent.
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(MixRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), next.getStringExtra(MixRecordActivity.VIDEO_PATH));
        // Only the mode list's presence is checked, not its contents.
        assertNotNull(next.getParcelableArrayListExtra(MixRecordActivity.PARAM_MODE));
        // The default passed is false, so true proves the extra was set.
        assertTrue(next.getBooleanExtra("enableMusic", false));
        assertTrue(select.isFinishing());
    }

    @Test
    public void aClipRecordedBesideTheTaskVideoIsMixedAndItsExportStopsAtTheLicenceCheck() throws Exception {
        // The permissions are granted up front so the recorder can use the camera, microphone and
        // storage without asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("videos"), "task.mp4");
        // write reports whether the file was produced; the 15f passed here matches the 00:15 end
        // of the task clip's crop bar checked at the end.
        assertTrue(new StandInMedia(15f, 720, 1280, true).write(video.getAbsolutePath()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectModeActivity.class);
        intent.putExtra("videopath", video.getAbsolutePath());
        SelectModeActivity select = Robolectric.buildActivity(SelectModeActivity.class, intent).setup().get();
        // Item 1 is the split-screen mode checked in the first test.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(1);
        MixRecordActivity recorder = Robolectric.buildActivity(MixRecordActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        // the task video fills the first pane; a second later the camera opens in the other
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // A clip is recorded with the start button before btnNext hands the recording on to the
        // mixing screen.
        RecorderTest.holdRecord(recorder, R.id.start, 6);
        recorder.findViewById(R.id.btnNext).performClick();
        settle(500);
        Intent next = shadowOf(recorder).getNextStartedActivity();
        assertEquals(MixVideoReleaseActivty.class.getName(), next.getComponent().getClassName());
        MixVideoReleaseActivty mixer = Robolectric.buildActivity(MixVideoReleaseActivty.class, next).setup().get();
        settle(300);
        assertTrue(visibleTexts(mixer).containsAll(java.util.Arrays.asList("音量", "裁剪")));
        mixer.findViewById(R.id.btnNext).performClick();
        settle(500);
        assertEquals("导出失败", ShadowToast.getTextOfLatestToast());
        // The log line with AUTH_NONACTIVATED_STR shows the export failed at the licence check and
        // not while handling the media.
        assertTrue(EditAndExportTest.logged("onSavePost: " + RdAuth.AUTH_NONACTIVATED_STR));
        // After the failed export no further screen is started.
        assertNull(shadowOf(mixer).getNextStartedActivity());
        // the crop step lays out a range bar per clip, each with its start and end
        mixer.findViewById(R.id.btn_crop).performClick();
        settle(300);
        assertTrue(visibleTexts(mixer).toString(), visibleTexts(mixer).containsAll(java.util.Arrays.asList("裁剪", "结束 00:15", "结束 00:05")));
    }

    @Test
    public void withoutAVideoThereIsNoModeToChoose() throws Exception {
        SelectModeActivity select = Robolectric.buildActivity(SelectModeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectModeActivity.class)).setup().get();
        // With no videopath the selector finishes during setup, before any mode dialog is created.
        assertTrue(select.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void compressingWithoutTheVideoEngineGivesNoFile() throws Exception {
        // The selector finishes at once without a path and serves only as the Activity
        // CompressUtil is given.
        SelectModeActivity host = Robolectric.buildActivity(SelectModeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectModeActivity.class)).setup().get();
        final List<String> compressed = new ArrayList<>();
        new CompressUtil(host).compressVideo(RecorderTest.videoFile("big.mp4").getAbsolutePath(), new CompressUtil.CompressCallBack() {
            @Override
            public void compressPath(String path) {
                compressed.add(path);
            }
        });
        settle(300);
        // The callback is never called with a path, and no dialog was shown at all.
        assertTrue(compressed.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
