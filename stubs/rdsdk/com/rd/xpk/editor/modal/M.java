// Stand-in for the RD SDK's com.rd.xpk.editor.modal.M (a media on the editor's timeline): keeps
// its times and settings in milliseconds.
package com.rd.xpk.editor.modal;

public abstract class M extends EditorMedia {
    public enum AnimationType {
        MO_ANIMATION_TYPE_STATIC, MO_ANIMATION_TYPE_MOVE
    }

    /** Same values as {@link AnimationType}. */
    public static final class Animation {
        public static final AnimationType MO_ANIMATION_TYPE_STATIC = AnimationType.MO_ANIMATION_TYPE_STATIC;
        public static final AnimationType MO_ANIMATION_TYPE_MOVE = AnimationType.MO_ANIMATION_TYPE_MOVE;
    }

    public enum Interpolation {
        LINEAR, ACCELERATE, DECELERATE, ACCELERATE_DECELERATE;

        public static Interpolation valueOf(int ordinal) {
            Interpolation[] v = values();
            return ordinal >= 0 && ordinal < v.length ? v[ordinal] : LINEAR;
        }
    }

    private static final int DEFAULT_SORT_WEIGHT = Integer.MIN_VALUE;
    private int sortWeight = DEFAULT_SORT_WEIGHT;
    protected int timelineFrom;
    protected int timelineTo;
    protected int timeStart;
    protected int timeEnd;
    protected int fadeIn;
    protected int fadeOut;
    protected float speed = 1f;
    protected int mixFactor = 100;
    protected int audioType;
    protected int audioFilterType;
    protected boolean audioMute;

    public M setTimelineRange(int from, int to) {
        timelineFrom = from;
        timelineTo = to;
        return this;
    }

    public int getTimelineFrom() {
        return timelineFrom;
    }

    public int getTimelineTo() {
        return timelineTo;
    }

    /** Trim of the source, in its own time. */
    public M setTimeRange(int start, int end) {
        timeStart = start;
        timeEnd = end;
        return this;
    }

    public int getTimeStart() {
        return timeStart;
    }

    public int getTimeEnd() {
        return timeEnd > 0 ? timeEnd : intrinsicDuration;
    }

    /** Length on the timeline: the timeline range, else the trimmed source at its speed. */
    public int getDuration() {
        if (timelineTo > timelineFrom) {
            return timelineTo - timelineFrom;
        }
        return (int) ((getTimeEnd() - timeStart) / (speed > 0 ? speed : 1f));
    }

    public void setFadeInOut(int fadeIn, int fadeOut) {
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setMixFactor(int mixFactor) {
        this.mixFactor = mixFactor;
    }

    public int getMixFactor() {
        return mixFactor;
    }

    public void setAudioType(int type) {
        audioType = type;
    }

    public void setAudioFilterType(int type) {
        audioFilterType = type;
    }

    public void setAudioMute(boolean mute) {
        audioMute = mute;
    }

    public boolean isAudioMute() {
        return audioMute;
    }

    public int getSortWeight() {
        return sortWeight;
    }

    public void setSortWeight(int weight) {
        sortWeight = weight;
    }

    public boolean isDefaultSortWeight() {
        return sortWeight == DEFAULT_SORT_WEIGHT;
    }

    public void resetSortWeight() {
        sortWeight = DEFAULT_SORT_WEIGHT;
    }
}
