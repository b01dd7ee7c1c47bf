/*
 * Plays a single video URL full screen. launch passes the URL in the intent, initComponents builds
 * a looping IjkVideoView driven by a TikTokController, and onCreate styles the toolbar and status
 * bar black before calling startPlay. startPlay places the player in the layout's container, loads
 * the controller's thumbnail from the same URL and starts playback. onPause pauses through the
 * controller, and onDestroy releases both the manager's player and this view.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.utils.GlideUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EduItemPlayerDetailBinding;
import com.bralelix.mellevel_teacher.yby.widget.controller.TikTokController;
import com.quanevik.appshelf.components.AppHook;

public class EduPlayerDetailActivity extends BaseRxActivity {

    EduItemPlayerDetailBinding binding;

    //DkPlayer
    private VideoViewManager mVideoViewManager;
    private IjkVideoView mIjkVideoView;
    private TikTokController mTikTokController;

    private String url;

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, EduPlayerDetailActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding = (EduItemPlayerDetailBinding) getDataBinding(R.layout.edu_item_player_detail));
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_white);
        final Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.BLACK);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init();
        url = getIntent().getStringExtra("url");
        startPlay(url);
    }

    @Override
    public void initComponents() {
        super.initComponents();
        mVideoViewManager = VideoViewManager.instance();
        mIjkVideoView = new IjkVideoView(this);
        // Looping makes the clip restart on its own when it reaches the end.
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .setLooping()
                .build();
        mIjkVideoView.setPlayerConfig(playerConfig);
        mTikTokController = new TikTokController(this);
        mIjkVideoView.setVideoController(mTikTokController);
    }

    @Override
    public void onPause() {
        super.onPause();
        mTikTokController.doPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player held by the manager first, then this activity's own view; each is
        // skipped if it was never created.
        if (mVideoViewManager != null) {
            mVideoViewManager.releaseVideoPlayer();
        }
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }
    }

    private void startPlay(String url) {
        FrameLayout container = (FrameLayout) binding.getRoot().findViewById(R.id.container);
        // detach the player from any previous container before re-adding it
        ViewParent parent = mIjkVideoView.getParent();
        if (parent != null) {
            if (parent instanceof FrameLayout)
                ((FrameLayout) parent).removeView(mIjkVideoView);
        }
        // The video URL itself is passed as the thumbnail image source.
        GlideUtils.displayImage1(mTikTokController.getThumb(), url);
        // addView throws if the view still has a parent, which is why the detach step has to come
        // before it.
        container.addView(mIjkVideoView);
        mIjkVideoView.setUrl(url);
        mIjkVideoView.setScreenScale(0);
        mIjkVideoView.start();
    }

}
