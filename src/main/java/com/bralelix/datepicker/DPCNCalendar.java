package com.bralelix.datepicker;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * Chinese calendar: lunar dates (through ICU's ChineseCalendar), lunar and Gregorian festivals
 * and the 24 solar terms (21st-century formula).
 */
public class DPCNCalendar extends DPCalendar {

    /** A Gregorian date (1-based month). */
    public static class G {
        public int y;
        public int m;
        public int d;
    }

    /** A lunar date (1-based month); isLeap for a leap month. */
    public static class L {
        public int y;
        public int m;
        public int d;
        public boolean isLeap;
    }

    private static final String[] TERM_NAMES = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至"};
    private static final double[] TERM_C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1,
            5.52, 21.04, 5.678, 21.37, 7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438,
            7.438, 22.36, 7.18, 21.94};
    private static final String[] NUM = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** Gregorian to lunar. */
    public L GTL(G g) {
        Calendar greg = Calendar.getInstance();
        greg.clear();
        greg.set(g.y, g.m - 1, g.d, 12, 0);
        ChineseCalendar cc = new ChineseCalendar(greg.getTime());
        L l = new L();
        l.y = g.y;
        l.m = cc.get(ChineseCalendar.MONTH) + 1;
        l.d = cc.get(ChineseCalendar.DAY_OF_MONTH);
        l.isLeap = cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return l;
    }

    /** A lunar day number (as its digits) in words: 初一 ... 初十, 十一 ... 二十, 廿一 ... 三十. */
    public String lNumToStr(char[] digits) {
        int n = Integer.parseInt(new String(digits));
        if (n <= 0 || n > 30) {
            return new String(digits);
        }
        if (n <= 10) {
            return "初" + NUM[n - 1];
        }
        if (n < 20) {
            return "十" + NUM[n - 11];
        }
        if (n == 20) {
            return "二十";
        }
        if (n < 30) {
            return "廿" + NUM[n - 21];
        }
        return "三十";
    }

    /** Festival of a lunar month and day, or "". */
    public String getFestivalL(int month, int day) {
        switch (month * 100 + day) {
            case 101:
                return "春节";
            case 115:
                return "元宵";
            case 505:
                return "端午";
            case 707:
                return "七夕";
            case 715:
                return "中元";
            case 815:
                return "中秋";
            case 909:
                return "重阳";
            case 1208:
                return "腊八";
            case 1223:
                return "小年";
            default:
                return "";
        }
    }

    /** Festival of a Gregorian month and day, or "". */
    public String getFestivalG(int month, int day) {
        switch (month * 100 + day) {
            case 101:
                return "元旦";
            case 214:
                return "情人节";
            case 308:
                return "妇女节";
            case 312:
                return "植树节";
            case 401:
                return "愚人节";
            case 501:
                return "劳动节";
            case 504:
                return "青年节";
            case 601:
                return "儿童节";
            case 701:
                return "建党节";
            case 801:
                return "建军节";
            case 910:
                return "教师节";
            case 1001:
                return "国庆节";
            case 1225:
                return "圣诞节";
            default:
                return "";
        }
    }

    /** The solar term on that Gregorian day (years 2001-2099), or "". */
    public String getSolarTerm(int year, int month, int day) {
        if (year < 2001 || year > 2099) {
            return "";
        }
        int y = year % 100;
        for (int i = (month - 1) * 2; i < month * 2; i++) {
            // the terms of January and February count the leap years before this year
            int leaps = i < 4 ? (y - 1) / 4 : y / 4;
            int termDay = (int) Math.floor(y * 0.2422 + TERM_C[i]) - leaps;
            if (termDay == day) {
                return TERM_NAMES[i];
            }
        }
        return "";
    }

    /**
     * The label of each day of the month: lunar festival, Gregorian festival, solar term, or the
     * lunar day in words (the lunar month name on its first day).
     */
    @Override
    public String[] buildMonthL(int year, int month) {
        int days = daysOfMonth(year, month);
        String[] labels = new String[days];
        G g = new G();
        g.y = year;
        g.m = month;
        for (int d = 1; d <= days; d++) {
            g.d = d;
            L l = GTL(g);
            String label = l.isLeap ? "" : getFestivalL(l.m, l.d);
            if (label.isEmpty()) {
                label = getFestivalG(month, d);
            }
            if (label.isEmpty()) {
                label = getSolarTerm(year, month, d);
            }
            if (label.isEmpty()) {
                label = l.d == 1 ? (l.isLeap ? "闰" : "") + (l.m == 1 ? "正" : l.m == 11 ? "冬" : l.m == 12 ? "腊" : NUM[l.m - 1]) + "月"
                        : lNumToStr(String.valueOf(l.d).toCharArray());
            }
            labels[d - 1] = label;
        }
        return labels;
    }
}
