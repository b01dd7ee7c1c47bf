/*
 * Static licensing gate for SDK features. init records the app key and secret, signs a
 * time-stamped parameter string, and passes it to native checkAppkey. The enable* methods send a
 * per-feature code through checkEnable to native enableItem; when the result is not AUTH_OK they
 * rerun init with the stored arguments and still return the original result. Other members handle
 * an export-permission flag and a last-live-id kept in the "data" SharedPreferences. init must run
 * first, because checks made before a successful init return AUTH_EXPIRED.
 */
package com.rd.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.rd.net.SHA1;

import org.json.JSONException;
import org.json.JSONObject;

public final class RdAuth {

    /**
     * Result codes returned by the enable* methods. checkEnable also returns AUTH_EXPIRED when
     * init has not succeeded.
     */
    public static final int AUTH_OK = 0;
    public static final int AUTH_EXPIRED = 1;
    public static final int AUTH_NONACTIVATED = -1;
    public static final String AUTH_NONACTIVATED_STR = "This feature is not yet available!";
    public static final String AUTH_EXPIRED_STR = "This feature has expired, please contact us!";

    /**
     * Set to true only when init gets a context, a key and a secret; checkEnable refuses every
     * feature while it is false.
     */
    private static boolean initialized = false;
    @SuppressLint("StaticFieldLeak")
    private static Context appContext = null;
    private static String appKey;
    private static String appSecret;
    private static String extra;

    /**
     * Arguments are passed in this order: context, key, secret cut to 32 chars (sent as appid),
     * signed parameter string, secret key (saved or given), and extra.
     */
    private static native void checkAppkey(Context context, String appkey, String appid, String statData, String secretKey, String extra);

    private static native void checkExport(Context context, String statData);

    private static native int enableItem(int value);

    private static native void getLiveRtmp(String userid);

    public static native boolean inited();

    public static void init(Context context, String appkey, String appSecret) {
        init(context, appkey, appSecret, null);
    }

    public static void init(Context context, String appkey, String appSecret, String extra) {
        if (context == null) {
            Log.e("RdAuth", "context invalid.");
            initialized = false;
            return;
        }
        // The application context is stored instead of the caller's context, so the static field
        // does not hold an Activity alive; this is why the lint warning is suppressed.
        appContext = context.getApplicationContext();
        if (!TextUtils.isEmpty(appkey) && !TextUtils.isEmpty(appSecret)) {
            initialized = true;
            RdAuth.appKey = appkey;
            RdAuth.appSecret = appSecret;
            RdAuth.extra = extra;

            // A secret saved earlier under "appSecret" wins as the secret key sent to native. The
            // value just passed in is used only when nothing is saved, in which case the lookup
            // returns an empty string.
            String appid = getSavedAppSecret();
            if (TextUtils.isEmpty(appid)) {
                appid = appSecret;
                RdAuth.appSecret = appSecret;
            }

            String appSecretUser;
            // A 40-char secret becomes its first 32 chars; shorter secrets are used unchanged.
            // checkExport applies the same cut.
            if (appSecret.length() > 32) {
                appSecretUser = appSecret.substring(0, 32);
            } else {
                appSecretUser = appSecret;
            }

            String statData = buildAuthParam(appkey, appSecretUser);
            checkAppkey(appContext, appkey, appSecretUser, statData, appid, extra);
        } else {
            Log.e("RdAuth", "AppKey or AppSecret invalid.");
            // Native checkAppkey is still called, with every argument null, and initialized is
            // cleared, so later feature checks fail.
            checkAppkey(null, null, null, null, null, null);
            initialized = false;
            return;
        }
    }

    /**
     * Replays the last arguments. appSecret may since have been replaced through saveData.
     */
    private static void reinit() {
        init(appContext, appKey, appSecret, extra);
    }

    /**
     * The signature is the SHA-1 of secret + nonce + whole-second timestamp. The result looks like
     * Appkey:<key>_Nonce:<nonce>_Timestamp:<seconds>_Signature:<sha1>.
     */
    private static String buildAuthParam(String appkey, String appSecret) {
        String Nonce = "1234566";
        String Timestamp = Long.toString(System.currentTimeMillis() / 1000L);
        String signSource = appSecret + Nonce + Timestamp;
        String Signature = SHA1.toSHA1(signSource);
        String authParam = "Appkey:" + appkey + "_Nonce:" + Nonce + "_Timestamp:" + Timestamp + "_Signature:" + Signature;
        return authParam;
    }

    private static void saveData(String id) {
        // The in-memory secret is replaced as well, so a later reinit or checkExport signs with
        // the new value.
        appSecret = id;
        SharedPreferences preferences = appContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = preferences.edit();
        editor.putString("appSecret", id);
        editor.apply();
    }

    private static String getSavedAppSecret() {
        return appContext.getSharedPreferences("data", Context.MODE_PRIVATE).getString("appSecret", "");
    }

