/*
 * Holds the user fields parsed from JSON and makes them Parcelable so they can travel in an Intent
 * or Bundle. Writing goes through JsonParcel.write and reading through JsonParcel.creator, so both
 * ends of the parcel use the same helper.
 */
package com.garrolia.library.yby.util.network.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user behind a post, comment or request: {"id":108,"nickname":"…","mobile":"…","avatarUrl":"…"}.
 */
public class UserBean implements Parcelable {
    public int id;
    public String oid;
    public String nickname;
    public String mobile;
    public String avatarUrl;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(this, dest);
    }

    public static final Creator<UserBean> CREATOR = JsonParcel.creator(UserBean.class);
}
