// Stand-in for cn.jpush.im.android.api.callback.CreateGroupCallback (JMessage IM SDK): result of createGroup, 0 = success.
package cn.jpush.im.android.api.callback;

public abstract class CreateGroupCallback {
    public abstract void gotResult(int responseCode, String responseMessage, long groupId);
}
