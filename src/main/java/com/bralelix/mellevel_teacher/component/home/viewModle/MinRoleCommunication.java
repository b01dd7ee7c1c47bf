/*
 * Maps a role code, given as an Integer or a String, to a fixed rank number through a switch. It
 * returns -1 for any code outside the seven known ones. Both overloads share the same table, so an
 * edit to one must be copied to the other.
 */
package com.bralelix.mellevel_teacher.component.home.viewModle;

import android.text.TextUtils;

/**
 * 加载的fragment 最小角色与当前角色对比
 */

public class MinRoleCommunication {
    /**
     * The Integer is unboxed for the switch, so a null argument throws NullPointerException rather
     * than returning -1. Codes 3 and 4 share rank 97, and code 5 maps to 0. For example,
     * roleCompare(4) returns 97 and roleCompare(7) keeps the initial -1.
     */
    public static int roleCompare(Integer minRole) {
        //使用switch语句来进行比较
        int userRole = -1;
        switch (minRole) {
            case 0:
                userRole = 100;
                break;
            case 1:
                userRole = 98;
                break;
            case 2:
                userRole = 96;
                break;
            case 3:
            case 4:
                userRole = 97;
                break;
            case 5:
                userRole = 0;
                break;
            case 6:
                userRole = 99;
                break;
        }
        return userRole;
    }

    public static int roleCompare(String minRole) {
        //使用switch语句来进行比较
        if (TextUtils.isEmpty(minRole)) return -1;
        int userRole = -1;
        // The cases compare by String equality, so input such as "01" or " 1" falls to default and
        // returns -1.
        switch (minRole) {
            case "0":
                userRole = 100;
                break;
            case "6":
                userRole = 99;
                break;
            case "1":
                userRole = 98;
                break;
            case "2":
                userRole = 96;
                break;
            case "3":
            case "4":
                userRole = 97;
                break;
            case "5":
                userRole = 0;
                break;
            default:

                break;
        }
        return userRole;
    }

}
