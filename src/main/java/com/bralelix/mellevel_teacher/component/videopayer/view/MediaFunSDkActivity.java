/*
 * Plays a list of monitor channels and lets the video area switch between a fixed-height portrait
 * view and full-screen landscape. jumpMediaActivity puts the list and a starting index into the
 * Intent. onCreate reads them, binds the starting channel and hands the whole list to the recycler
 * adapter the MonitorViewmodel builds. Play events arriving through EventBus are forwarded to the
 * view model, and the title follows its currentChannel. Orientation changes resize the video
 * container and restart the view model's timer with 600. onPause stops playback, onRestart
 * replays, and onDestroy stops, cancels both timers and unregisters from EventBus.
 */
package com.bralelix.mellevel_teacher.component.videopayer.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.receiver.EventBabyPlayer;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.push.utils.JEventUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.adapter.BabyPlayerAdapter;
import com.bralelix.mellevel_teacher.component.videopayer.viewmole.MonitorViewmodel;
import com.bralelix.mellevel_teacher.databinding.ActivityMediaFunsdkBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaFunSDkActivity extends BaseRxActivity {
    private ActivityMediaFunsdkBinding binding;
    private BabyPlayerAdapter babyOnlineAdapter;
    private MonitorViewmodel monitorViewmodel;
    private List<MonitorChannel> monitorChannels;
    /**
     * Index into monitorChannels of the channel shown first; it is 0 when the Intent has no
     * "position" extra.
     */
    private int position;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        //解决图标和文字颜色
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public static void jumpMediaActivity(Context context, List<MonitorChannel> list, int position) {
        Intent intent = new Intent(context, MediaFunSDkActivity.class);
        // The list object itself must implement Serializable, or this cast throws
        // ClassCastException.
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // 防止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // binding is assigned inside this call, and every later line here relies on it.
        setContentView(binding = (ActivityMediaFunsdkBinding) getDataBinding(R.layout.activity_media_funsdk));
        monitorViewmodel = new MonitorViewmodel();
        Intent mIntent = getIntent();
        // A missing "list" extra gives null here and a NullPointerException on the next use.
        monitorChannels = (List<MonitorChannel>) mIntent.getSerializableExtra("list");
        position = mIntent.getIntExtra("position", 0);
        // position must be inside the list bounds; an empty list throws IndexOutOfBoundsException.
        binding.setMonitorChannel(monitorChannels.get(position));
        setTitle(monitorChannels.get(position).getName());
        JEventUtils.CountEvent("media", this, SharedPreferencesUtil.getUid(this));
        binding.setVideoPlayerViewModle(monitorViewmodel);
        babyOnlineAdapter = monitorViewmodel.setRecycleView(binding.lyViderPlayer);
        // The adapter receives the whole channel list, not just the starting channel.
        babyOnlineAdapter.changeDataSet(false, monitorChannels);
        monitorViewmodel.setBinding(binding);
        // Registered last, so events only arrive once binding and view model are set; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventMainThread(EventMsg e) {
        // Only the "STOP_VIDEO" message acts; every other message is ignored.
        if (e.getMsg().equals("STOP_VIDEO")) {
            monitorViewmodel.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(EventBabyPlayer eventClassMsg) {
        if (monitorViewmodel != null) {
            monitorViewmodel.onPlayEvent(eventClassMsg);
            // The title follows whichever channel the view model switched to, and stays unchanged
            // while currentChannel is null.
            if (monitorViewmodel.currentChannel != null) {
                setTitle(monitorViewmodel.currentChannel.getName());
            }

        }
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();

    }


    @Override
    public void onBackPressed() {
        // Back in portrait closes the screen. In landscape it instead restores the action bar and
        // the px250 height, forces portrait and restarts the timer.
        switch (getResources().getConfiguration().orientation) {

            case Configuration.ORIENTATION_PORTRAIT://竖屏
                finish();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getSupportActionBar().show();
// 原来缩小
                int heightSp = AppHook.get().currentActivity().getResources().getDimensionPixelSize(R.dimen.px250);
                binding.rlVideo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightSp));
                AppHook.get().currentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                monitorViewmodel.cancelTimer();
                monitorViewmodel.goTimer(600);
                break;
            default:
                break;
        }


    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The timer is restarted on every configuration change, before the layout switch.
        monitorViewmodel.cancelTimer();
        monitorViewmodel.goTimer(600);
        switch (newConfig.orientation) {

            case Configuration.ORIENTATION_LANDSCAPE:
                getSupportActionBar().hide();
                // Landscape hides the action bar and lets the video fill the parent in both
                // directions.
                binding.rlVideo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                break;
            case Configuration.ORIENTATION_PORTRAIT:
// 原来缩小
                getSupportActionBar().show();
                int heightSp = AppHook.get().currentActivity().getResources().getDimensionPixelSize(R.dimen.px250);
                binding.rlVideo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightSp));
                break;
            default:
                break;

        }

        // The base class is called last, after the layout has been adjusted.
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onRestart() {
        // onRestart runs only after the activity was stopped, so a pause without a stop is not
        // followed by a replay here.
        super.onRestart();
        // Resumes the channel that play events last switched to, or the starting position if none.
        monitorViewmodel.play(monitorViewmodel.currentChannel != null ? monitorViewmodel.currentChannel : monitorChannels.get(position));
        ViewUtils.showView(binding.rlPlayer);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen loses the foreground; onRestart starts it again.
        monitorViewmodel.stopAndView();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback stops first, then both timers are cancelled, then the EventBus registration
        // from onCreate is removed.
        monitorViewmodel.stop();
        monitorViewmodel.cancelTimer1();
        monitorViewmodel.cancelTimer();
        EventBus.getDefault().unregister(this);


    }


}
