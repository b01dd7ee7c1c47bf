/*
 * Tests of older video screens started directly from intents. They cover per-channel open times
 * and class binding hosted in PersonalHookActivity, and the MediaWebActivity and
 * PLMediaPlayerActivity players. liveList fetches the school's channels synchronously through the
 * old getLiveList API. That list feeds both channelSettings, which picks a channel by name and
 * swaps its page into the host with setFragmetns, and the player's "list" extra. Results are
 * checked against the backend store, through channel(), and its request log, and against toasts,
 * so each test signs in with enter first because liveList reads the school id saved for the
 * session.
 */
package com.bralelix.mellevel_teacher.monitor;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.school.view.ClassListManagerfragment;
import com.bralelix.mellevel_teacher.component.test.PLMediaPlayerActivity;
import com.bralelix.mellevel_teacher.component.videopayer.view.MediaWebActivity;
import com.bralelix.mellevel_teacher.databinding.ActivityMediaWebBinding;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old per-channel settings, class-channel binding and old players (no opener in the app). */
public class LegacyVideoTest extends MonitorTestBase {

    private static Map<String, Object> channel(String name) {
        // Returns the first stored channel with that name. A name that matches nothing throws
        // IndexOutOfBoundsException, so after a rename the lookup must use the new name.
        return BackendServer.store().where("channels", "name", name).get(0);
    }

