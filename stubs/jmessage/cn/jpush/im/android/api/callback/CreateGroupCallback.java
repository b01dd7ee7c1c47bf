// Stand-in for cn.jpush.im.android.api.callback.CreateGroupCallback (JMessage IM SDK): result of a call, 0 = success, with the new group's id.
package cn.jpush.im.android.api.callback;

public abstract class CreateGroupCallback {
    public abstract void gotResult(int responseCode, String responseMessage, long groupId);
}
