// Stand-in for the RD SDK's com.rd.vecore.models.caption.FrameInfo (one picture of a caption's frame sequence).
package com.rd.vecore.models.caption;

import android.os.Parcel;
import android.os.Parcelable;

public class FrameInfo implements Parcelable {
    public String path;
    /** ms */
    public int time;

    public FrameInfo(String path, int time) {
        this.path = path;
        this.time = time;
    }

    protected FrameInfo(Parcel in) {
        path = in.readString();
        time = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(time);
    }

    public static final Creator<FrameInfo> CREATOR = new Creator<FrameInfo>() {
        @Override
        public FrameInfo createFromParcel(Parcel in) {
            return new FrameInfo(in);
        }

        @Override
        public FrameInfo[] newArray(int size) {
            return new FrameInfo[size];
        }
    };
}
