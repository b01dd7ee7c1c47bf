/*
 * Holds one month of attendance per child. Each ChildAttlistBean pairs a child id with the days
 * that child was present, and each day is an int day of the month.
 */
package com.garrolia.library.entries.work;

import java.io.Serializable;
import java.util.List;

/**
 * The attendance of a class for one month: per child, the days it was present.
 * {"child_attlist":[{"child_id":"…","attlist":[{"day":5}]}]}
 */
public class WorkAttendaceModle implements Serializable {
    private List<ChildAttlistBean> child_attlist;

    public List<ChildAttlistBean> getChild_attlist() {
        return child_attlist;
    }

    public static class ChildAttlistBean implements Serializable {
        private String child_id;
        private List<AttlistBean> attlist;

        public String getChild_id() {
            return child_id;
        }

        public List<AttlistBean> getAttlist() {
            return attlist;
        }

        public static class AttlistBean implements Serializable {
            /**
             * For example, an attlist of {"day":5},{"day":6} means present on days 5 and 6; days
             * that are not listed are absent for that child.
             */
            private int day;

            public int getDay() {
                return day;
            }
        }
    }
}
