package com.bralelix.mellevel_teacher.utils.photo;

/**
 * EventBus message of the video preview: the chosen video and its thumbnail (both empty when the
 * user did not keep the video).
 */
public class VideoMsg {
    private final String videoPath;
    private final String imagePath;

    public VideoMsg(String videoPath, String imagePath) {
        this.videoPath = videoPath;
        this.imagePath = imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
