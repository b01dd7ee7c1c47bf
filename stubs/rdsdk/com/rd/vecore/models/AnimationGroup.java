// Stand-in for the RD SDK's com.rd.vecore.models.AnimationGroup (a run of key frames of a media, with its time range and trim).
package com.rd.vecore.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AnimationGroup implements Parcelable {
    private List<AnimationObject> animationObjectList = new ArrayList<>();
    private float lineFrom, lineTo;
    private float trimStart, trimEnd;
    private boolean audioMute;

    public AnimationGroup(List<AnimationObject> list) {
        if (list != null) {
            animationObjectList.addAll(list);
        }
    }

    protected AnimationGroup(Parcel in) {
        animationObjectList = in.createTypedArrayList(AnimationObject.CREATOR);
        lineFrom = in.readFloat();
        lineTo = in.readFloat();
        trimStart = in.readFloat();
        trimEnd = in.readFloat();
        audioMute = in.readInt() != 0;
    }

    public List<AnimationObject> getAnimationObjectList() {
        return animationObjectList;
    }

    public boolean isValid() {
        return animationObjectList != null && !animationObjectList.isEmpty();
    }

    public AnimationGroup setTimelineRange(float from, float to) {
        lineFrom = from;
        lineTo = to;
        return this;
    }

    public float getLineFrom() {
        return lineFrom;
    }

    public float getLineTo() {
        return lineTo;
    }

    public float getLineDuration() {
        return lineTo - lineFrom;
    }

    public AnimationGroup setTimeRange(float start, float end) {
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

    public boolean isAudioMute() {
        return audioMute;
    }

    public AnimationGroup setAudioMute(boolean mute) {
        audioMute = mute;
        return this;
    }

    @Override
    public AnimationGroup clone() {
        AnimationGroup g = new AnimationGroup(animationObjectList);
        g.lineFrom = lineFrom;
        g.lineTo = lineTo;
        g.trimStart = trimStart;
        g.trimEnd = trimEnd;
        g.audioMute = audioMute;
        return g;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(animationObjectList);
        dest.writeFloat(lineFrom);
        dest.writeFloat(lineTo);
        dest.writeFloat(trimStart);
        dest.writeFloat(trimEnd);
        dest.writeInt(audioMute ? 1 : 0);
    }

    public static final Creator<AnimationGroup> CREATOR = new Creator<AnimationGroup>() {
        @Override
        public AnimationGroup createFromParcel(Parcel in) {
            return new AnimationGroup(in);
        }

        @Override
        public AnimationGroup[] newArray(int size) {
            return new AnimationGroup[size];
        }
    };
}
