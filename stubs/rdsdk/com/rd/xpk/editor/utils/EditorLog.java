// Stand-in for the RD SDK's com.rd.xpk.editor.utils.EditorLog (logcat wrapper).
package com.rd.xpk.editor.utils;

import android.util.Log;

public class EditorLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
