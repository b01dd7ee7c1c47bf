/*
 * Connects the app to the WebViewManager singleton. initWebView registers StaffPageListener,
 * StaffAPIListener and the client identity. setUserInfo copies the school, class, child and role
 * values from shared preferences. open hands a scheme and URL to SchemeManager together with the
 * stored ids. Stored values are read at call time, so calling setUserInfo again picks up later
 * changes.
 */
package com.bralelix.mellevel_teacher.kotlin.view;

import android.app.Activity;

import com.garrolia.library.utils.SharedPreferencesUtil;
import com.orhanobut.logger.Logger;
import com.mellevel.webviewlib.ClientInfo;
import com.mellevel.webviewlib.SchemeManager;
import com.mellevel.webviewlib.UserInfo;
import com.mellevel.webviewlib.WebViewManager;
import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.security.MD5Util;

public class WebViewHelp {

    public static void setUserInfo() {
        Activity context = AppHook.get().currentActivity();

        UserInfo userInfo = new UserInfo();
        userInfo.schoolName = SharedPreferencesUtil.getSchoolName(context);
        userInfo.schoolIdn = SharedPreferencesUtil.getSchoolIdn(context);
        userInfo.className = SharedPreferencesUtil.getClassName(context);
        userInfo.classIdn = SharedPreferencesUtil.getClassIdn(context);
        userInfo.childName = SharedPreferencesUtil.getChildName(context);
        userInfo.childIdn = SharedPreferencesUtil.getChildIdn(context);
        // The role is the school permission value, the same one jumpClassMge branches on.
        userInfo.role = SharedPreferencesUtil.getSchoolPermission(context);
        WebViewManager.getInstance().setUserInfo(userInfo);
    }

    public static void initWebView() {
        WebViewManager.getInstance().setPageListener(new StaffPageListener());
        WebViewManager.getInstance().setApiListener(new StaffAPIListener());
        // client info
        ClientInfo clientInfo = new ClientInfo();
        // The device id sent to the web layer is the MD5 hash of the stored UUID, not the UUID
        // itself.
        clientInfo.deviceId = MD5Util.encode(SPUtilsCommon.getUUID());
        clientInfo.versionCode = 30010500;
        clientInfo.clientRole = 1;
        clientInfo.token = SPUtilsCommon.getToken();
        WebViewManager.getInstance().setClientInfo(clientInfo);
    }

    public static void open(String sch, String urls) {
        Activity context = AppHook.get().currentActivity();
        String schoolIdn = SharedPreferencesUtil.getSchoolIdn(context);
        String classIdn = SharedPreferencesUtil.getClassIdn(context);
        String childIdn = SharedPreferencesUtil.getChildIdn(context);

        // Any exception raised while opening is logged and swallowed, so the caller gets no sign
        // of failure.
        try {
            SchemeManager.open(context, sch, urls, schoolIdn, classIdn, childIdn);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(e.getMessage());
        }
    }

}
