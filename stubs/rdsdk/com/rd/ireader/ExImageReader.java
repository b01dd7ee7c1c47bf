// Stand-in for the RD SDK's com.rd.ireader.ExImageReader (native image reader; no native part here).
package com.rd.ireader;

public class ExImageReader {
    public static void native_init() {
    }
}
