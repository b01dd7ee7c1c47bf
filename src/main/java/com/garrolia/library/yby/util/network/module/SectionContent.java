/*
 * Post record used as a single-type list item and parcelled as one JSON string through JsonParcel.
 */
package com.garrolia.library.yby.util.network.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.util.List;

/**
 * A post (video or photos) of a section. flags bit 1: comments closed; sectionFlags bit 2: pinned.
 */
public class SectionContent implements ViewTypeItem, Parcelable {
    public Integer id;
    public String summary;
    public String body;
    public String creationTime;
    public UserBean user;
    public ChildBean child;
    public List<FileEntity> files;
    public List<String> tags;
    /**
     * Boxed counters stay null when the JSON lacks them, so check them before unboxing; flags is
     * an int and defaults to 0.
     */
    public Integer likeCount;
    public Integer commentCount;
    public Integer pvCount;
    public boolean selfLiked;
    public int flags;
    public Integer sectionFlags;

    @Override
    public int getItemType() {
        // Every post uses view type 0.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(this, dest);
    }

    public static final Creator<SectionContent> CREATOR = JsonParcel.creator(SectionContent.class);
}
