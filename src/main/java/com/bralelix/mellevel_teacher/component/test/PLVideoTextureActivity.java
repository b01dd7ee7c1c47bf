/*
 * Builds a black full-screen layout around a CustomVideoView and plays the video whose id comes in
 * the intent's "imageListBean" extra. Playback follows the activity lifecycle: the position is
 * saved and playback paused in onPause, restored and restarted in onResume, and stopped in
 * onDestroy.
 */
package com.bralelix.mellevel_teacher.component.test;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;

import com.garrolia.library.api.BabyService;
import com.garrolia.library.entries.wonderful.WonderfulEntry;
import com.bralelix.mellevel_teacher.view.CustomVideoView;

/**
 * Plays the video of a class-circle post (extra "imageListBean") full screen, with the standard
 * play/pause/seek controls.
 */
public class PLVideoTextureActivity extends VideoPlayerBaseActivity {
    private CustomVideoView videoView;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new CustomVideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(root);

        WonderfulEntry.SquareInfoListBean.ImageListBean bean =
                (WonderfulEntry.SquareInfoListBean.ImageListBean) getIntent().getSerializableExtra("imageListBean");
        // A missing bean or an empty video id ends the screen with a toast before any source is
        // set.
        if (bean == null || bean.getVideo_id() == null || bean.getVideo_id().isEmpty()) {
            Toast.makeText(this, "视频不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        // The video id becomes the file server's GetFile address, the same form the image viewer
        // builds for file ids.
        videoView.setVideoURI(Uri.parse(BabyService.file_url + "GetFile?file_id=" + bean.getVideo_id()));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // Saved before pausing so that onResume can seek back to the same point.
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Position 0 means nothing to restore, as on the first resume right after onCreate, where
        // start() has already been called.
        if (videoView != null && position > 0) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Playback is stopped here so the player is released along with the activity.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
