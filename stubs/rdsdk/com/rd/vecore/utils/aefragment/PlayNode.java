// Stand-in for the RD SDK's com.rd.vecore.utils.aefragment.PlayNode (a media or picture placed on an AE fragment's timeline for one layer).
package com.rd.vecore.utils.aefragment;

import com.rd.vecore.models.MediaObject;

public class PlayNode {
    private final float startTime;
    private final float endTime;
    private final String refId;
    private final MediaObject mediaObject;
    private final String path;

    public PlayNode(float startTime, float endTime, String refId, MediaObject mediaObject) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.refId = refId;
        this.mediaObject = mediaObject;
        this.path = mediaObject != null ? mediaObject.getMediaPath() : null;
    }

    public PlayNode(float startTime, float endTime, String refId, String path) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.refId = refId;
        this.mediaObject = null;
        this.path = path;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }

    public String getRefId() {
        return refId;
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    public String getPath() {
        return path;
    }
}
