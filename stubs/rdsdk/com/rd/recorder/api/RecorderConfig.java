// Stand-in for the RD recorder's com.rd.recorder.api.RecorderConfig (recording settings the app sets).
package com.rd.recorder.api;

public class RecorderConfig {
    private int videoWidth = 480, videoHeight = 640;
    private int videoFrameRate = 24;
    private int videoBitrate = 4000 * 1000;
    private int keyFrameTime = 1;
    private int audioSampleRate = 44100, audioChannels = 1, audioBitrate = 64000;
    private boolean enableHW = true;
    private boolean enableFront = true;
    private boolean enableBeautify;
    private int beautifyLevel = 3;
    private boolean enableFrontMirror = true;
    private boolean enableAutoFocus = true;
    private boolean enableAutoFocusRecording;

    public RecorderConfig setVideoSize(int width, int height) {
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

    public RecorderConfig setVideoFrameRate(int frameRate) {
        videoFrameRate = frameRate;
        return this;
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    public RecorderConfig setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
        return this;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    /** @param keyFrameTime seconds between key frames; 0: every frame */
    public RecorderConfig setKeyFrameTime(int keyFrameTime) {
        this.keyFrameTime = keyFrameTime;
        return this;
    }

    public int getKeyFrameTime() {
        return keyFrameTime;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public RecorderConfig setEnableHW(boolean enable) {
        enableHW = enable;
        return this;
    }

    public boolean isEnableHW() {
        return enableHW;
    }

    public RecorderConfig setEnableFront(boolean enable) {
        enableFront = enable;
        return this;
    }

    public boolean isEnableFront() {
        return enableFront;
    }

    public RecorderConfig setEnableBeautify(boolean enable) {
        enableBeautify = enable;
        return this;
    }

    public boolean isEnableBeautify() {
        return enableBeautify;
    }

    public RecorderConfig setBeauitifyLevel(int level) {
        beautifyLevel = level;
        return this;
    }

    public int getBeauitifyLevel() {
        return beautifyLevel;
    }

    public RecorderConfig setEnableFrontMirror(boolean enable) {
        enableFrontMirror = enable;
        return this;
    }

    public boolean isEnableFrontMirror() {
        return enableFrontMirror;
    }

    public RecorderConfig setEnableAutoFocus(boolean enable) {
        enableAutoFocus = enable;
        return this;
    }

    public boolean isEnableAutoFocus() {
        return enableAutoFocus;
    }

    public RecorderConfig setEnableAutoFocusRecording(boolean enable) {
        enableAutoFocusRecording = enable;
        return this;
    }

    public boolean isEnableAutoFocusRecording() {
        return enableAutoFocusRecording;
    }
}
