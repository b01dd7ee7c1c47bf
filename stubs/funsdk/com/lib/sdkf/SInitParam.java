// Stand-in for com.lib.sdkf.SInitParam (Xiongmai FunSDK): start-up parameters serialised with GStr.ObjToBytes.
package com.lib.sdkf;

public class SInitParam {
    public int st_0_nAppType;
}
