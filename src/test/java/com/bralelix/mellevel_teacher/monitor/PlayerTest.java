/*
 * Opens a camera from the Baby Online list as a given user and plays it. The native node library
 * is replaced by a shadow, and its answers are handed in through NodeSdk.OnNodeMessage.
 * openCamera() signs in, taps the camera's row and starts MediaFunSDkActivity through a controller
 * it keeps, so tests can later pause the player or change its configuration. The idle timeout and
 * the remaining-time countdown run on a TestScheduler installed as the Rx computation scheduler
 * and moved on by tick(); resetHooks() removes it after each test. Assertions read the recorded
 * requests, the store's watch records, the stored login server and the player's bound views.
 */
package com.bralelix.mellevel_teacher.monitor;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.videopayer.view.MediaFunSDkActivity;
import com.bralelix.mellevel_teacher.databinding.ActivityMediaFunsdkBinding;
import com.bralelix.mellevel_teacher.kotlin.view.fragment.MyPackageFragment;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.lib.nodeclient.NodeClient;
import com.lib.nodeclient.NodeSdk;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching a camera (video server login, real play, watch reports, channel switch, sound,
 * fullscreen) and the viewing limits. The node library itself is native: its calls return nothing here
 * (ShadowNodeSdk), and what it would report back is handed to its Java side (NodeSdk.OnNodeMessage).
 */
public class PlayerTest extends MonitorTestBase {
    /**
     * Set by openCamera to the last player it opened, for tests that pause it or rotate it.
     */
    private ActivityController<MediaFunSDkActivity> controller;

    @After
    public void resetHooks() {
        // Restores the default Rx schedulers a test may have swapped for a TestScheduler, so later
        // tests run on real time again.
        RxJavaHooks.reset();
    }

    private static Object channelId(String name) {
        // Ids come from the store, so request paths built from them match the ones the app sends.
        return BackendServer.store().where("channels", "name", name).get(0).get("id");
    }

    /** Baby Online, then a tap on the camera's row: the player screen the row starts. */
    private MediaFunSDkActivity openCamera(String phone, String name) throws Exception {
        enter(phone);
        PersonalAddActivity list = babyOnline();
        click(row(list.getWindow().getDecorView(), name));
        Intent next = shadowOf(list).getNextStartedActivity();
        // Fails early if the row started any other screen than the player.
        assertEquals(MediaFunSDkActivity.class.getName(), next.getComponent().getClassName());
        controller = open(MediaFunSDkActivity.class, next);
        return controller.get();
    }

    private static ActivityMediaFunsdkBinding binding(MediaFunSDkActivity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The inflated layout is the first child of android.R.id.content; its binding gives typed
        // access to the player's views.
        return DataBindingUtil.findBinding(content.getChildAt(0));
    }

    /** The big play button over the channel's picture. */
    private static View playButton(MediaFunSDkActivity activity) {
        // The second child of rlPlayer is taken as the play button.
        return binding(activity).rlPlayer.getChildAt(1);
    }

    /** Moves the Rx clock on second by second, letting the main thread take each tick. */
    private static void tick(TestScheduler clock, int seconds) throws InterruptedException {
        // Advances one second at a time and idles the main looper after each, so the main thread
        // handles each second's work before the next tick.
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Lets any work still posted after the last tick run.
        settle(300);
    }

