/*
 * Holds one present day for a child as fields to be sent; it is filled only through setters and
 * declares no getters.
 */
package com.bralelix.mellevel_teacher.component.workattendance.bean;

/**
 * A day to mark present, as sent in "attendance_list".
 */
public class AttendanceBean {
    private String child_id;
    private Integer year;
    /**
     * Boxed Integers stay null until set, so an unset part is null rather than 0.
     */
    private Integer moth;
    private Integer day;
    private String image_id;

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setMoth(Integer moth) {
        this.moth = moth;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }
}
