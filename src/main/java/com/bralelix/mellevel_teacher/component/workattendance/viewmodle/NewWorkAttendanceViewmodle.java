/*
 * Builds the cells of a one-month calendar grid for display. Each call returns a new list with
 * seven weekday header cells starting at Sunday ("日"), then blank cells up to the weekday of the
 * 1st, then one cell per day. Each day cell holds its number and a label chosen by getCalender
 * through a DPCNCalendar created for that call.
 */
package com.bralelix.mellevel_teacher.component.workattendance.viewmodle;

import android.util.Log;

import com.bralelix.datepicker.DPCNCalendar;
import com.bralelix.datepicker.DPCalendar;
import com.bralelix.mellevel_teacher.component.workattendance.modle.CalendarBean;
import com.quanevik.appshelf.converter.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewWorkAttendanceViewmodle {
    private List<CalendarBean> list;
    private CalendarBean calendarBean;
    /**
     * This instance is reused across calls; onLoadData sets its year, month and day each time
     * before reading it.
     */
    private Calendar calToday = Calendar.getInstance();
    String dayLabel = "";
    private DPCalendar dpCalendar;
    private DPCNCalendar dpcManager;
    DPCNCalendar.G solarDate;
    /**
     * momth is 1-based, and the grid always has 7 header cells plus the leading blanks plus the
     * days of the month.
     */
    public List<CalendarBean> onLoadData(int year,int momth,int day){
        list = new ArrayList<>();
        calendarBean = new CalendarBean();
        calendarBean.setDateStr("日");
        list.add(calendarBean);
        calendarBean = new CalendarBean();
        calendarBean.setDateStr("一");
        list.add(calendarBean);
        calendarBean = new CalendarBean();
        calendarBean.setDateStr("二");
        list.add(calendarBean);
        calendarBean = new CalendarBean();
        calendarBean.setDateStr("三");
        list.add(calendarBean);
        calendarBean = new CalendarBean();
        calendarBean.setDateStr("四");
        list.add(calendarBean);
        calendarBean = new CalendarBean();
        calendarBean.setDateStr("五");
        list.add(calendarBean);
        calendarBean = new CalendarBean();
        calendarBean.setDateStr("六");
        list.add(calendarBean);
        calToday.set(Calendar.YEAR,year);
        calToday.set(Calendar.MONTH ,momth - 1);
        // The day is set to 1 before any field is read, so a current day such as 31 cannot push a
        // shorter target month into the next one.
        calToday.set(Calendar.DATE,1);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so this is the count of leading
        // blanks. For a month starting on Wednesday (4), it gives 3 blanks and day 1 lands under
        // "三".
        int weeks = calToday.get(Calendar.DAY_OF_WEEK)-1;
        for (int i = 0; i < weeks; i++) {
            calendarBean = new CalendarBean();
            list.add(calendarBean);
        }
        dpcManager = new DPCNCalendar();
        // getActualMaximum gives the real month length, for example 28 or 29 for February
        // depending on the year.
        for (int i = 0; i < calToday.getActualMaximum(Calendar.DATE); i++) {
            calendarBean = new CalendarBean();
            calendarBean.setDateStr(""+(i+1));
            calendarBean.setStr(getCalender(year,momth,i+1));
            list.add(calendarBean);
        }
        return list;
    }
    /**
     * Tries getFestivalL, then getFestivalG, then getSolarTerm, and the first non-empty result
     * wins. If all three are empty, it converts the date with GTL and formats that result's d with
     * lNumToStr.
     */
    private String getCalender(int year,int mon,int day){
        dayLabel = dpcManager.getFestivalL( mon,  day);
        if (TextUtils.isEmpty(dayLabel))
            dayLabel =  dpcManager.getFestivalG(mon, day);
        if (TextUtils.isEmpty(dayLabel))
            dayLabel =  dpcManager.getSolarTerm(year, mon, day);
        if (TextUtils.isEmpty(dayLabel)) {
            solarDate = new DPCNCalendar.G();
            solarDate.y =year;
            solarDate.m =mon;
            solarDate.d =day;
            dayLabel = dpcManager.lNumToStr(String.valueOf(dpcManager.GTL(solarDate).d).toCharArray());
        }
        dpcManager.buildMonthL(year,mon);
        Log.e("str",dayLabel);
        return dayLabel;
    }
}