    @Test
    public void playingACameraLogsInToItsVideoServerStartsRealPlayAndReportsTheWatch() throws Exception {
        MediaFunSDkActivity player = openCamera(DIRECTOR, "小一班教室");
        assertEquals("小一班教室", player.getTitle().toString());
        click(playButton(player));

        // Playing first fetches the channel's details.
        assertTrue(BackendServer.requests().contains("GET /uapi/monitorChannels/" + channelId("小一班教室")));
        MonitorChannel.Device server = SharedPreferencesUtil.getLoginServer().getDevice();
        // The login server stored for the video SDK comes from the channel's device in the
        // fixture.
        assertEquals("video1.camera.example:34567 viewer1", server.serverHost + ":" + server.serverPort + " " + server.serverUser);
        assertEquals("DEV0001", NodeClient.getInstance().tmp_realPlay_DevId);
        assertEquals(0, NodeClient.getInstance().tmp_realPlay_nchannel);
        // The watch is reported with a POST and lands in the store as one record.
        assertTrue(BackendServer.requests().contains("POST /uapi/channels/" + channelId("小一班教室") + "/watchUsers"));
        assertEquals(1, BackendServer.store().all("watches").size());
        // The overlay with the play button is hidden once real play starts.
        assertEquals(View.GONE, binding(player).rlPlayer.getVisibility());

        // leaving the player stops the stream and ends the watch
        controller.pause();
        settle(500);
        // Pausing the player sends the DELETE and removes the watch record.
        assertTrue(BackendServer.requests().contains("DELETE /uapi/channels/" + channelId("小一班教室") + "/watchUsers"));
        assertEquals(0, BackendServer.store().all("watches").size());
    }

    @Test
    public void aDeviceThatCannotBeReachedEndsInTheFailureMessage() throws Exception {
        MediaFunSDkActivity player = openCamera(DIRECTOR, "小一班教室");
        click(playButton(player));
        // the node library answers the real play with the device to log in to; the device does not answer
        NodeSdk.OnNodeMessage(1006, 0, 1, "DEV0001", "DEV0001", null, null);
        settle(500);
        assertEquals("ret-100哎呦，出了点小问题，重新进一下试试", toast());
        assertEquals(View.VISIBLE, binding(player).rlPlayer.getVisibility());
        // and an offline device is named as such
        NodeSdk.OnNodeMessage(1006, 5, 0, null, null, null, null);
        settle(500);
        assertEquals("监控设备不在线", toast());
    }

    @Test
    public void theChannelListSwitchesToAnotherCameraButNotToTheOneShown() throws Exception {
        MediaFunSDkActivity player = openCamera(DIRECTOR, "小一班教室");
        click(playButton(player));
        RecyclerView channels = binding(player).lyViderPlayer;
        // Row 0 is the camera already shown, so tapping it only toasts.
        click(rows(channels).getChildAt(0));
        assertEquals("当前就是小一班教室", toast());
        // Tapping row 1 fetches that camera's details, logs in on its server, plays its device and
        // ends the first watch.
        click(rows(channels).getChildAt(1));
        assertTrue(BackendServer.requests().contains("GET /uapi/monitorChannels/" + channelId("操场")));
        // the other camera is on another video server: logged in there, and the first watch ended
        assertEquals("video2.camera.example", SharedPreferencesUtil.getLoginServer().getDevice().serverHost);
        assertEquals("DEV0002", NodeClient.getInstance().tmp_realPlay_DevId);
        assertTrue(BackendServer.requests().contains("DELETE /uapi/channels/" + channelId("小一班教室") + "/watchUsers"));
    }

    @Test
    public void theSoundButtonMutesAndRestoresHalfVolume() throws Exception {
        MediaFunSDkActivity player = openCamera(DIRECTOR, "小一班教室");
        ActivityMediaFunsdkBinding b = binding(player);
        // The starting volume is not fixed, so the expectations follow it: from 0 the first tap
        // gives 50, from any other value it gives 0, and the second tap turns it back.
        int before = b.seekbar.getProgress();
        click(b.btnVoice);
        assertEquals(before == 0 ? 50 : 0, b.seekbar.getProgress());
        click(b.btnVoice);
        assertEquals(before == 0 ? 0 : 50, b.seekbar.getProgress());
    }

