/*
 * Record of a handed-in work. Its server fields are private with getters only, so they are set by
 * reflection when parsed; only first and last have setters. It parcels as one JSON string through
 * JsonParcel, and Gson leaves transient fields out of that JSON.
 */
package com.garrolia.library.yby.util.network.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A work a family handed in for a task, with its comments. state 1: read by the teacher (readUser).
 * first/last only mark the item's place in the list on screen.
 */
public class JointEducationModel implements Parcelable {
    private Integer id;
    private int type;
    private int state;
    private String content;
    private String creationTime;
    private int workCount;
    private UserBean user;
    private UserBean readUser;
    private ChildBean child;
    private List<FileEntity> files;
    private List<Comments> comments;
    /**
     * Transient, so Gson neither reads nor writes it. After parcelling, first and last come back
     * false and must be set again.
     */
    private transient boolean first;
    private transient boolean last;

    public Integer getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getContent() {
        return content;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public int getWorkCount() {
        return workCount;
    }

    public UserBean getUser() {
        return user;
    }

    public UserBean getReadUser() {
        return readUser;
    }

    public ChildBean getChild() {
        return child;
    }

    public List<FileEntity> getFiles() {
        return files;
    }

    public List<Comments> getComments() {
        return comments;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Server fields, including comments and files, travel as JSON; the transient first and
        // last are dropped.
        JsonParcel.write(this, dest);
    }

    public static final Creator<JointEducationModel> CREATOR = JsonParcel.creator(JointEducationModel.class);
}
