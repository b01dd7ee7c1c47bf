/*
 * Record of a newly added student, linking a child and a user with a relation, a result code and a
 * creation time, and passed between components through a Parcel. The child and user are written as
 * nested Parcelables and read back with their own class loaders. Field order in writeToParcel and
 * in the Parcel constructor must match.
 */
package com.garrolia.library.entries.school;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrolia.library.yby.util.network.module.ChildBean;
import com.garrolia.library.yby.util.network.module.UserBean;

/**
 * Describe:新加的学生
 */

@SuppressWarnings("WeakerAccess")
public class NewStudentBean implements Parcelable {

    /**
     * id : 311
     * child : {"id":2,"sex":0,"height":163}
     * user : {"id":108}
     * relation : 父母
     * result : 0
     */

    public int id;
    public ChildBean child;
    public UserBean user;
    public String relation;
    public int result;
    public String creationTime;

    protected NewStudentBean(Parcel in) {
        id = in.readInt();
        // The class loader of ChildBean lets the Parcel locate that class when it rebuilds the
        // nested object; a null child that writeParcelable wrote reads back as null.
        child = in.readParcelable(ChildBean.class.getClassLoader());
        user = in.readParcelable(UserBean.class.getClassLoader());
        relation = in.readString();
        result = in.readInt();
        creationTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(child, flags);
        dest.writeParcelable(user, flags);
        dest.writeString(relation);
        dest.writeInt(result);
        dest.writeString(creationTime);
    }

    public static final Creator<NewStudentBean> CREATOR = new Creator<NewStudentBean>() {
        @Override
        public NewStudentBean createFromParcel(Parcel in) {
            return new NewStudentBean(in);
        }

        @Override
        public NewStudentBean[] newArray(int size) {
            return new NewStudentBean[size];
        }
    };

}
