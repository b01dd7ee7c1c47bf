/*
 * Class summary passed between Android components through a Parcel: id, oid, name, teacher and
 * student counts, and an apply count. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel keeps no field names. CREATOR is what the framework
 * uses to rebuild single instances and arrays.
 */
package com.garrolia.library.entries.school;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("WeakerAccess")
public class ClassListBean implements Parcelable {

    /**
     * id : 1
     * oid : 1
     * name : 高三4班
     * teacherCount : 1
     * studentCount : 1
     */

    public int id;
    public String oid;
    public String name;
    public int teacherCount;//老师人数
    public int studentCount;//学生人数
    public int applyCount;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must go at the
     * same position in both methods.
     */
    protected ClassListBean(Parcel in) {
        id = in.readInt();
        oid = in.readString();
        name = in.readString();
        teacherCount = in.readInt();
        studentCount = in.readInt();
        applyCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(oid);
        dest.writeString(name);
        dest.writeInt(teacherCount);
        dest.writeInt(studentCount);
        dest.writeInt(applyCount);
    }

    public static final Creator<ClassListBean> CREATOR = new Creator<ClassListBean>() {
        @Override
        public ClassListBean createFromParcel(Parcel in) {
            return new ClassListBean(in);
        }

        @Override
        public ClassListBean[] newArray(int size) {
            return new ClassListBean[size];
        }
    };
}
