// Stand-in for cn.jpush.im.android.api.jmrtc.JMRTCInternalUse (JMessage IM SDK): hands out the application context.
package cn.jpush.im.android.api.jmrtc;

import android.app.Application;
import android.content.Context;

public class JMRTCInternalUse {
    private JMRTCInternalUse() {
    }

    /** The running Application (android.app.ActivityThread.currentApplication()). */
    public static Context getApplicationContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
