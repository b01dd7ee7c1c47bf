// Stand-in for the RD VEUI SDK's com.rd.veuisdk.manager.CompressConfiguration (settings of video compression).
package com.rd.veuisdk.manager;

import android.graphics.RectF;

public class CompressConfiguration {
    public final boolean enableHWCode;
    public final int bitRate;
    public final boolean enableWatermark;
    public final RectF watermarkPosition;
    public final int videoWidth, videoHeight;
    public final String savePath;

    private CompressConfiguration(Builder b) {
        enableHWCode = b.enableHWCode;
        bitRate = b.bitRate;
        enableWatermark = b.enableWatermark;
        watermarkPosition = b.watermarkPosition;
        videoWidth = b.videoWidth;
        videoHeight = b.videoHeight;
        savePath = b.savePath;
    }

    public static class Builder {
        private boolean enableHWCode = true;
        private int bitRate = 4;
        private boolean enableWatermark;
        private RectF watermarkPosition;
        private int videoWidth, videoHeight;
        private String savePath;

        public Builder enableHWCode(boolean enable) {
            enableHWCode = enable;
            return this;
        }

        /** Mbps */
        public Builder setBitRate(double bitRate) {
            this.bitRate = (int) bitRate;
            return this;
        }

        public Builder enableWatermark(boolean enable) {
            enableWatermark = enable;
            return this;
        }

        public Builder setWatermarkPosition(RectF position) {
            watermarkPosition = position;
            return this;
        }

        public Builder setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            return this;
        }

        public Builder setSavePath(String path) {
            savePath = path;
            return this;
        }

        public CompressConfiguration get() {
            return new CompressConfiguration(this);
        }
    }
}