    @Test
    public void fullscreenTurnsTheScreenAndTenIdleMinutesEndInTheTimeOutDialog() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Timers on the computation scheduler now wait on this clock, so ten minutes pass without
        // real waiting.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        MediaFunSDkActivity player = openCamera(DIRECTOR, "小一班教室");
        // The scale button asks for landscape; Robolectric does not rotate, so the configuration
        // change is sent by hand below.
        click(binding(player).controllerScale);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        Configuration land = new Configuration(player.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(land);
        assertFalse(player.getSupportActionBar().isShowing());

        // 599 seconds is one short of ten minutes, so there is no dialog yet.
        tick(clock, 599);
        assertNull(player.getFragmentManager().findFragmentByTag("timeOutDialogFragment"));
        // a fling on the picture starts the ten idle minutes again
        ViewGroup picture = binding(player).lnViderPlayer;
        // Down, move and up over 20 ms and 590 pixels sideways make the fling that restarts the
        // idle count.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 600, 10, 0));
        // Another 599 seconds after the fling still show no dialog, so the count started again
        // from the fling.
        tick(clock, 599);
        assertNull(player.getFragmentManager().findFragmentByTag("timeOutDialogFragment"));
        // The 600th second after the fling brings the dialog.
        tick(clock, 1);
        DialogFragment timeOut = (DialogFragment) player.getFragmentManager().findFragmentByTag("timeOutDialogFragment");
        assertNotNull(timeOut);
        assertEquals(View.VISIBLE, binding(player).rlPlayer.getVisibility());
        // its second button leaves the player
        click(((ViewGroup) timeOut.getView()).getChildAt(1));
        assertTrue(player.isFinishing());
    }

    @Test
    public void aParentWithoutAVideoPackageIsSentToBuyOne() throws Exception {
        // This parent has no paid order in the fixture, so playing stops at the purchase dialog.
        MediaFunSDkActivity player = openCamera(PARENT, "小一班教室");
        click(playButton(player));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Title, message, negative button and positive button, in that order.
        assertEquals("[服务购买, 你还没有购买视频服务, 取消, 去支付]", texts(dialog.getWindow().getDecorView()).toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(PersonalHookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MyPackageFragment.class.getName(), next.getStringExtra("framgmentStr"));
        // The title is passed under the "tilte" key.
        assertEquals("移动套餐", next.getStringExtra("tilte"));
        // No video-server login was stored, because play did not get past the purchase check.
        assertNull(SharedPreferencesUtil.getLoginServer());
    }

    @Test
    public void aParentIsNotGivenTheCameraOnADayItIsClosed() throws Exception {
        // Gives user 104 a paid order, so the check this test reaches is the open weekdays.
        BackendServer.store().add("orders", Store.map("userId", 104, "setMealId", 0, "state", "paid"));
        // open all day, but only on the weekday three days from today
        openHours("小一班教室", String.valueOf((LocalDate.now().getDayOfWeek().getValue() + 2) % 7), "00:00", "23:59");
        MediaFunSDkActivity player = openCamera(PARENT, "小一班教室");
        click(playButton(player));
        assertEquals("当前通道不在开放周期", toast());
        assertEquals(View.VISIBLE, binding(player).rlPlayer.getVisibility());
        // Refused before login, so no video server was stored.
        assertNull(SharedPreferencesUtil.getLoginServer());
    }

    @Test
    public void aParentsRemainingTimeCountsDownToTheStopDialog() throws Exception {
        BackendServer.store().add("orders", Store.map("userId", 104, "setMealId", 0, "state", "paid"));
        openHours("小一班教室", EVERY_DAY, "00:00", "23:59");
        // 90 remaining, which the countdown below uses up in 90 ticks of one second.
        BackendServer.store().where("channels", "name", "小一班教室").get(0).put("remainTime", 90);
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        MediaFunSDkActivity player = openCamera(PARENT, "小一班教室");
        click(playButton(player));
        assertEquals("DEV0001", NodeClient.getInstance().tmp_realPlay_DevId);

        // After 89 seconds one is left, so there is no stop dialog yet.
        tick(clock, 89);
        assertNull(player.getFragmentManager().findFragmentByTag("stopTimeDialogFragment"));
        tick(clock, 1);
        assertNotNull(player.getFragmentManager().findFragmentByTag("stopTimeDialogFragment"));
        assertEquals(View.VISIBLE, binding(player).rlPlayer.getVisibility());
        // Reaching zero also removes the watch record.
        assertEquals(0, BackendServer.store().all("watches").size());
    }
}
