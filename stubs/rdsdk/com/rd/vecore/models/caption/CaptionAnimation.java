// Stand-in for the RD SDK's com.rd.vecore.models.caption.CaptionAnimation (in/out animation of a caption).
package com.rd.vecore.models.caption;

import android.os.Parcel;
import android.os.Parcelable;

public class CaptionAnimation implements Parcelable {
    public enum AnimationType {
        NONE, FADE, MOVE, SCALE, ROTATE
    }

    private AnimationType type = AnimationType.NONE;
    private float inDuration, outDuration;

    public CaptionAnimation(AnimationType type) {
        this.type = type;
    }

    public CaptionAnimation(CaptionAnimation other) {
        type = other.type;
        inDuration = other.inDuration;
        outDuration = other.outDuration;
    }

    protected CaptionAnimation(Parcel in) {
        type = AnimationType.values()[in.readInt()];
        inDuration = in.readFloat();
        outDuration = in.readFloat();
    }

    public AnimationType getType() {
        return type;
    }

    public CaptionAnimation setDuration(float in, float out) {
        inDuration = in;
        outDuration = out;
        return this;
    }

    public float getInDuration() {
        return inDuration;
    }

    public float getOutDuration() {
        return outDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type.ordinal());
        dest.writeFloat(inDuration);
        dest.writeFloat(outDuration);
    }

    public static final Creator<CaptionAnimation> CREATOR = new Creator<CaptionAnimation>() {
        @Override
        public CaptionAnimation createFromParcel(Parcel in) {
            return new CaptionAnimation(in);
        }

        @Override
        public CaptionAnimation[] newArray(int size) {
            return new CaptionAnimation[size];
        }
    };
}
