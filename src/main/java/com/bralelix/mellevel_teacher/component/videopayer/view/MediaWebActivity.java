/*
 * Full-screen player screen for a list of live channels. jumpMediaActivity packs the list and a
 * start index into the intent. onCreate binds the chosen channel, hands the view and the list to a
 * MediaPlayerWebViewModle, shows every channel in the side list and sets up pinch scaling on the
 * video view. Pause and destroy stop the view model's timers and release the player.
 */
package com.bralelix.mellevel_teacher.component.videopayer.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ScaleGestureDetector;

import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.Gesture.GestureListener;
import com.bralelix.mellevel_teacher.component.baby.adapter.BabyPlayerAdapter;
import com.bralelix.mellevel_teacher.component.videopayer.viewmole.MediaPlayerWebViewModle;
import com.bralelix.mellevel_teacher.databinding.ActivityMediaWebBinding;
import com.quanevik.appshelf.components.AppHook;

import java.io.Serializable;
import java.util.List;

/**
 * 播放直播
 */
public class MediaWebActivity extends BaseRxActivity {

    private MediaPlayerWebViewModle videoPlayerViewModle;
    private ActivityMediaWebBinding binding;
    private List<PlayerListModle.ChannelListBean> schoolList;
    private boolean isFullScreen = false;
    private int screenWidth;
    private int screenHeight;
    private ScaleGestureDetector mScaleGestureDetector = null;
    private BabyPlayerAdapter babyOnlineAdapter;

    @Override
    public void initTitleBar() {

    }

    /**
     * The list must be Serializable at runtime; otherwise the cast throws ClassCastException.
     */
    public static void jumpMediaActivity(Context context, List<PlayerListModle.ChannelListBean> list, int position) {
        Intent intent = new Intent(context, MediaWebActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        binding = (ActivityMediaWebBinding) getDataBinding(R.layout.activity_media_web);
        setContentView(binding);
        videoPlayerViewModle = new MediaPlayerWebViewModle();
        videoPlayerViewModle.setDatabinding(binding);
        Intent mIntent = getIntent();
        schoolList = (List<PlayerListModle.ChannelListBean>) mIntent.getSerializableExtra("list");
        // Defaults to 0 when the extra is absent; a position outside the list makes get throw.
        int position = mIntent.getIntExtra("position", 0);
        binding.setChannelListBean(schoolList.get(position));
        binding.setVideoPlayerViewModle(videoPlayerViewModle);
        babyOnlineAdapter = videoPlayerViewModle.setRecycleView(binding.lyViderPlayer);
        // The raw List cast lets the channel list pass into the adapter's generic data set.
        babyOnlineAdapter.changeDataSet(false, (List) schoolList);
        mScaleGestureDetector = new ScaleGestureDetector(this, new GestureListener(binding.viderPlayer));
        // 获得屏幕宽  高 像素
        DisplayMetrics dm = AppHook.get().currentActivity().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        Log.e("Display", binding.viderPlayer.getDisplayAspectRatio() + "=Display");
        binding.viderPlayer.setDisplayAspectRatio(3);
    }

    /**
     * Without a super call the back key does nothing, so the screen has to be left some other way.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        // Playback is torn down on every pause, and onRestart adds nothing to start it again.
        super.onPause();
        videoPlayerViewModle.cancelTimer();
        videoPlayerViewModle.releaseMediaPlayer();
        videoPlayerViewModle.doCleanUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike onPause this also cancels the second timer and releases the video view's surface
        // texture.
        videoPlayerViewModle.cancelTimer();
        videoPlayerViewModle.cancelTimer1();
        videoPlayerViewModle.releaseMediaPlayer();
        binding.viderPlayer.releaseSurfactexture();
        videoPlayerViewModle.doCleanUp();

    }
}
