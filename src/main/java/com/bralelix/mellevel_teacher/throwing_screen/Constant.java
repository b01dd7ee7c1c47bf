/*
 * Holds the message codes that LeLinkManager sends and UIHandler switches on, the SDK app id
 * strings, and a global casting flag.
 */
package com.bralelix.mellevel_teacher.throwing_screen;

public class Constant {
    public static final int MSG_SEARCH_RESULT = 100;
    public static final int MSG_CONNECT_FAILURE = 101;
    public static final int MSG_CONNECT_SUCCESS = 102;
    public static final int MSG_UPDATE_PROGRESS = 103;

    public static final String APPID = "YOUR_APP_ID";
    public static final String APPSECRET = "YOUR_APP_SECRET";

    public static boolean isThrowing=false;//正在投屏状态 为true

}
