// Stand-in for the RD SDK's com.rd.vecore.models.EffectInfo (a special effect or filter over a time range of a media).
package com.rd.vecore.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EffectInfo implements Parcelable {
    private int filterId = -1;
    private EffectType effectType;
    private float startTime, endTime;

    public EffectInfo() {
    }

    public EffectInfo(EffectType effectType) {
        this.effectType = effectType;
    }

    public EffectInfo(int filterId) {
        this.filterId = filterId;
    }

    protected EffectInfo(Parcel in) {
        filterId = in.readInt();
        int t = in.readInt();
        effectType = t < 0 ? null : EffectType.values()[t];
        startTime = in.readFloat();
        endTime = in.readFloat();
    }

    public int getFilterId() {
        return filterId;
    }

    public EffectInfo setFilterId(int filterId) {
        this.filterId = filterId;
        return this;
    }

    public EffectType getEffectType() {
        return effectType;
    }

    public EffectInfo setEffectType(EffectType effectType) {
        this.effectType = effectType;
        return this;
    }

    public EffectInfo setTimelineRange(float start, float end) {
        startTime = start;
        endTime = end;
        return this;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(filterId);
        dest.writeInt(effectType == null ? -1 : effectType.ordinal());
        dest.writeFloat(startTime);
        dest.writeFloat(endTime);
    }

    public static final Creator<EffectInfo> CREATOR = new Creator<EffectInfo>() {
        @Override
        public EffectInfo createFromParcel(Parcel in) {
            return new EffectInfo(in);
        }

        @Override
        public EffectInfo[] newArray(int size) {
            return new EffectInfo[size];
        }
    };
}
