// Stand-in for mabeijianxi.camera.model.LocalMediaConfig (small-video-record): what to compress and how.
package mabeijianxi.camera.model;

public class LocalMediaConfig {
    private final String videoPath;
    private final int captureThumbnailsTime;
    private final AutoVBRMode compressMode;
    private final int frameRate;
    private final float scale;

    private LocalMediaConfig(Buidler b) {
        videoPath = b.videoPath;
        captureThumbnailsTime = b.captureThumbnailsTime;
        compressMode = b.compressMode;
        frameRate = b.frameRate;
        scale = b.scale;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** Second of the video whose frame becomes the thumbnail. */
    public int getCaptureThumbnailsTime() {
        return captureThumbnailsTime;
    }

    public AutoVBRMode getCompressMode() {
        return compressMode;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public float getScale() {
        return scale;
    }

    public static class Buidler {
        private String videoPath;
        private int captureThumbnailsTime = 1;
        private AutoVBRMode compressMode;
        private int frameRate;
        private float scale;

        public Buidler setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            this.captureThumbnailsTime = seconds;
            return this;
        }

        /**
         * Kept only as data: this stub's LocalMediaCompress reads no compress mode, frame rate or
         * scale, while the library's re-encodes the video with them.
         */
        public Buidler doH264Compress(AutoVBRMode mode) {
            this.compressMode = mode;
            return this;
        }

        public Buidler setFramerate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Buidler setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public LocalMediaConfig build() {
            return new LocalMediaConfig(this);
        }
    }
}
