/*
 * A target group with a checked flag and child targets, passed between screens as a Parcelable.
 * The parcel constructor reads the fields in the same order writeToParcel writes them: category,
 * title, checked byte, child list; changing one side without the other corrupts the data that is
 * read back.
 */
package com.bralelix.mellevel_teacher.component.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A group of notification targets (e.g. all parents of the school) with its classes as children.
 */
public class TargetModel implements Parcelable {
    public String category;
    public String title;
    public boolean isChecked;
    public List<TargetChild> childList;

    public TargetModel() {
    }

    protected TargetModel(Parcel in) {
        category = in.readString();
        title = in.readString();
        // The boolean travels as one byte, 1 for checked and 0 for not checked.
        isChecked = in.readByte() != 0;
        // A null childList, written by writeTypedList as a null list, comes back as null rather
        // than as an empty list.
        childList = in.createTypedArrayList(TargetChild.CREATOR);
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(title);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeTypedList(childList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TargetModel> CREATOR = new Creator<TargetModel>() {
        @Override
        public TargetModel createFromParcel(Parcel in) {
            return new TargetModel(in);
        }

        @Override
        public TargetModel[] newArray(int size) {
            return new TargetModel[size];
        }
    };
}
