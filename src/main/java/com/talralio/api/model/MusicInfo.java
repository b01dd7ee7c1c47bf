/*
 * Holds four strings describing a piece of music and carries them across a Parcel. writeToParcel
 * and the Parcel constructor must keep the same order (path, title, author, icon url), because the
 * strings are read back by position with no keys. The copy constructor takes the other instance's
 * four references.
 */
package com.talralio.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A piece of music handed to the recorder: the audio file (local path or url) and what the UI shows
 * about it.
 */
public class MusicInfo implements Parcelable {
    private String musicPath;
    private String title;
    private String author;
    private String musicIconUrl;

    public MusicInfo(String musicPath, String title, String author, String musicIconUrl) {
        this.musicPath = musicPath;
        this.title = title;
        this.author = author;
        this.musicIconUrl = musicIconUrl;
    }

    protected MusicInfo(MusicInfo other) {
        this(other.musicPath, other.title, other.author, other.musicIconUrl);
    }

    protected MusicInfo(Parcel in) {
        // Java evaluates arguments left to right, so the four reads follow the order in which
        // writeToParcel wrote them.
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getMusicIconUrl() {
        return musicIconUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(musicPath);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(musicIconUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no contents flag is set.
        return 0;
    }

    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel in) {
            return new MusicInfo(in);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };
}
