// Stand-in for com.lib.IFunSDKResult (Xiongmai FunSDK): receives the SDK's result messages.
package com.lib;

import android.os.Message;

public interface IFunSDKResult {
    int OnFunSDKResult(Message msg, MsgContent msgContent);
}
