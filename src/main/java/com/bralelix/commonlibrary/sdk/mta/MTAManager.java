/*
 * Wraps the statistics SDK: initMTA sets its debug mode and registers activity lifecycle callbacks
 * on the application. reportProperty sends the user's school, class, child, role and user ids as
 * one custom property object. The holder class creates the single instance on the first
 * getInstance call.
 */
package com.bralelix.commonlibrary.sdk.mta;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import org.json.JSONException;
import org.json.JSONObject;

public class MTAManager {
    private static class MTAHolder {
        private static MTAManager IMPL = new MTAManager();
    }

    public static MTAManager getInstance() {
        return MTAHolder.IMPL;
    }

    private MTAManager() {
    }

    public void initMTA(Application applicationContext, boolean isDebug) {
        StatConfig.setDebugEnable(isDebug);
        StatService.registerActivityLifecycleCallbacks(applicationContext);
    }

    public void reportProperty(Context context, UserPropertyInfo propertyInfo) {
        try {
            JSONObject customProperty = new JSONObject();
            // JSONObject.put with a null value removes the key, so null ids are left out of the
            // report rather than sent as null.
            customProperty.put("schoolId", propertyInfo.schoolId);
            customProperty.put("classId", propertyInfo.classId);
            customProperty.put("childId", propertyInfo.childId);
            customProperty.put("role", propertyInfo.role);
            customProperty.put("userId", propertyInfo.userId);
            StatService.reportCustomProperty(context, customProperty);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(MTAManager.class.getSimpleName(), e.getMessage());
        }
    }
}
