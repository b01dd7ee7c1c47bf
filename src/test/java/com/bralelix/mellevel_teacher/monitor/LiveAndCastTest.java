/*
 * Tests of the full-screen live page, of a recorder that hands recording to a camera app through
 * ACTION_VIDEO_CAPTURE, and of the casting screen driven through LeLinkManager's static calls.
 * Results are read from window flags, started intents, the result intent, toasts and the device
 * list's adapter. Only the live-screen test signs in; the recorder and casting tests start their
 * activities without enter. The casting tests show that no device is found, and each connect, play
 * or mirror call against an unreachable TV ends in a failure toast.
 */
package com.bralelix.mellevel_teacher.monitor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.live.view.LivePlayerActivity;
import com.bralelix.mellevel_teacher.component.live.view.RecordingActivity;
import com.bralelix.mellevel_teacher.throwing_screen.BrowserListActivity;
import com.bralelix.mellevel_teacher.throwing_screen.LeLinkManager;
import com.bralelix.mellevel_teacher.throwing_screen.LelinkPlayerInfoBuilder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Going live (dormant) and casting to a TV (no opener). */
public class LiveAndCastTest extends MonitorTestBase {

    @Test
    public void theLiveScreenIsFullScreenAndItsRecordButtonOpensTheRecorder() throws Exception {
        enter(DIRECTOR);
        LivePlayerActivity live = start(LivePlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity.class));
        // FLAG_FULLSCREEN is one bit of the window flags, so it is masked out and checked for
        // being non-zero.
        assertTrue((live.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup root = (ViewGroup) ((ViewGroup) live.findViewById(android.R.id.content)).getChildAt(0);
        // The record button is reached by position, as the content root's second child. The back
        // button below is the first child of the root's first child.
        click(root.getChildAt(1));
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(RecordingActivity.class.getName(), next.getComponent().getClassName());
        // its back button, in the title bar, closes the live screen
        click(((ViewGroup) root.getChildAt(0)).getChildAt(0));
        assertTrue(live.isFinishing());
    }

    @Test
    public void theRecorderWithoutACameraAppSaysSoAndCloses() throws Exception {
        // No activity in Robolectric's package manager handles video capture, so the recorder
        // toasts "没有可用的相机" and finishes straight away.
        RecordingActivity recorder = start(RecordingActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecordingActivity.class));
        assertEquals("没有可用的相机", toast());
        assertTrue(recorder.isFinishing());
    }

    @Test
    public void theRecorderHandsBackTheCameraAppsClip() throws Exception {
        // A made-up camera activity is registered so that the capture intent can resolve.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Record");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE);
        // CATEGORY_DEFAULT is needed because an implicit intent started with startActivity only
        // matches filters that declare it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
        RecordingActivity recorder = start(RecordingActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecordingActivity.class));
        // The recorder must have asked for the capture with startActivityForResult, or this
        // returns null.
        ShadowActivity.IntentForResult capture = shadowOf(recorder).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        Uri clip = Uri.parse("content://com.example.camera/clips/1");
        // The clip URI is delivered with RESULT_OK, and the recorder must put the same URI in its
        // own result and finish.
        shadowOf(recorder).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(clip));
        settle(200);
        assertEquals("录制完成", toast());
        assertEquals(clip, shadowOf(recorder).getResultIntent().getData());
        assertTrue(recorder.isFinishing());
    }

    @Test
    public void castingFindsNoTvOnThisNetworkAndATvThatCannotBeReachedIsReported() throws Exception {
        BrowserListActivity browser = start(BrowserListActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrowserListActivity.class));
        LeLinkManager.startBrowser();
        settle(300);
        RecyclerView devices = (RecyclerView) find(browser.getWindow().getDecorView(), R.id.recyclerView);
        // No TV answers the search, so the device list's adapter stays empty.
        assertEquals(0, devices.getAdapter().getItemCount());

        // The device is built by hand with a name and host, and the failure toast starts with that
        // name.
        LeLinkManager.startConnect(new LelinkServiceInfo("客厅电视", "living-room-tv.local"));
        settle(300);
        assertEquals("客厅电视连接失败", toast());
    }

    @Test
    public void castingAClipOrTheScreenToATvThatDoesNotAnswerIsReported() throws Exception {
        start(BrowserListActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrowserListActivity.class));
        // The cast play call has no reachable TV behind it and must end in "播放无响应".
        LeLinkManager.startPlayer(new LelinkPlayerInfoBuilder().setUrl("http://live.example/clip.mp4"));
        settle(300);
        assertEquals("播放无响应", toast());
        // Mirroring to the unreachable TV fails while getting the mirror information, with the
        // toast "获取镜像信息出错".
        LeLinkManager.startMirror(new LelinkServiceInfo("客厅电视", "living-room-tv.local"), true, false);
        settle(300);
        assertEquals("获取镜像信息出错", toast());
    }
}