    private static String getLastLiveId() {
        return appContext.getSharedPreferences("data", Context.MODE_PRIVATE).getString("lastLiveId", "");
    }

    private static void setLastLiveId(String id) {
        // Unlike getLastLiveId and getSavedAppSecret, this guards against a missing context, so it
        // does nothing before init.
        if (appContext != null) {
            SharedPreferences preferences = appContext.getSharedPreferences("data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("lastLiveId", id);
            editor.apply();
        }
    }

    private static boolean exportEnabled = true;
    private static String exportFailedMessage = null;
    public static void checkExport() {
        // Both flags are reset before the check, and the native call runs only when init data is
        // present and the key has no "-". When it does not run, export stays enabled.
        exportEnabled = true;
        exportFailedMessage = null;
        if (appContext != null && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret) && !appKey.contains("-")) {
            String appSecretUser;
            if (appSecret.length() > 32) {
                appSecretUser = appSecret.substring(0, 32);
            } else {
                appSecretUser = appSecret;
            }
            String statData = buildAuthParam(appKey, appSecretUser);
            checkExport(appContext, statData);
        }
    }
    private static void getExportJson(String data) {
        // Missing "code" counts as 200. Only 2002 turns export off and records a message, "==2002"
        // when none is given. Other codes are only logged, and empty or malformed data leaves
        // export enabled.
        exportEnabled = true;
        if(!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if(jsonObject != null) {
                    int code = jsonObject.optInt("code", 200);
                    if(code == 2002) {
                        exportEnabled = false;
                        exportFailedMessage = jsonObject.optString("message", "==2002");
                    } else if(code != 200) {
                        Log.i("checkExport", "msg:" + jsonObject.optString("message", "未知错误"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public static boolean exportEnable() {
        return exportEnabled;
    }
    public static String exportFailedMsg() {
        return exportFailedMessage;
    }

    private static int checkEnable(int type) {
        // The value of type goes straight to native enableItem; each enable* method below passes
        // its own fixed code.
        if (initialized) {
            return enableItem(type);
        } else {
            Log.e("RdAuth", "尚未授权init failed _context or appkey is null");
            return AUTH_EXPIRED;
        }
    }

    public static int enableLiveBase() {
        // The same pattern holds for every enable* method: on any result other than AUTH_OK, init
        // is rerun and the original result is still returned. Codes 0 to 6 go in declaration
        // order, and enableEditorLite uses 7.
        int rt = checkEnable(0);
        if (rt != AUTH_OK) {
            reinit();
        }
        return rt;
    }

    public static int enableLiveYun() {
        int rt = checkEnable(1);
        if (rt != AUTH_OK) {
            reinit();
        }
        return rt;
    }

    public static int enableYunYun() {
        int rt = checkEnable(2);
        if (rt != 0) {
            reinit();
        }
        return rt;
    }

    public static int enableEditorBase() {
        int rt = checkEnable(3);
        if (rt != 0) {
            reinit();
        }
        return rt;
    }

    public static int enableEditorAdv() {
        int rt = checkEnable(4);
        if (rt != 0) {
            reinit();
        }
        return rt;
    }

    public static int enableEditorLite() {
        int rt = checkEnable(7);
        if (rt != AUTH_OK) {
            reinit();
        }
        return rt;
    }

    public static int enableScreenBase() {
        int rt = checkEnable(5);
        if (rt != 0) {
            reinit();
        }
        return rt;
    }

    public static int enableScreenAdv() {
        int rt = checkEnable(6);
        if (rt != 0) {
            reinit();
        }
        return rt;
    }

    public static void getUidRtmp(final String uid) {
        // When a previous live id is stored, that live is ended through LiveUtils first and the
        // native request is delayed 500 ms. new Handler() binds to the calling thread's Looper, so
        // this path needs a thread that has one.
        String lastLiveId = getLastLiveId();
        if (!TextUtils.isEmpty(lastLiveId)) {
            LiveUtils.setLiveEnd(lastLiveId);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getLiveRtmp(uid);
                }
            }, 500);
        } else {
            getLiveRtmp(uid);
        }
    }

    private static void getJniRtmp(String data) {
        // Code 200 stores data.liveid (empty if absent). Any other code ends and forgets the
        // stored live. A missing "code" or "data" raises JSONException, which is printed and
        // leaves the stored id unchanged.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                int code = jsonObject.getInt("code");
                if (code == 200) {
                    JSONObject dataInfo = jsonObject.getJSONObject("data");
                    setLastLiveId(dataInfo.optString("liveid", ""));
                } else {
                    String lastLiveId = getLastLiveId();
                    if (!TextUtils.isEmpty(lastLiveId)) {
                        LiveUtils.setLiveEnd(lastLiveId);
                        setLastLiveId("");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void clear() {
        // Only the stored live id is cleared; the keys, the saved secret and the init state stay
        // as they were.
        setLastLiveId("");
    }
}
