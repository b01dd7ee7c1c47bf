/*
 * Holds a guide page's title and image reference and can be passed through a Parcel. writeToParcel
 * and the Parcel constructor write and read the two strings in the same order. CREATOR rebuilds
 * instances from that order.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parent-guide page being edited: its text and the local path (or url) of its picture.
 */
public class GuideData implements Parcelable {
    private String title;
    private String imageUrl;

    public GuideData(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    protected GuideData(Parcel in) {
        // Must read in the same order writeToParcel writes; swapping the two lines would swap
        // title and imageUrl.
        title = in.readString();
        imageUrl = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imageUrl);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild objects and arrays.
     */
    public static final Creator<GuideData> CREATOR = new Creator<GuideData>() {
        @Override
        public GuideData createFromParcel(Parcel in) {
            return new GuideData(in);
        }

        @Override
        public GuideData[] newArray(int size) {
            return new GuideData[size];
        }
    };
}
