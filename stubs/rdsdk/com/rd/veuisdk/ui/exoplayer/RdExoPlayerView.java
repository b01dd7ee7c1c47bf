// Stand-in for the RD VEUI SDK's com.rd.veuisdk.ui.exoplayer.RdExoPlayerView (plays a template's
// preview video from a URL; here with the platform VideoView).
package com.rd.veuisdk.ui.exoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class RdExoPlayerView extends FrameLayout {
    private final VideoView videoView;
    private String url;
    private int position;

    public RdExoPlayerView(Context context) {
        this(context, null);
    }

    public RdExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
        position = 0;
    }

    public void startPlayer() {
        if (!TextUtils.isEmpty(url)) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    public void onResume() {
        if (!TextUtils.isEmpty(url) && !videoView.isPlaying()) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    public void onPause() {
        if (videoView.isPlaying()) {
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void releasePlayers() {
        videoView.stopPlayback();
        url = null;
    }
}
