/*
 * Plays an item's first file as a looping video in a page container. initPlayerConfig creates the
 * video view and its controller, and must run before initPlayer or startPlayer can use them.
 * initPlayer moves the video view into the new container and loads the same URL as both cover and
 * video source. startPlayer, onPause and releasePlayer then drive playback.
 */
package com.bralelix.mellevel_teacher.component.shortvideo;

import android.content.Context;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.widget.controller.TikTokController;

public class ShortVideoConfig<T> implements MixPlayerConfig<T> {

    public IjkVideoView mIjkVideoView;
    public TikTokController mTikTokController;
    public VideoViewManager mVideoViewManager;
    @Override
    public void initPlayerConfig(Context context) {
        mVideoViewManager = VideoViewManager.instance();
        mIjkVideoView = new IjkVideoView(context);

        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .setLooping()
                .build();

        mIjkVideoView.setPlayerConfig(playerConfig);

        mTikTokController = new TikTokController(context);
        mIjkVideoView.setVideoController(mTikTokController);
    }

    @Override
    public void initPlayer(FrameLayout frameLayout, T t) {

        if(!(t instanceof SectionContent)) throw new IllegalArgumentException("需要传递的参数错误，必须为SectionContent类型");
        SectionContent sc = (SectionContent) t;
        // 从之前的容器中移除播放器
        ViewParent parent = mIjkVideoView.getParent();
        // A view can have only one parent, so the player is taken out of any earlier container
        // before it is added again.
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }

        // Needs at least one file; the adapter picks this handler only when a first file exists
        // and has type 2.
        String url = sc.files.get(0).Url;

        // 封面图
        GlideUtils.displayImage1(mTikTokController.getThumb(),url);

        // Views an earlier bind added to this container are dropped; only thumb stays.
        for (int i = frameLayout.getChildCount() - 1; i >= 0; i--) {
            // Children are matched by the thumb id and removed from the end so the indexes stay
            // valid.
            if (frameLayout.getChildAt(i).getId() != R.id.thumb) frameLayout.removeViewAt(i);
        }
        frameLayout.addView(mIjkVideoView);

        //设置视频地址
        mIjkVideoView.setUrl(url);
        // 默认缩放
        mIjkVideoView.setScreenScale(0);
        // 隐藏进度
        mTikTokController.hideProgress();
    }

    @Override
    public void onPause() {
        // Does nothing before initPlayerConfig; otherwise it pauses through the controller and
        // closes any progress dialog.
        if(mTikTokController != null){
            mTikTokController.doPause();
            ProgressDialogUtils.dismissDialog();
        }
    }

    @Override
    public void releasePlayer() {
        if(mVideoViewManager != null)
        mVideoViewManager.releaseVideoPlayer();

        if(mIjkVideoView != null)
        mIjkVideoView.release();

    }

    @Override
    public void startPlayer() {
        mIjkVideoView.start();
    }
}
