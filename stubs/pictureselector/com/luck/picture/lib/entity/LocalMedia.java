// Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector 2.x): one picked file (path, mime type, duration in ms).
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Only path, mime type and duration; the library's class also carries compressed and cropped
 * paths, size and more.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String pictureType;
    private long duration;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The mime type, e.g. "image/jpeg" or "video/mp4". */
    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "LocalMedia{path='" + path + "', pictureType='" + pictureType + "', duration=" + duration + "}";
    }
}
