/*
 * Plays a page's video in a looping IjkVideoView driven by a TikTokController. initPlayerConfig
 * must run first to create the view and the controller. initPlayer then moves the view into the
 * page container, keeps only the thumb child, loads the thumbnail from the same url and sets the
 * source. GrowthDetailActivity calls startPlayer, onPause and releasePlayer as pages settle or
 * leave, and when the screen pauses or closes.
 */
package com.bralelix.mellevel_teacher.component.growthdiary;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.shortvideo.MixPlayerConfig;
import com.bralelix.mellevel_teacher.yby.widget.controller.TikTokController;

/**
 * 视频播放
 */
public class VideoPlayer<T> implements MixPlayerConfig<T> {
    public IjkVideoView mIjkVideoView;
    public TikTokController mTikTokController;
    public VideoViewManager mVideoViewManager;

    @Override
    public void initPlayerConfig(Context context) {
        // Shared manager instance; releasePlayer asks it to release its video player as well as
        // this view.
        mVideoViewManager = VideoViewManager.instance();
        mIjkVideoView = new IjkVideoView(context);
        //循环播放
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .setLooping()
                .build();
        mIjkVideoView.setPlayerConfig(playerConfig);
        mTikTokController = new TikTokController(context);
        mIjkVideoView.setVideoController(mTikTokController);
        mTikTokController.hideProgress();
    }

    @Override
    public void initPlayer(FrameLayout frameLayout, T args) {
        String url = (String) args;
        ViewParent parent = mIjkVideoView.getParent();
        // A view can have only one parent, so it is detached from any earlier container before
        // addView below; otherwise Android throws IllegalStateException.
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }
        frameLayout.setBackgroundColor(Color.BLACK);
        // The thumbnail is loaded from the video url itself into the controller's thumb view.
        GlideUtils.displayImage1(mTikTokController.getThumb(), url);
        // Views an earlier bind added to this container are dropped; only thumb stays.
        for (int i = frameLayout.getChildCount() - 1; i >= 0; i--) {
            if (frameLayout.getChildAt(i).getId() != R.id.thumb) frameLayout.removeViewAt(i);
        }
        frameLayout.addView(mIjkVideoView);
        mIjkVideoView.setUrl(url);
        mIjkVideoView.setScreenScale(0);
    }

    @Override
    public void onPause() {
        // Does nothing before initPlayerConfig has run; otherwise it pauses and also dismisses any
        // open progress dialog.
        if (mTikTokController != null) {
            mTikTokController.doPause();
            ProgressDialogUtils.dismissDialog();
        }
    }

    @Override
    public void releasePlayer() {
        // Both fields are null-checked, so a call made before setup does nothing.
        if (mVideoViewManager != null){
            mVideoViewManager.releaseVideoPlayer();
        }
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }
    }

    @Override
    public void startPlayer() {
        // Needs initPlayerConfig and initPlayer to have run; the activity calls it when this page
        // settles.
        mIjkVideoView.start();
    }
}
