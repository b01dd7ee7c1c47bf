// Stand-in for the RD recorder's com.rd.recorder.params.VideoParams (encoder video settings).
package com.rd.recorder.params;

public class VideoParams {
    private int width = 640, height = 480;
    private int sourceWidth = 640, sourceHeight = 480;
    private int frameRate = 24;
    private int bitrate = 4000 * 1000;
    private int keyFrameTime = 1;

    /** Camera capture size. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Size of the encoded video. */
    public void setOutputSize(int width, int height) {
        this.sourceWidth = width;
        this.sourceHeight = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSourceWidth() {
        return sourceWidth;
    }

    public int getSourceHeight() {
        return sourceHeight;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getKeyFrameTime() {
        return keyFrameTime;
    }

    public void setKeyFrameTime(int keyFrameTime) {
        this.keyFrameTime = keyFrameTime;
    }
}
