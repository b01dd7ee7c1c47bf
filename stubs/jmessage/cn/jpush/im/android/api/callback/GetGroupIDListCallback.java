// Stand-in for cn.jpush.im.android.api.callback.GetGroupIDListCallback (JMessage IM SDK): result of a call, 0 = success.
package cn.jpush.im.android.api.callback;

import java.util.List;

public abstract class GetGroupIDListCallback {
    public abstract void gotResult(int responseCode, String responseMessage, List<Long> groupIDList);
}
