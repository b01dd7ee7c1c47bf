package com.talralio.model;

import com.rd.lib.utils.FileUtils;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.models.VideoConfig;

/**
 * One recorded (or imported) clip: its video and audio files, the recording speed, and its length and
 * size read from the video file. supportFastReverse: the clip can be reversed without re-encoding.
 */
public class ClipVideoInfo {
    private String videoPath;
    private String audioPath;
    private float speed;
    private boolean supportFastReverse;
    private float duration;
    private int videoWidth;
    private int videoHeight;

    public ClipVideoInfo(String videoPath, String audioPath, float speed, boolean supportFastReverse) {
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.speed = speed;
        this.supportFastReverse = supportFastReverse;
        VideoConfig config = new VideoConfig();
        duration = VirtualVideo.getMediaInfo(videoPath, config);
        videoWidth = config.getVideoWidth();
        videoHeight = config.getVideoHeight();
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isSupportFastReverse() {
        return supportFastReverse;
    }

    /** Length in seconds. */
    public float getDuration() {
        return duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** Deletes the clip's video and audio files. */
    public void deleteFiles() {
        if (videoPath != null) {
            FileUtils.deleteAll(videoPath);
        }
        if (audioPath != null) {
            FileUtils.deleteAll(audioPath);
        }
    }
}
