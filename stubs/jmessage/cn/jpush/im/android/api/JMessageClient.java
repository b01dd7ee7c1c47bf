// Stand-in for cn.jpush.im.android.api.JMessageClient (JMessage IM SDK, Jiguang cloud): a local account book (kept in SharedPreferences) with register/login/profile; results come back on the main looper.
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.IntegerCallback;
import cn.jpush.im.android.api.jmrtc.JMRTCInternalUse;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

/**
 * Accounts registered here stay registered for later runs; the logged-in user and the
 * do-not-disturb flag live in memory. Nobody belongs to any IM group (the group list is empty).
 * Result codes: 0 success, 898001 user already exists (the callers check these two);
 * the stand-in's own failure codes: 801003 no such user, 801004 wrong password, 871300 not logged in,
 * 898002 no such group, 871301 avatar file missing.
 */
public class JMessageClient {
    public static final int ERR_USER_EXISTS = 898001;
    public static final int ERR_USER_NOT_EXIST = 801003;
    public static final int ERR_WRONG_PASSWORD = 801004;
    public static final int ERR_NOT_LOGGED_IN = 871300;
    public static final int ERR_GROUP_NOT_EXIST = 898002;
    public static final int ERR_AVATAR_FILE = 871301;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final java.util.Map<String, String> MEMORY_ACCOUNTS = new java.util.HashMap<>();
    private static UserInfo myInfo;
    private static int noDisturbGlobal;

    private JMessageClient() {
    }

    public static void register(String userName, String password, final BasicCallback callback) {
        final int code;
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            code = ERR_USER_NOT_EXIST;
        } else if (account(userName) != null) {
            code = ERR_USER_EXISTS;
        } else {
            saveAccount(userName, password);
            code = 0;
        }
        answer(callback, code, code == 0 ? "Success" : code == ERR_USER_EXISTS ? "user exist" : "invalid user name or password");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        String stored = userName == null ? null : account(userName);
        int code = stored == null ? ERR_USER_NOT_EXIST : stored.equals(password) ? 0 : ERR_WRONG_PASSWORD;
        if (code == 0) {
            synchronized (JMessageClient.class) {
                myInfo = new UserInfo(userName, appKey());
                noDisturbGlobal = 0;
            }
        }
        answer(callback, code, code == 0 ? "Success" : code == ERR_USER_NOT_EXIST ? "user not exist" : "invalid password");
    }

    public static synchronized void logout() {
        myInfo = null;
    }

    /** The logged-in user, or null. */
    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        UserInfo me = getMyInfo();
        if (me != null && info != null) {
            me.update(field, info);
        }
        answerLoggedIn(me, callback);
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        UserInfo me = getMyInfo();
        if (me != null && avatar != null && avatar.exists()) {
            me.setAvatarFile(avatar);
        } else if (me != null) {
            answer(callback, ERR_AVATAR_FILE, "avatar file not found");
            return;
        }
        answerLoggedIn(me, callback);
    }

    public static void getGroupIDList(final GetGroupIDListCallback callback) {
        final boolean loggedIn = getMyInfo() != null;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (loggedIn) {
                    callback.gotResult(0, "Success", new ArrayList<Long>());
                } else {
                    callback.gotResult(ERR_NOT_LOGGED_IN, "have not logged in", null);
                }
            }
        });
    }

    public static void getGroupInfo(long groupId, final GetGroupInfoCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ERR_GROUP_NOT_EXIST, "group not exist", null);
            }
        });
    }

    public static void getNoDisturbGlobal(final IntegerCallback callback) {
        final boolean loggedIn = getMyInfo() != null;
        final int value = noDisturbGlobal;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (loggedIn) {
                    callback.gotResult(0, "Success", value);
                } else {
                    callback.gotResult(ERR_NOT_LOGGED_IN, "have not logged in", null);
                }
            }
        });
    }

    public static void setNoDisturbGlobal(int noDisturb, BasicCallback callback) {
        UserInfo me = getMyInfo();
        if (me != null) {
            noDisturbGlobal = noDisturb;
        }
        answerLoggedIn(me, callback);
    }

    /** The receiver's public onEvent* methods get the IM events (e.g. LoginStateChangeEvent). */
    public static void registerEventReceiver(Object receiver) {
        EventBus.getDefault().register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        EventBus.getDefault().unregister(receiver);
    }

    private static void answerLoggedIn(UserInfo me, BasicCallback callback) {
        answer(callback, me != null ? 0 : ERR_NOT_LOGGED_IN, me != null ? "Success" : "have not logged in");
    }

    private static void answer(final BasicCallback callback, final int code, final String message) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, message);
            }
        });
    }

    private static SharedPreferences prefs() {
        Context context = JMRTCInternalUse.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("jmessage_standin_accounts", Context.MODE_PRIVATE);
    }

    private static synchronized String account(String userName) {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getString(userName, null) : MEMORY_ACCOUNTS.get(userName);
    }

    private static synchronized void saveAccount(String userName, String password) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(userName, password).apply();
        } else {
            MEMORY_ACCOUNTS.put(userName, password);
        }
    }

    /** The app key from the manifest's JPUSH_APPKEY meta-data, or "". */
    private static String appKey() {
        Context context = JMRTCInternalUse.getApplicationContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object key = info.metaData == null ? null : info.metaData.get("JPUSH_APPKEY");
            return key == null ? "" : key.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
