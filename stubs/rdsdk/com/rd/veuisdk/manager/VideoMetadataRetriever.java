// Stand-in for the RD VEUI SDK's com.rd.veuisdk.manager.VideoMetadataRetriever (reads a video's
// length and size through the engine's media reader).
package com.rd.veuisdk.manager;

import com.rd.vecore.VirtualVideo;
import com.rd.vecore.models.VideoConfig;

public class VideoMetadataRetriever {
    public static final int METADATA_KEY_VIDEO_WIDTH = 2;
    public static final int METADATA_KEY_VIDEO_HEIGHT = 3;
    /** seconds */
    public static final int METADATA_KEY_VIDEO_DURATION = 5;
    private float duration;
    private final VideoConfig config = new VideoConfig();

    public void setDataSource(String path) {
        duration = VirtualVideo.getMediaInfo(path, config);
    }

    public String extractMetadata(int key) {
        switch (key) {
            case METADATA_KEY_VIDEO_WIDTH:
                return String.valueOf(config.getVideoWidth());
            case METADATA_KEY_VIDEO_HEIGHT:
                return String.valueOf(config.getVideoHeight());
            case METADATA_KEY_VIDEO_DURATION:
                return String.valueOf(Math.max(0, duration));
            default:
                return null;
        }
    }
}
