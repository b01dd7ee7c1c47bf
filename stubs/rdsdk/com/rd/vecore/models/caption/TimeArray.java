// Stand-in for the RD SDK's com.rd.vecore.models.caption.TimeArray (a time range of a caption's frame sequence).
package com.rd.vecore.models.caption;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeArray implements Parcelable {
    public int begin;
    public int end;

    public TimeArray(int begin, int end) {
        this.begin = begin;
        this.end = end;
    }

    protected TimeArray(Parcel in) {
        begin = in.readInt();
        end = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(begin);
        dest.writeInt(end);
    }

    public static final Creator<TimeArray> CREATOR = new Creator<TimeArray>() {
        @Override
        public TimeArray createFromParcel(Parcel in) {
            return new TimeArray(in);
        }

        @Override
        public TimeArray[] newArray(int size) {
            return new TimeArray[size];
        }
    };
}
