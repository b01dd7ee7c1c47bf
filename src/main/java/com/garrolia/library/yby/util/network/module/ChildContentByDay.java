package com.garrolia.library.yby.util.network.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A child's growth-diary entry of one day, with its media files.
 */
public class ChildContentByDay implements Parcelable {
    public Integer id;
    public String body;
    public String creationTime;
    public UserBean user;
    public ChildBean child;
    public List<FileEntity> files;
    public List<String> tags;

    /** A deep copy: the copy's files list can be changed without touching this one. */
    @Override
    public ChildContentByDay clone() {
        return JsonParcel.copy(this, ChildContentByDay.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(this, dest);
    }

    public static final Creator<ChildContentByDay> CREATOR = JsonParcel.creator(ChildContentByDay.class);
}
