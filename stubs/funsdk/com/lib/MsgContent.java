// Stand-in for com.lib.MsgContent (Xiongmai FunSDK): extra data of a result message; seq is the number the request was sent with.
package com.lib;

public class MsgContent {
    public int seq;
    public String str;

    public MsgContent(int seq, String str) {
        this.seq = seq;
        this.str = str;
    }
}
