// Stand-in for cn.jpush.im.android.api.callback.GetGroupInfoCallback (JMessage IM SDK): result of a call, 0 = success.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.GroupInfo;

public abstract class GetGroupInfoCallback {
    public abstract void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo);
}
