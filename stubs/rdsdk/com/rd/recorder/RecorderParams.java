// Stand-in for the RD recorder's com.rd.recorder.RecorderParams (all recorder settings).
package com.rd.recorder;

import com.rd.recorder.api.RecorderConfig;
import com.rd.recorder.params.AudioParams;
import com.rd.recorder.params.VideoParams;

public class RecorderParams {
    private VideoParams videoParams = new VideoParams();
    private AudioParams audioParams = new AudioParams();
    private boolean enableHW = true;
    private boolean enableFront = true;
    private boolean enableBeautify;
    private boolean enableLowBeautify;
    private boolean enableFrontMirror = true;
    private boolean enableAutoFocus = true;
    private boolean enableAutoFocusRecording;

    public void applyConfig(RecorderConfig config) {
        VideoParams vp = new VideoParams();
        vp.setOutputSize(config.getVideoWidth(), config.getVideoHeight());
        vp.setSize(config.getVideoWidth(), config.getVideoHeight());
        vp.setFrameRate(config.getVideoFrameRate());
        vp.setBitrate(config.getVideoBitrate());
        vp.setKeyFrameTime(config.getKeyFrameTime());
        videoParams = vp;
        audioParams = new AudioParams(config.getAudioSampleRate(), config.getAudioChannels(), config.getAudioBitrate());
        enableHW = config.isEnableHW();
        enableFront = config.isEnableFront();
        enableBeautify = config.isEnableBeautify();
        enableFrontMirror = config.isEnableFrontMirror();
        enableAutoFocus = config.isEnableAutoFocus();
        enableAutoFocusRecording = config.isEnableAutoFocusRecording();
    }

    public VideoParams getVideoParams() {
        return videoParams;
    }

    public void setVideoParams(VideoParams videoParams) {
        this.videoParams = videoParams;
    }

    public AudioParams getAudioParams() {
        return audioParams;
    }

    public void setAudioEncodingParameters(int sampleRate, int channels, int bitrate) {
        audioParams = new AudioParams(sampleRate, channels, bitrate);
    }

    public int getKeyFrameTime() {
        return videoParams.getKeyFrameTime();
    }

    public boolean isEnableHW() {
        return enableHW;
    }

    public void setEnableHW(boolean enableHW) {
        this.enableHW = enableHW;
    }

    public boolean isEnableFront() {
        return enableFront;
    }

    public void setEnableFront(boolean enableFront) {
        this.enableFront = enableFront;
    }

    public boolean isEnableBeautify() {
        return enableBeautify;
    }

    public void setEnableBeautify(boolean enableBeautify) {
        this.enableBeautify = enableBeautify;
    }

    public boolean isEnableLowBeautify() {
        return enableLowBeautify;
    }

    public boolean isEnableFrontMirror() {
        return enableFrontMirror;
    }

    public void setEnableFrontMirror(boolean enableFrontMirror) {
        this.enableFrontMirror = enableFrontMirror;
    }

    public boolean isEnableAutoFocus() {
        return enableAutoFocus;
    }

    public void setEnableAutoFocus(boolean enableAutoFocus) {
        this.enableAutoFocus = enableAutoFocus;
    }

    public boolean isEnableAutoFocusRecording() {
        return enableAutoFocusRecording;
    }

    public void setEnableAutoFocusRecording(boolean enableAutoFocusRecording) {
        this.enableAutoFocusRecording = enableAutoFocusRecording;
    }
}
