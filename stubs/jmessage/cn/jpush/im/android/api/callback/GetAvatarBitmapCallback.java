// Stand-in for cn.jpush.im.android.api.callback.GetAvatarBitmapCallback (JMessage IM SDK): result of a call, 0 = success.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {
    public abstract void gotResult(int responseCode, String responseMessage, Bitmap bitmap);
}
