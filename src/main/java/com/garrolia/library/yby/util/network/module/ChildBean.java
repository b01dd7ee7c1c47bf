/*
 * Child record with public fields that parcels as one JSON string through JsonParcel.
 * writeToParcel and CREATOR must stay paired.
 */
package com.garrolia.library.yby.util.network.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A child as the server sends it inside other records: {"id":2,"name":"…","sex":0,"birthday":"…"}.
 */
public class ChildBean implements Parcelable {
    public Integer id;
    public String name;
    /**
     * Primitive fields read as 0 when absent from the JSON, while the boxed id stays null.
     */
    public int sex;
    public int height;
    public String birthday;
    public String avatarUrl;
    public String schoolName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(this, dest);
    }

    public static final Creator<ChildBean> CREATOR = JsonParcel.creator(ChildBean.class);
}
