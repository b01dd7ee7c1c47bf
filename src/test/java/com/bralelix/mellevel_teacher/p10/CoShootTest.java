package com.bralelix.mellevel_teacher.p10;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.MixRecordActivity;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.SelectModeActivity;
import com.bralelix.mellevel_teacher.yby.util.CompressUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P10: a downloaded video goes to the split-screen co-shoot recorder (jobs 4, 7); compressing before upload (job 8). */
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
        assertTrue(items.getAdapter().getCount() > 1);
        String name = String.valueOf(items.getAdapter().getItem(1));
        assertTrue(name, name.contains("分屏"));
        shadowOf(items).performItemClick(1);
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(MixRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), next.getStringExtra(MixRecordActivity.VIDEO_PATH));
        assertNotNull(next.getParcelableArrayListExtra(MixRecordActivity.PARAM_MODE));
        assertTrue(next.getBooleanExtra("enableMusic", false));
        assertTrue(select.isFinishing());
    }

    @Test
    public void withoutAVideoThereIsNoModeToChoose() throws Exception {
        SelectModeActivity select = Robolectric.buildActivity(SelectModeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectModeActivity.class)).setup().get();
        assertTrue(select.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void compressingWithoutTheVideoEngineGivesNoFile() throws Exception {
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
        assertTrue(compressed.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
