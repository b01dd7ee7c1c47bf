/*
 * Holds one selectable notification recipient (a name, a check flag and optional class, school and
 * role ids) so it can be passed between Android components as a Parcelable or copied with clone.
 * The field order written by writeToParcel and read back by the Parcel constructor must stay the
 * same.
 */
package com.bralelix.mellevel_teacher.component.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TargetChild implements Parcelable, Cloneable {
    public String name;
    public boolean isChecked;
    public Integer ClassId;
    public Integer SchoolId;
    public Integer Role;


    public TargetChild() {
    }


    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each nullable Integer is
     * preceded by a presence byte, so a null ClassId is a single byte 0 with no int, while ClassId
     * 5 is byte 1 followed by int 5.
     */
    protected TargetChild(Parcel in) {
        name = in.readString();
        if (in.readByte() == 0) {
            ClassId = null;
        } else {
            ClassId = in.readInt();
        }
        if (in.readByte() == 0) {
            SchoolId = null;
        } else {
            SchoolId = in.readInt();
        }
        if (in.readByte() == 0) {
            Role = null;
        } else {
            Role = in.readInt();
        }
        // isChecked is the last byte of the record, and any nonzero value reads back as true.
        isChecked = in.readByte() != 0;
    }

    public static final Creator<TargetChild> CREATOR = new Creator<TargetChild>() {
        @Override
        public TargetChild createFromParcel(Parcel in) {
            return new TargetChild(in);
        }

        @Override
        public TargetChild[] newArray(int size) {
            return new TargetChild[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        if (ClassId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ClassId);
        }
        if (SchoolId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(SchoolId);
        }
        if (Role == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Role);
        }
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    /**
     * super.clone gives a shallow field copy, so the String and Integer fields are shared with the
     * original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (TargetChild) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

}
