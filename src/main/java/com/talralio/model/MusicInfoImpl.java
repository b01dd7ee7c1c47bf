package com.talralio.model;

import com.rd.vecore.VirtualVideo;
import com.talralio.api.model.MusicInfo;

import java.io.File;

/**
 * The music of a short video with the part of it that is used (trim range, in seconds).
 */
public class MusicInfoImpl extends MusicInfo {
    private float trimStart;
    private float trimEnd;
    private int durationMs = -1;

    public MusicInfoImpl(MusicInfo musicInfo) {
        super(musicInfo);
    }

    /** A music file on this device (not a url). */
    public boolean isLocal() {
        String path = getMusicPath();
        return path != null && !path.contains("://") && new File(path).exists();
    }

    /** Length of the whole music file in milliseconds (0 if it cannot be read). */
    public int getDurationMs() {
        if (durationMs < 0) {
            durationMs = isLocal() ? (int) (VirtualVideo.getMediaInfo(getMusicPath(), null) * 1000) : 0;
        }
        return durationMs;
    }

    public float getTrimStart() {
        return trimStart;
    }

    public float getTrimEnd() {
        return trimEnd;
    }

    public void setTrimRange(float start, float end) {
        trimStart = start;
        trimEnd = end;
    }
}