    /** The school's channels in the old API's shape, as the old screens load them (GetLiveList). */
    private static List<PlayerListModle.ChannelListBean> liveList() {
        RequestParam param = new RequestParam();
        // The school id is read from SharedPreferences, so this only gives the right channels
        // after enter has signed in.
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(RuntimeEnvironment.getApplication()));
        param.encodeBase64(param.getParameter());
        // toBlocking().first() waits on the test thread for the single response, so the list is
        // complete when returned.
        return HttpRetrofitUtils.API().getLiveList(param).toBlocking().first().getData().getChannel_list();
    }

    /** The old class list of the video settings: PersonalHookActivity hosting ClassListManagerfragment. */
    private PersonalHookActivity classChannels() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHookActivity.class);
        intent.putExtra("framgmentStr", ClassListManagerfragment.class.getName());
        intent.putExtra("tilte", "班级视频");
        return start(PersonalHookActivity.class, intent);
    }

    /** The old settings of one channel, swapped into the hook activity (its setFragmetns). */
    private ViewGroup channelSettings(PersonalHookActivity host, String name) throws Exception {
        // A fresh list is fetched on each call. If no channel has this name, the loop ends and an
        // AssertionError names it.
        for (PlayerListModle.ChannelListBean bean : liveList()) {
            if (name.equals(bean.getChannel_name())) {
                host.setFragmetns(bean);
                settle(1000);
                // The page has no id of its own and is taken as the parent of the weekday row.
                return (ViewGroup) find(host.getWindow().getDecorView(), R.id.setting_week_row).getParent();
            }
        }
        throw new AssertionError("no channel " + name);
    }

    @Test
    public void oldChannelSettingsSaveNameWeekdaysAndSlots() throws Exception {
        enter(DIRECTOR);
        PersonalHookActivity host = classChannels();
        ViewGroup page = channelSettings(host, "小一班教室");
        List<String> texts = texts(page);
        assertTrue(texts.toString(), texts.contains("周一,周二,周三,周四,周五"));
        assertTrue(texts.toString(), texts.contains("小一班"));
        // The channel is renamed through the page's first EditText, which is why the saved record
        // is looked up below as "小一班新教室".
        first(page, EditText.class).setText("小一班新教室");
        // weekdays: untick Friday
        click(find(page, R.id.setting_week_row));
        DialogFragment week = (DialogFragment) host.getFragmentManager().findFragmentByTag("videoSelectTimeDialog");
        ListView days = rows(first(week.getView(), ListView.class));
        // The rows run Monday first, so index 4 is Friday. The row then reads Monday to Thursday,
        // and the store keeps "0,1,2,3", which shows Monday is saved as 0.
        click(first(days.getChildAt(4), CheckBox.class));
        click(find(week.getView(), R.id.setting_save));
        assertTrue(texts(page).toString(), texts(page).contains("周一,周二,周三,周四"));
        // save
        click(find(page, R.id.setting_save));

        assertTrue(BackendServer.requests().contains("POST /SetChannelOpenTime"));
        Map<String, Object> saved = channel("小一班新教室");
        assertEquals("0,1,2,3", saved.get("week"));
        // The hours were not touched, so the single slot keeps 08:00 to 17:00.
        assertEquals("[{begin=08:00, end=17:00}]", String.valueOf(saved.get("times")));
        // A successful save closes the whole host activity, not just the page.
        assertTrue(host.isFinishing());
    }

    @Test
    public void oldSettingsRefuseAChannelWithoutWeekdays() throws Exception {
        enter(DIRECTOR);
        PersonalHookActivity host = classChannels();
        ViewGroup page = channelSettings(host, "操场");
        click(find(page, R.id.setting_week_row));
        DialogFragment week = (DialogFragment) host.getFragmentManager().findFragmentByTag("videoSelectTimeDialog");
        ListView days = rows(first(week.getView(), ListView.class));
        // The list page shows 每天 for 操场, so all seven days start ticked, and one click on each of
        // the seven boxes leaves none ticked.
        for (int i = 0; i < 7; i++) {
            click(first(days.getChildAt(i), CheckBox.class));
        }
        click(find(week.getView(), R.id.setting_save));
        click(find(page, R.id.setting_save));
        assertEquals("播放的星期不能为空", toast());
        // The empty-weekday check stops the save before any SetChannelOpenTime request is sent.
        assertFalse(BackendServer.requests().contains("POST /SetChannelOpenTime"));
    }

    @Test
    public void oldChannelClassesAreSavedWithAddChannelBind() throws Exception {
        enter(DIRECTOR);
        PersonalHookActivity host = classChannels();
        ViewGroup page = channelSettings(host, "小一班教室");
        // the classes row
        click(find(page, R.id.setting_class_row));
        DialogFragment classes = (DialogFragment) host.getFragmentManager().findFragmentByTag("videoSelectClassDialog");
        // Opening the classes dialog is what loads the class list from the backend.
        assertTrue(BackendServer.requests().contains("POST /GetClassList"));
        // Saving the dialog unchanged still sends AddChannelBind and then closes the dialog.
        click(find(classes.getView(), R.id.setting_save));
        assertTrue(BackendServer.requests().contains("POST /AddChannelBind"));
        assertEquals("设置成功", toast());
        assertFalse(classes.isAdded());
    }

    @Test
    public void aClassIsGivenExactlyTheChannelsTickedForIt() throws Exception {
        enter(DIRECTOR);
        PersonalHookActivity host = classChannels();
        RecyclerView classes = rows(first(host.getWindow().getDecorView(), RecyclerView.class));
        assertEquals(texts(classes).toString(), "[小一班, 中一班]", texts(classes).toString());
        click(row(classes, "中一班"));
        DialogFragment picker = (DialogFragment) host.getFragmentManager().findFragmentByTag("videoPatchSelectClassDialog");
        assertNotNull(picker);
        // The picker lists the school's two channels, the classroom and 操场.
        assertEquals(2, first(picker.getView(), ListView.class).getAdapter().getCount());
        // "all" ticks both channels for 中一班. The batch save then adds class 12 to each channel:
        // the classroom holds [11, 12], and 操场, which had none, holds [12].
        click(find(picker.getView(), R.id.all));
        click(find(picker.getView(), R.id.setting_save));

        assertTrue(BackendServer.requests().contains("POST /SetChannelOpenClassBatch"));
        assertEquals("[11, 12]", String.valueOf(channel("小一班教室").get("classIds")));
        assertEquals("[12]", String.valueOf(channel("操场").get("classIds")));
        assertFalse(picker.isAdded());
    }

    private MediaWebActivity oldPlayer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaWebActivity.class);
        // The cast picks the Serializable overload of putExtra, and the list must really be
        // serializable when the intent is stored.
        intent.putExtra("list", (Serializable) liveList());
        // Position 0 selects the first channel the API returns, which these tests expect to be
        // 小一班教室.
        intent.putExtra("position", 0);
        return start(MediaWebActivity.class, intent);
    }

    private static ActivityMediaWebBinding binding(MediaWebActivity activity) {
        // The binding is found from the layout root under android.R.id.content, and it is null if
        // that root was not inflated through data binding.
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void theOldPlayerGetsTheLiveStreamButItsHostIsNotReachable() throws Exception {
        enter(DIRECTOR);
        MediaWebActivity player = oldPlayer();
        assertTrue(visibleTexts(player).toString(), visibleTexts(player).contains("小一班教室"));
        // the play button over the picture
        click(binding(player).rlPlayer.getChildAt(1));
        assertTrue(BackendServer.requests().contains("POST /GetLiveGrant"));
        // The grant request is made, then the stream address fails with "视频地址错误", and the player
        // area stays visible.
        assertEquals("视频地址错误", toast());
        assertEquals(View.VISIBLE, binding(player).rlPlayer.getVisibility());
    }

    @Test
    public void theOldPlayerWarnsOnMobileDataAndShowsItsOfflinePageWithoutANetwork() throws Exception {
        enter(DIRECTOR);
        // Robolectric's network is mobile data
        assertNotNull(oldPlayer().getFragmentManager().findFragmentByTag("netWorkDialogFragment"));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a second player hides rlPlayer, shows its exception layout and
        // asks for a data connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MediaWebActivity player = oldPlayer();
        assertEquals(View.VISIBLE, binding(player).lnException.getVisibility());
        assertEquals(View.GONE, binding(player).rlPlayer.getVisibility());
        assertEquals("请打开数据连接", toast());
    }

    @Test
    public void theOldPlayerSendsAParentWithoutAPackageToTheNoPermissionDialog() throws Exception {
        // The parent account has no paid order here, so play goes to the no-permission dialog and
        // not to the grant request.
        enter(PARENT);
        MediaWebActivity player = oldPlayer();
        click(binding(player).rlPlayer.getChildAt(1));
        assertNotNull(player.getFragmentManager().findFragmentByTag("dialogFragment"));
    }

    @Test
    public void theOldPlayerWithAPackageGetsTheStream() throws Exception {
        // A paid order for user 104, together with hours of 00:00 to 23:59 every day, clears the
        // package and hour checks, so the parent reaches the same address error as the director.
        BackendServer.store().add("orders", Store.map("userId", 104, "setMealId", 0, "state", "paid"));
        openHours("小一班教室", EVERY_DAY, "00:00", "23:59");
        enter(PARENT);
        MediaWebActivity player = oldPlayer();
        click(binding(player).rlPlayer.getChildAt(1));
        assertEquals("视频地址错误", toast());
    }

    @Test
    public void theOldPlayerTellsAParentThatTheChannelIsClosedAtThisHour() throws Exception {
        BackendServer.store().add("orders", Store.map("userId", 104, "setMealId", 0, "state", "paid"));
        // open every day, from an hour from now to two hours from now
        LocalTime now = LocalTime.now();
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm");
        // The window always starts one hour after the current time, so now falls outside it. For
        // example, at 10:15 the channel is open 11:15 to 12:15.
        openHours("小一班教室", EVERY_DAY, now.plusHours(1).format(hhmm), now.plusHours(2).format(hhmm));
        enter(PARENT);
        MediaWebActivity player = oldPlayer();
        click(binding(player).rlPlayer.getChildAt(1));
        assertEquals("当前通道不在开放时间段", toast());
    }

    @Test
    public void theTestPlayerTriesItsStreamWhenItsSurfaceIsReady() throws Exception {
        PLMediaPlayerActivity test = start(PLMediaPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), PLMediaPlayerActivity.class));
        SurfaceView surface = first(test.getWindow().getDecorView(), SurfaceView.class);
        // The fake surface holder never creates a surface on its own, so each registered callback
        // is called by hand to start the player.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        settle(300);
        // the test stream's host is not reachable from here: the player cannot open it and the screen keeps loading
        assertEquals(View.VISIBLE, find(test.getWindow().getDecorView(), R.id.LoadingView).getVisibility());
        assertFalse(test.isFinishing());
    }
}
