// Stand-in for cn.jpush.im.android.api.callback.IntegerCallback (JMessage IM SDK): result of a call, 0 = success.
package cn.jpush.im.android.api.callback;

public abstract class IntegerCallback {
    public abstract void gotResult(int responseCode, String responseMessage, Integer value);
}
