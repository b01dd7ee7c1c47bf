/*
 * Holds one day to unmark as three strings, written only through setters.
 */
package com.bralelix.mellevel_teacher.component.workattendance.bean;

/**
 * A day to unmark, as sent in "date_list".
 */
public class DelChildAttendanceBean {
    /**
     * Date parts are strings here, while AttendanceBean uses Integer.
     */
    private String year;
    private String moth;
    private String day;

    public void setYear(String year) {
        this.year = year;
    }

    public void setMoth(String moth) {
        this.moth = moth;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
