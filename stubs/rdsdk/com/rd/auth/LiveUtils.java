// Stand-in for the RD SDK's com.rd.auth.LiveUtils (client of the vendor's live-streaming server):
// there is no such server here, so every request is refused.
package com.rd.auth;

import android.content.Context;
import android.os.Build;

import com.rd.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveUtils {
    private static JSONObject sDeviceInfo = new JSONObject();

    public static void initApp(Context context, String appKey, String appSecret) {
    }

    public static void initDeviceinfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("model", Build.MODEL);
            info.put("brand", Build.BRAND);
            info.put("sdk", Build.VERSION.SDK_INT);
        } catch (JSONException ignored) {
        }
        sDeviceInfo = info;
    }

    public static JSONObject getDeviceInfo() {
        return sDeviceInfo;
    }

    /** Answers with a refusal (code 403), never with an upload path. */
    public static void getuploadpath(AsyncHttpResponseHandler handler, String liveId) {
        handler.sendSuccess("{\"code\":403,\"msg\":\"live server not available\"}");
    }

    /** @return the remote file name; null: nothing was uploaded */
    public static String postFile(String remotePath, String localPath, String liveId) {
        return null;
    }

    public static void setLiveEnd(String liveId) {
    }

    public static void setLivePausing(String liveId) {
    }

    public static void setReconnection(String liveId) {
    }
}
