// Stand-in for com.tencent.stat.StatConfig (Tencent MTA statistics cloud): keeps the debug flag.
package com.tencent.stat;

public class StatConfig {
    private static boolean debugEnable;

    private StatConfig() {
    }

    public static void setDebugEnable(boolean debug) {
        debugEnable = debug;
    }

    public static boolean isDebugEnable() {
        return debugEnable;
    }
}
