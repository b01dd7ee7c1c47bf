// Stand-in for cn.jpush.im.android.api.JMessageClient (JMessage IM SDK, Jiguang cloud): a local account book (kept in SharedPreferences) with register/login/profile, groups and text messages; results come back on the main looper.
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.IntegerCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.jmrtc.JMRTCInternalUse;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

/**
 * Accounts registered here stay registered for later runs; the logged-in user, the
 * do-not-disturb flag, the groups (with their member user names) and each user's conversations
 * (see Conversation) live in memory.
 * Result codes: 0 success, 898001 user already exists (the callers check these two);
 * the stand-in's own failure codes: 801003 no such user, 801004 wrong password, 871300 not logged in,
 * 898002 no such group, 871301 avatar file missing.
 */
public class JMessageClient {
    /**
     * Works fully offline on one device. Accounts go to SharedPreferences, and everything else
     * stays in static fields that are lost when the process ends, unlike the real JMessage SDK,
     * which keeps them on the Jiguang server. Each call that takes a callback answers on the main
     * looper, even when it is made on the main thread. The user-name set of each group decides
     * membership, and there is no owner or admin role.
     */
    public static final int ERR_USER_EXISTS = 898001;
    public static final int ERR_USER_NOT_EXIST = 801003;
    public static final int ERR_WRONG_PASSWORD = 801004;
    public static final int ERR_NOT_LOGGED_IN = 871300;
    public static final int ERR_GROUP_NOT_EXIST = 898002;
    public static final int ERR_AVATAR_FILE = 871301;

    /**
     * Each delayed answer posts to this Handler, so results arrive after the calling method has
     * returned.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final java.util.Map<String, String> MEMORY_ACCOUNTS = new java.util.HashMap<>();
    private static final Map<Long, GroupInfo> GROUPS = new LinkedHashMap<>();
    private static final Map<Long, Set<String>> GROUP_MEMBERS = new LinkedHashMap<>();
    /**
     * Group ids are counted up from here and start again at this value whenever the process
     * restarts.
     */
    private static long nextGroupId = 10000;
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

    /**
     * A successful login resets do-not-disturb to 0, because this stub does not keep that setting
     * per user.
     */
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

    /**
     * When no one is logged in, the missing-file branch is skipped, so the answer is "have not
     * logged in" rather than the avatar error.
     */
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

    /** The groups the logged-in user belongs to. */
    public static void getGroupIDList(final GetGroupIDListCallback callback) {
        final UserInfo me = getMyInfo();
        final List<Long> ids = new ArrayList<>();
        synchronized (JMessageClient.class) {
            for (Map.Entry<Long, Set<String>> e : GROUP_MEMBERS.entrySet()) {
                if (me != null && e.getValue().contains(me.getUserName())) {
                    ids.add(e.getKey());
                }
            }
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (me != null) {
                    callback.gotResult(0, "Success", ids);
                } else {
                    callback.gotResult(ERR_NOT_LOGGED_IN, "have not logged in", null);
                }
            }
        });
    }

    public static void getGroupInfo(long groupId, final GetGroupInfoCallback callback) {
        final GroupInfo info;
        synchronized (JMessageClient.class) {
            info = GROUPS.get(groupId);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    callback.gotResult(0, "Success", info);
                } else {
                    callback.gotResult(ERR_GROUP_NOT_EXIST, "group not exist", null);
                }
            }
        });
    }

    /** A new group owned by the logged-in user, who is its first member. */
    public static void createGroup(String groupName, String groupDesc, final CreateGroupCallback callback) {
        final UserInfo me = getMyInfo();
        final long id;
        synchronized (JMessageClient.class) {
            id = me == null ? 0 : nextGroupId++;
            if (me != null) {
                GROUPS.put(id, new GroupInfo(id, groupName));
                Set<String> members = new LinkedHashSet<>();
                members.add(me.getUserName());
                GROUP_MEMBERS.put(id, members);
            }
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (me != null) {
                    callback.gotResult(0, "Success", id);
                } else {
                    callback.gotResult(ERR_NOT_LOGGED_IN, "have not logged in", 0);
                }
            }
        });
    }

    /** Adds IM user names to a group the logged-in user belongs to. */
    public static void addGroupMembers(long groupId, List<String> userNames, BasicCallback callback) {
        UserInfo me = getMyInfo();
        int code;
        synchronized (JMessageClient.class) {
            Set<String> members = GROUP_MEMBERS.get(groupId);
            if (me == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (members == null || !members.contains(me.getUserName())) {
                code = ERR_GROUP_NOT_EXIST;
            } else {
                members.addAll(userNames);
                code = 0;
            }
        }
        answer(callback, code, code == 0 ? "Success" : code == ERR_NOT_LOGGED_IN ? "have not logged in" : "group not exist");
    }

    /**
     * Sends a message of the logged-in user to the target user (registered here) or to a group the
     * user belongs to; it is kept in the sender's conversation and in the receivers' (every member's,
     * for a group). The message's send-complete callback gets the result.
     */
    public static void sendMessage(Message message) {
        UserInfo me = getMyInfo();
        Set<String> keptBy = new LinkedHashSet<>();
        int code;
        synchronized (JMessageClient.class) {
            if (me == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (message.getTargetType() == ConversationType.group) {
                Set<String> members = GROUP_MEMBERS.get(Long.parseLong(message.getTargetID()));
                code = members == null || !members.contains(me.getUserName()) ? ERR_GROUP_NOT_EXIST : 0;
                if (code == 0) {
                    keptBy.addAll(members);
                }
            } else {
                // A single-chat target must be a registered account here, and any failure hands
                // sendComplete an empty set, so no conversation keeps the message.
                code = account(message.getTargetID()) == null ? ERR_USER_NOT_EXIST : 0;
                keptBy.add(me.getUserName());
                keptBy.add(message.getTargetID());
            }
        }
        BasicCallback callback = message.sendComplete(code == 0 ? keptBy : new LinkedHashSet<String>());
        answer(callback, code, code == 0 ? "Success" : code == ERR_NOT_LOGGED_IN ? "have not logged in"
                : code == ERR_GROUP_NOT_EXIST ? "group not exist" : "user not exist");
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

    /**
     * This returns null when ActivityThread gives no Application, for example in a plain JVM test,
     * and accounts then fall back to MEMORY_ACCOUNTS for that process only.
     */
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
        // A null context throws inside the try block, so the result is "" rather than a crash.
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
