/*
 * Shows a recorded video for review before it is used. The caller passes a video path and an
 * optional image path as intent extras. A play overlay starts playback, and a toggle decides what
 * the confirm button reports. On confirm, the activity posts a VideoMsg on the default EventBus
 * and finishes. The message carries both paths when the toggle is on, or two empty strings when it
 * is off. The back area finishes without posting anything. When no image path is given, a
 * thumbnail file is made from the video and used as the cover image.
 */
package com.bralelix.mellevel_teacher.utils.photo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cjt2325.cameralibrary.view.FullScreenVideoView;
import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频预览Activty
 */
public class VideoPreviewActivity extends BaseRxActivity {
    private FullScreenVideoView videoView;
    private ImageView mCheckBox;
    private ImageView video_play;
    private RelativeLayout pop;
    private MediaController controller;
    private String videopath;
    private String imgpagth;
    /**
     * Holds the toggle as the text "true" or "false". It starts as "true", so confirming without
     * touching the toggle sends the real paths.
     */
    private String checkState = "true";//false
    private TextView tvcancle;
    private LinearLayout back;
    private ImageView video_iv;

    @Override
    public void initTitleBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videopreview);
        Intent intent = getIntent();
        videopath = intent.getStringExtra("videopath");
        imgpagth = intent.getStringExtra("imagepath");
        pop = (RelativeLayout) findViewById(R.id.pop);
        video_play = (ImageView) findViewById(R.id.video_play);
        video_iv = (ImageView) findViewById(R.id.video_iv);
        videoView = (FullScreenVideoView) findViewById(R.id.videoview);
        back = (LinearLayout) findViewById(R.id.ln_video_back);
        // Back closes the screen without posting, so any subscriber gets no VideoMsg from this
        // path.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCheckBox = (ImageView) findViewById(R.id.mCheckBox);
        tvcancle = (TextView) findViewById(R.id.tv_cancel);

        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkState.equals("true")) {
                    EventBus.getDefault().post(new VideoMsg(videopath, imgpagth));
                } else {
                    EventBus.getDefault().post(new VideoMsg("", ""));
                }
                finish();
            }
        });

        controller = new MediaController(this);
        videoView.setMediaController(controller);
        videoView.setVideoPath(videopath);

        video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the cover overlay so the video view is visible before playback begins.
                pop.setVisibility(View.GONE);
                videoView.start();
            }
        });

        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkState.equals("true")) {
                    checkState = "false";
                    mCheckBox.setImageResource(R.drawable.no);
                } else {
                    checkState = "true";
                    mCheckBox.setImageResource(R.drawable.ok);
                }
            }
        });

        // A missing or empty image path is replaced by the path of a thumbnail made from the
        // video. getVideoThumbnail must return a file here, since its path is read at once.
        if (TextUtils.isEmpty(imgpagth)) {
            File file = PhotoUtil.getVideoThumbnail(videopath);
            imgpagth = file.getAbsolutePath();
        }
        // onCreate runs on the UI thread, so runOnUiThread runs this load straight away with
        // whichever cover path was settled above.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(VideoPreviewActivity.this).load(imgpagth).into(video_iv);
            }
        });

    }
}
