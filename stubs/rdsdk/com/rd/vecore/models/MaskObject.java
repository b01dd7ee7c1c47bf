// Stand-in for the RD SDK's com.rd.vecore.models.MaskObject (a gray picture used as the alpha mask of a media).
package com.rd.vecore.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MaskObject implements Parcelable {
    private String mediaPath;

    public MaskObject() {
    }

    protected MaskObject(Parcel in) {
        mediaPath = in.readString();
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public MaskObject setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
        return this;
    }

    @Override
    public MaskObject clone() {
        return new MaskObject().setMediaPath(mediaPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaPath);
    }

    public static final Creator<MaskObject> CREATOR = new Creator<MaskObject>() {
        @Override
        public MaskObject createFromParcel(Parcel in) {
            return new MaskObject(in);
        }

        @Override
        public MaskObject[] newArray(int size) {
            return new MaskObject[size];
        }
    };
}
