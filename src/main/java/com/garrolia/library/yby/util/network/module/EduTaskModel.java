/*
 * Task record with public fields, parcelled as one JSON string through JsonParcel. The attributes
 * JSON is kept as a raw string.
 */
package com.garrolia.library.yby.util.network.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An education task. attributes is a JSON string whose shape depends on type (e.g. Attributes with
 * the parent guides).
 */
public class EduTaskModel implements Parcelable {
    public Integer id;
    public int type;
    public String name;
    public String summary;
    public String content;
    public String attributes;
    public String creationTime;
    public String expireTime;
    public int workCount;
    public UserBean user;
    public List<FileEntity> files;
    public List<String> tags;

    public String getWorkCount() {
        // Returns the count as text, e.g. 7 gives "7"; the field itself stays an int.
        return String.valueOf(workCount);
    }

    public String getExpireTime() {
        return expireTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every non-transient field, including the nested user and the files, as one JSON
        // string.
        JsonParcel.write(this, dest);
    }

    public static final Creator<EduTaskModel> CREATOR = JsonParcel.creator(EduTaskModel.class);
}
