// Stand-in for the RD SDK's com.rd.xpk.editor.modal.MediaConfig (size, rotation and codecs of a media).
package com.rd.xpk.editor.modal;

public class MediaConfig {
    private static final int WIDTH = 0, HEIGHT = 1, ROTATE = 2, DURATION = 3, HAS_AUDIO = 4, BG = 5, HW_DEC = 6, HW_ENC = 7, BUF = 8;
    private final int[] configuration = new int[16];

    public int[] getConfiguration() {
        return configuration;
    }

    public void setVideoSize(int width, int height) {
        configuration[WIDTH] = width;
        configuration[HEIGHT] = height;
    }

    public int getVideoWidth() {
        return configuration[WIDTH];
    }

    public int getVideoHeight() {
        return configuration[HEIGHT];
    }

    public void setVideoRotate(int rotate) {
        configuration[ROTATE] = rotate;
    }

    public int getVideoRotate() {
        return configuration[ROTATE];
    }

    public void setDuration(int ms) {
        configuration[DURATION] = ms;
    }

    public int getDuration() {
        return configuration[DURATION];
    }

    public void setHasAudio(boolean hasAudio) {
        configuration[HAS_AUDIO] = hasAudio ? 1 : 0;
    }

    public boolean hasAudio() {
        return configuration[HAS_AUDIO] != 0;
    }

    public void setBackgroundColor(int color) {
        configuration[BG] = color;
    }

    public int getBackgroundColor() {
        return configuration[BG];
    }

    public void enableHWDecoder(boolean enable) {
        configuration[HW_DEC] = enable ? 1 : 0;
    }

    public void enableHWEncoder(boolean enable) {
        configuration[HW_ENC] = enable ? 1 : 0;
    }

    public boolean HWEncoderEnabled() {
        return configuration[HW_ENC] != 0;
    }

    public void calcMaxInputBufferSize(int size) {
        configuration[BUF] = Math.max(size, configuration[WIDTH] * configuration[HEIGHT] * 3 / 2);
    }
}
