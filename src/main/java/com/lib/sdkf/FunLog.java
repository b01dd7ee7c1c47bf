/*
 * Thin wrappers over android.util.Log that prefix every tag with "FunLog.", so tag "Net" becomes
 * "FunLog.Net", and return whatever Log returns.
 */
package com.lib.sdkf;

import android.util.Log;

public class FunLog
{
    private static final String PRETAG = "FunLog.";

    public static int v(String tag, String msg)
    {
        return Log.v(PRETAG + tag, msg);
    }

    public static int w(String tag, String msg)
    {
        return Log.w(PRETAG + tag, msg);
    }

    public static int i(String tag, String msg)
    {
        return Log.i(PRETAG + tag, msg);
    }

    public static int d(String tag, String msg)
    {
       return  Log.d(PRETAG + tag, msg);
    }

    public static int e(String tag, String msg)
    {
        return Log.e(PRETAG + tag, msg);
    }
}
