package com.garrolia.library.yby.util.network.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A media file attached to a post or task. Type: 0 video, 1 audio, 2 image. Size in bytes, Duration
 * in seconds; jobId names the transcoding job of an uploaded video.
 */
public class FileEntity implements Parcelable, Serializable {
    public int Type;
    public String Name;
    public String Mime;
    public int Size;
    public String Url;
    public int Duration;
    public String jobId;

    public int getType() {
        return Type;
    }

    public String getUrl() {
        return Url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(this, dest);
    }

    public static final Creator<FileEntity> CREATOR = JsonParcel.creator(FileEntity.class);
}
