package com.bralelix.datepicker;

import java.util.Calendar;

/**
 * Gregorian calendar helpers shared by the calendars.
 */
public abstract class DPCalendar {

    public boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /** Days of the month (1-based month). */
    public int daysOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Weekday of the month's first day, 0 = Sunday. */
    public int firstWeekdayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** The label of each day of the month (index 0 = day 1). */
    public abstract String[] buildMonthL(int year, int month);
}
