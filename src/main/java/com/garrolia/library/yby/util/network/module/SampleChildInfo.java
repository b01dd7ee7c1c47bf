/*
 * Minimal child record that parcels as one JSON string through JsonParcel, so id and name come
 * back unchanged.
 */
package com.garrolia.library.yby.util.network.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A child of a class, id and name only.
 */
public class SampleChildInfo implements Parcelable {
    public int id;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(this, dest);
    }

    public static final Creator<SampleChildInfo> CREATOR = JsonParcel.creator(SampleChildInfo.class);
}
