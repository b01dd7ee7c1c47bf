package com.garrolia.library.yby.util.network.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A media file attached to a post or task. Type is the media kind the screens switch on (posts: 0
 * video, 2 picture; task works: 2 video). Size in bytes, Duration in seconds; jobId names the
 * transcoding job of an uploaded video. The app writes the capitalised keys; lower-case ones are
 * read too.
 */
public class FileEntity implements Parcelable, Serializable {
    @SerializedName(value = "Type", alternate = "type")
    public int Type;
    @SerializedName(value = "Name", alternate = "name")
    public String Name;
    @SerializedName(value = "Mime", alternate = "mime")
    public String Mime;
    @SerializedName(value = "Size", alternate = "size")
    public int Size;
    @SerializedName(value = "Url", alternate = "url")
    public String Url;
    @SerializedName(value = "Duration", alternate = "duration")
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
