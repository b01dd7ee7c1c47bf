package com.bralelix.mellevel_teacher.p7;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.videopayer.view.MediaFunSDkActivity;
import com.bralelix.mellevel_teacher.databinding.ActivityMediaFunsdkBinding;
import com.bralelix.mellevel_teacher.kotlin.view.fragment.MyPackageFragment;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 3: watching a camera (player screen, channel switch, sound, fullscreen) and the viewing limits. */
public class PlayerTest extends P7TestBase {
    private ActivityController<MediaFunSDkActivity> controller;

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    private static Object channelId(String name) {
        return BackendServer.store().where("channels", "name", name).get(0).get("id");
    }

    /** Baby Online, then a tap on the camera's row: the player screen the row starts. */
    private MediaFunSDkActivity openCamera(String phone, String name) throws Exception {
        enter(phone);
        PersonalAddActivity list = babyOnline();
        View row = findText(list.getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MediaFunSDkActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(MediaFunSDkActivity.class, next).setup();
        settle(1000);
        return controller.get();
    }

    private static ActivityMediaFunsdkBinding binding(MediaFunSDkActivity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return DataBindingUtil.findBinding(content.getChildAt(0));
    }

    /** The big play button over the channel's picture. */
    private static View playButton(MediaFunSDkActivity activity) {
        return ((ViewGroup) binding(activity).getRoot()).getChildAt(2);
    }

    /** Moves the Rx clock on second by second, letting the main thread take each tick. */
    private static void tick(TestScheduler clock, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        settle(300);
    }

    @Test
    public void playingACameraAsksForItsVideoServerThenLogsInToIt() throws Exception {
        MediaFunSDkActivity player = openCamera(DIRECTOR, "小一班教室");
        assertEquals("小一班教室", player.getTitle().toString());
        untilNodeLibrary(() -> click(playButton(player)), "MonitorViewmodel.loginServer");
        assertTrue(BackendServer.requests().contains("GET /uapi/monitorChannels/" + channelId("小一班教室")));
    }

    @Test
    public void theChannelListSwitchesToAnotherCameraButNotToTheOneShown() throws Exception {
        MediaFunSDkActivity player = openCamera(DIRECTOR, "小一班教室");
        RecyclerView channels = binding(player).lyViderPlayer;
        click(rows(channels).getChildAt(0));
        assertEquals("当前就是小一班教室", toast());
        untilNodeLibrary(() -> click(rows(channels).getChildAt(1)), "NodeClient.LoginServer");
        assertTrue(BackendServer.requests().contains("GET /uapi/monitorChannels/" + channelId("操场")));
    }

    @Test
    public void theSoundButtonMutesAndRestoresHalfVolume() throws Exception {
        MediaFunSDkActivity player = openCamera(DIRECTOR, "小一班教室");
        ActivityMediaFunsdkBinding b = binding(player);
        int before = b.seekbar.getProgress();
        click(b.btnVoice);
        assertEquals(before == 0 ? 50 : 0, b.seekbar.getProgress());
        click(b.btnVoice);
        assertEquals(before == 0 ? 0 : 50, b.seekbar.getProgress());
    }

    @Test
    public void fullscreenTurnsTheScreenAndTenIdleMinutesEndInTheTimeOutDialog() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        MediaFunSDkActivity player = openCamera(DIRECTOR, "小一班教室");
        click(binding(player).controllerScale);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        Configuration land = new Configuration(player.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(land);
        assertTrue(!player.getSupportActionBar().isShowing());

        tick(clock, 599);
        assertEquals(null, player.getFragmentManager().findFragmentByTag("timeOutDialogFragment"));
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
        MediaFunSDkActivity player = openCamera(PARENT, "小一班教室");
        click(playButton(player));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("[服务购买, 你还没有购买视频服务, 取消, 去支付]", texts(dialog.getWindow().getDecorView()).toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(PersonalHookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MyPackageFragment.class.getName(), next.getStringExtra("framgmentStr"));
        assertEquals("移动套餐", next.getStringExtra("tilte"));
    }

    @Test
    public void aParentWithAPackageGoesOnToTheVideoServer() throws Exception {
        BackendServer.store().add("orders", Store.map("userId", 104, "setMealId", 0, "state", "paid"));
        MediaFunSDkActivity player = openCamera(PARENT, "小一班教室");
        untilNodeLibrary(() -> click(playButton(player)), "MonitorViewmodel.loginServer");
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
