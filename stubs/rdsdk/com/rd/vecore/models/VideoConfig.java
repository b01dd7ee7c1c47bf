// Stand-in for the RD SDK's com.rd.vecore.models.VideoConfig (export and media settings).
package com.rd.vecore.models;

import com.rd.xpk.editor.modal.ConfigResult;
import com.rd.xpk.editor.modal.MediaInfo;

public class VideoConfig {
    private int videoWidth, videoHeight;
    private float aspectRatio;
    private int frameRate = 24;
    private int bitRate = 4000 * 1000;
    private int keyFrameTime = 1;
    private boolean hwDecoder = true, hwEncoder = true;
    private boolean optimizeForNet;
    private boolean calcSquareSize;
    private int backgroundColor = 0xFF000000;
    private String videoDescription;
    private final ConfigResult audioConfiguration = new ConfigResult();

    public VideoConfig setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        return this;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** 0: from the media */
    public VideoConfig setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    /** The longest side is maxWH; the other follows the aspect ratio. */
    public VideoConfig setAspectRatio(int maxWH, float aspectRatio) {
        this.aspectRatio = aspectRatio;
        if (aspectRatio > 0) {
            if (aspectRatio >= 1) {
                setVideoSize(maxWH, Math.round(maxWH / aspectRatio));
            } else {
                setVideoSize(Math.round(maxWH * aspectRatio), maxWH);
            }
        }
        return this;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public VideoConfig setVideoFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public int getVideoFrameRate() {
        return frameRate;
    }

    public VideoConfig setVideoEncodingBitRate(int bitRate) {
        this.bitRate = bitRate;
        return this;
    }

    public int getVideoEncodingBitRate() {
        return bitRate;
    }

    public VideoConfig setKeyFrameTime(int keyFrameTime) {
        this.keyFrameTime = keyFrameTime;
        return this;
    }

    public int getKeyFrameTime() {
        return keyFrameTime;
    }

    public VideoConfig enableHWDecoder(boolean enable) {
        hwDecoder = enable;
        return this;
    }

    public VideoConfig enableHWEncoder(boolean enable) {
        hwEncoder = enable;
        return this;
    }

    public boolean isEnableHWDecoder() {
        return hwDecoder;
    }

    public boolean isEnableHWEncoder() {
        return hwEncoder;
    }

    public VideoConfig setOptimizeForNet(boolean optimize) {
        optimizeForNet = optimize;
        return this;
    }

    public boolean isCalcSquareSize() {
        return calcSquareSize;
    }

    public VideoConfig setCalcSquareSize(boolean calc) {
        calcSquareSize = calc;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public VideoConfig setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** Temporary folder of the export; null: next to the output. */
    public String getVideoDescription() {
        return videoDescription;
    }

    public MediaInfo getVideoConfiguration() {
        MediaInfo info = new MediaInfo();
        info.setVideoSize(videoWidth, videoHeight);
        info.enableHWDecoder(hwDecoder);
        info.enableHWEncoder(hwEncoder);
        return info;
    }

    public ConfigResult getAudioConfiguration() {
        return audioConfiguration;
    }
}
