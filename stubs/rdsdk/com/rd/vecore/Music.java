// Stand-in for the RD SDK's com.rd.vecore.Music (a sound track of a virtual video; times in seconds).
package com.rd.vecore;

import com.rd.vecore.models.MusicFilterType;
import com.rd.xpk.editor.modal.AudioObject;

public class Music {
    private final String musicPath;
    private float trimStart, trimEnd;
    private float timelineStart, timelineEnd;
    private float fadeIn, fadeOut;
    private int mixFactor = 100;
    private float speed = 1f;
    private MusicFilterType musicFilter = MusicFilterType.MUSIC_FILTER_NORMAL;
    private AudioObject audioObject;
    private float intrinsicDuration = -1;

    public Music(String musicPath) {
        this.musicPath = musicPath;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public float getIntrinsicDuration() {
        if (intrinsicDuration < 0) {
            intrinsicDuration = Math.max(0, VirtualVideo.getMediaInfo(musicPath, null));
        }
        return intrinsicDuration;
    }

    public Music setTimeRange(float start, float end) {
        trimStart = start;
        trimEnd = end;
        return this;
    }

    public float getTrimStart() {
        return trimStart;
    }

    public float getTrimEnd() {
        return trimEnd;
    }

    public Music setTimelineRange(float start, float end) {
        timelineStart = start;
        timelineEnd = end;
        return this;
    }

    public float getTimelineStart() {
        return timelineStart;
    }

    public float getTimelineEnd() {
        return timelineEnd;
    }

    public Music setFadeInOut(float fadeIn, float fadeOut) {
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        return this;
    }

    public float getFadeIn() {
        return fadeIn;
    }

    public float getFadeOut() {
        return fadeOut;
    }

    public Music setMixFactor(int mixFactor) {
        this.mixFactor = mixFactor;
        if (audioObject != null) {
            audioObject.setMixFactor(mixFactor);
        }
        return this;
    }

    public int getMixFactor() {
        return mixFactor;
    }

    public Music setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public float getSpeed() {
        return speed;
    }

    public Music setMusicFilter(MusicFilterType type) {
        musicFilter = type == null ? MusicFilterType.MUSIC_FILTER_NORMAL : type;
        return this;
    }

    public MusicFilterType getMusicFilter() {
        return musicFilter;
    }

    /** The editor's object this track was turned into (null: none yet). */
    public void bindAudioObject(AudioObject audioObject) {
        this.audioObject = audioObject;
    }
}
