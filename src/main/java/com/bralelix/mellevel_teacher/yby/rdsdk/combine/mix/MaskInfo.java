/*
 * Carries a mask file path and a centre point between components as a Parcelable. The parcel
 * constructor must read the fields in the same order writeToParcel writes them: the string first,
 * then the point.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shaped ("alien") slot of a split-screen mode: the mask image and the slot's centre in 0..1
 * coordinates of the slot.
 */
public class MaskInfo implements Parcelable {
    private String maskFile;
    private PointF center;

    public MaskInfo(String maskFile, PointF center) {
        this.maskFile = maskFile;
        this.center = center;
    }

    /**
     * Used by CREATOR. Reading with PointF's class loader matches the writeParcelable call in
     * writeToParcel.
     */
    protected MaskInfo(Parcel in) {
        maskFile = in.readString();
        center = in.readParcelable(PointF.class.getClassLoader());
    }

    public String getMaskFile() {
        return maskFile;
    }

    public PointF getCenter() {
        return center;
    }

    @Override
    public String toString() {
        return "MaskInfo{" + maskFile + ", " + center + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(maskFile);
        dest.writeParcelable(center, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this field to rebuild single instances and typed arrays from a parcel.
     */
    public static final Creator<MaskInfo> CREATOR = new Creator<MaskInfo>() {
        @Override
        public MaskInfo createFromParcel(Parcel in) {
            return new MaskInfo(in);
        }

        @Override
        public MaskInfo[] newArray(int size) {
            return new MaskInfo[size];
        }
    };
}
