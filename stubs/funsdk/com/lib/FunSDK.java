// Stand-in for com.lib.FunSDK (Xiongmai FunSDK, native, talks to camera devices): no camera is reachable, so device login, live play and snapshots answer with an error message (msg.arg1 < 0) on the main looper; local setup calls succeed.
package com.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class FunSDK {
    /** msg.what of the results (as the app's handlers read them). */
    public static final int EMSG_DEV_LOGIN = 5139;
    public static final int EMSG_START_PLAY = 5501;
    public static final int EMSG_SAVE_IMAGE_FILE = 5507;
    /** msg.arg1 of a failed request: the device could not be reached. */
    public static final int EE_DEV_NOT_REACHABLE = -10005;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Integer, IFunSDKResult> USERS = new HashMap<>();
    private static final Map<Integer, Integer> PLAY_OWNERS = new HashMap<>();
    private static final Map<Integer, String> STR_ATTRS = new HashMap<>();
    private static final Map<Integer, Integer> INT_ATTRS = new HashMap<>();
    private static int nextId = 1;

    private FunSDK() {
    }

    public static int Init(int param, byte[] initParam) {
        return 0;
    }

    public static int MyInitNetSDK() {
        return 0;
    }

    public static synchronized int SetFunStrAttr(int attr, String value) {
        STR_ATTRS.put(attr, value);
        return 0;
    }

    public static synchronized int SetFunIntAttr(int attr, int value) {
        INT_ATTRS.put(attr, value);
        return 0;
    }

    /** Registers a result receiver; returns its handle. */
    public static synchronized int RegUser(IFunSDKResult user) {
        int id = nextId++;
        USERS.put(id, user);
        return id;
    }

    /** The handle of this receiver: the given one when it is already registered, else a new one. */
    public static synchronized int GetId(int id, IFunSDKResult user) {
        if (id != 0 && USERS.containsKey(id)) {
            USERS.put(id, user);
            return id;
        }
        return RegUser(user);
    }

    public static int DevLogin(int user, String devId, String userName, String password, int seq) {
        post(user, EMSG_DEV_LOGIN, EE_DEV_NOT_REACHABLE, seq, devId);
        return 0;
    }

    public static int DevLogout(int user, String devId, int seq) {
        return 0;
    }

    /** Returns the play handle; the start result follows as EMSG_START_PLAY. */
    public static int MediaRealPlay(int user, String devId, int channel, int streamType, Object hWnd, int seq) {
        int handle;
        synchronized (FunSDK.class) {
            handle = nextId++;
            PLAY_OWNERS.put(handle, user);
        }
        post(user, EMSG_START_PLAY, EE_DEV_NOT_REACHABLE, seq, devId);
        return handle;
    }

    public static synchronized int MediaStop(int playHandle) {
        PLAY_OWNERS.remove(playHandle);
        return 0;
    }

    public static int MediaSetSound(int playHandle, int sound, int seq) {
        return 0;
    }

    /** The snapshot result follows as EMSG_SAVE_IMAGE_FILE. */
    public static int MediaSnapImage(int playHandle, String path, int seq) {
        Integer owner;
        synchronized (FunSDK.class) {
            owner = PLAY_OWNERS.get(playHandle);
        }
        if (owner != null) {
            post(owner, EMSG_SAVE_IMAGE_FILE, EE_DEV_NOT_REACHABLE, seq, path);
        }
        return 0;
    }

    private static void post(final int user, final int what, final int arg1, final int seq, final String str) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                IFunSDKResult receiver;
                synchronized (FunSDK.class) {
                    receiver = USERS.get(user);
                }
                if (receiver != null) {
                    Message msg = Message.obtain();
                    msg.what = what;
                    msg.arg1 = arg1;
                    receiver.OnFunSDKResult(msg, new MsgContent(seq, str));
                }
            }
        });
    }
}
