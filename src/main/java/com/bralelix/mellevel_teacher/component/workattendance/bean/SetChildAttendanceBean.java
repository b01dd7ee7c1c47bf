/*
 * Carries one child's attendance context, ids and a date, between the attendance screens; being
 * Serializable, it can be put into an Intent or Bundle. Only visible notifies observers when it
 * changes.
 */
package com.bralelix.mellevel_teacher.component.workattendance.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.garrolia.library.BR;

import java.io.Serializable;

/**
 * What the attendance screens work on: school, class, child, the shown year/month/day, whether the
 * edit controls are visible and whether the row is selected.
 */
public class SetChildAttendanceBean extends BaseObservable implements Serializable {
    private String school_id;
    private String class_id;
    private String child_id;
    private String image_id;
    /**
     * The ints default to 0 until set, so an unset year, month or day reads as 0.
     */
    private int year;
    private int moth;
    private int day;
    private boolean visible;
    private boolean select;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getChild_id() {
        return child_id;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMoth() {
        return moth;
    }

    public void setMoth(int moth) {
        this.moth = moth;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(BR.visible);
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select and the other plain setters raise no change event, so a bound view showing them
     * refreshes only when the binding is rebound for another reason.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
