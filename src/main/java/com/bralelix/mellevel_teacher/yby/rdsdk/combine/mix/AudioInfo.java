package com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix;

/**
 * An audio track of a slot: a recorded clip's original sound or the chosen music. The whole file is
 * used (trim 0..duration) and placed on the timeline from..to (seconds); factor is its volume (0..100).
 */
public class AudioInfo {
    private String audioPath;
    private float speed;
    private boolean original;
    private float duration;
    private float trimStart;
    private float trimEnd;
    private float timeLineFrom;
    private float timeLineTo;
    private int factor = 50;

    public AudioInfo(String audioPath, float speed, boolean original) {
        this.audioPath = audioPath;
        this.speed = speed;
        this.original = original;
        duration = ModeUtils.getDuration(audioPath);
        trimEnd = duration;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isOriginal() {
        return original;
    }

    public float getDuration() {
        return duration;
    }

    public float getTrimStart() {
        return trimStart;
    }

    public float getTrimEnd() {
        return trimEnd;
    }

    public float getTimeLineFrom() {
        return timeLineFrom;
    }

    public float getTimeLineTo() {
        return timeLineTo;
    }

    public void setTimeLine(float from, float to) {
        timeLineFrom = from;
        timeLineTo = to;
    }

    public int getFactor() {
        return factor;
    }
}
