/*
 * Fills ${schoolId}, ${classId} and ${childId} placeholders in a link with ids stored in
 * SharedPreferencesUtil, read through the current activity. replaceAll applies all three in turn,
 * and a link without placeholders comes back unchanged.
 */
package com.bralelix.mellevel_teacher.utils;

import com.garrolia.library.utils.SharedPreferencesUtil;
import com.quanevik.appshelf.components.AppHook;

public class SchemeRegexUtils {
    public static String replaceAll(String url){
        url = replaceSchoolId(url);
        url = replaceClassId(url);
        url = replaceChildId(url);
        return url;
    }
    public static String replaceSchoolId(String url){
        // Escaped so that $, { and } match literally. A stored school id 17 turns s=${schoolId}
        // into s=17, and every occurrence is replaced.
        String rex = "\\$\\{" + "schoolId" + "\\}";
        url = url.replaceAll(rex, SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity()));
        return url;
    }
    public static String replaceClassId(String url){
        String rex = "\\$\\{" + "classId" + "\\}";
        url = url.replaceAll(rex, SharedPreferencesUtil.getClassIdn(AppHook.get().currentActivity()));
        return url;
    }
    public static String replaceChildId(String url){
        String rex = "\\$\\{" + "childId" + "\\}";
        url = url.replaceAll(rex, SharedPreferencesUtil.getChildIdn(AppHook.get().currentActivity()));
        return url;
    }
}
