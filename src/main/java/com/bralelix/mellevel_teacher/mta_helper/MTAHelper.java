/*
 * Sends user properties to the analytics manager. reportProperty reads the school, class and child
 * ids, the school permission and the user id from shared preferences. Each value is parsed into an
 * int field, with 0 when it is missing. The filled UserPropertyInfo is then sent along with the
 * current activity.
 */
package com.bralelix.mellevel_teacher.mta_helper;

import android.text.TextUtils;

import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.sdk.mta.MTAManager;
import com.bralelix.commonlibrary.sdk.mta.UserPropertyInfo;
import com.quanevik.appshelf.components.AppHook;

public class MTAHelper {
    /**
     * 自定义用户属性上报
     */
    public static void reportProperty() {
        UserPropertyInfo userPropertyInfo = new UserPropertyInfo();
        String schoolIdn = SharedPreferencesUtil.getSchoolIdn(AppHook.getApp());
        // The same rule applies to every field: empty or null gives 0, and "12" gives 12. Any
        // non-numeric value throws NumberFormatException, and then nothing is reported.
        if (TextUtils.isEmpty(schoolIdn)) {
            userPropertyInfo.schoolId = 0;
        } else {
            userPropertyInfo.schoolId = Integer.valueOf(schoolIdn);
        }
        String classIdn = SharedPreferencesUtil.getClassIdn(AppHook.getApp());
        if (TextUtils.isEmpty(classIdn)) {
            userPropertyInfo.classId = 0;
        } else {
            userPropertyInfo.classId = Integer.valueOf(classIdn);
        }

        String childIdn = SharedPreferencesUtil.getChildIdn(AppHook.getApp());
        if (TextUtils.isEmpty(childIdn)) {
            userPropertyInfo.childId = 0;
        } else {
            userPropertyInfo.childId = Integer.valueOf(childIdn);
        }

        // The role is the stored school permission string parsed as an integer.
        String schoolPermission = SharedPreferencesUtil.getSchoolPermission(AppHook.getApp());
        if (TextUtils.isEmpty(schoolPermission)) {
            userPropertyInfo.role = 0;
        } else {
            userPropertyInfo.role = Integer.valueOf(schoolPermission);
        }
        // Unlike the other getters, getNId takes no context.
        String nId = SharedPreferencesUtil.getNId();
        if (TextUtils.isEmpty(nId)) {
            userPropertyInfo.userId = 0;
        } else {
            userPropertyInfo.userId = Integer.valueOf(nId);
        }
        MTAManager.getInstance().reportProperty(AppHook.get().currentActivity(), userPropertyInfo);
    }
}
