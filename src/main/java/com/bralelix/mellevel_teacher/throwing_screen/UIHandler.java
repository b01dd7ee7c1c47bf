/*
 * Receives the messages LeLinkManager sends from SDK callbacks and applies them to the list screen
 * on the thread it was created on. It holds BrowserListActivity only through a weak reference, so
 * a destroyed screen can be collected and any message that arrives after that is ignored.
 */
package com.bralelix.mellevel_teacher.throwing_screen;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.hpplay.common.utils.LeLog;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class UIHandler extends Handler {

    private WeakReference<BrowserListActivity> mReference;

    private String TAG = UIHandler.class.getSimpleName();

    /**
     * The no-argument Handler constructor binds it to the creating thread's looper;
     * BrowserListActivity creates it in onCreate on the main thread.
     */
    UIHandler(BrowserListActivity reference) {
        mReference = new WeakReference<>(reference);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        BrowserListActivity activity = mReference.get();
        if (activity != null) {
            // Only three codes are handled; MSG_UPDATE_PROGRESS and any other code fall to default
            // and are dropped.
            switch (msg.what) {
                case Constant.MSG_CONNECT_FAILURE:
                    if (msg.obj != null) {
                        Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case Constant.MSG_SEARCH_RESULT:
                    // The cast is unchecked; any exception during the update is logged and
                    // swallowed so it does not escape the handler.
                    try {
                        if (msg.obj != null) {
                            activity.updateBrowseAdapter((List<LelinkServiceInfo>) msg.obj);
                        }
                    } catch (Exception e) {
                        LeLog.w(TAG, e);
                    }
                    break;
                case Constant.MSG_CONNECT_SUCCESS:
                    try {
                        if (msg.obj != null) {
                            LelinkServiceInfo serviceInfo = (LelinkServiceInfo) msg.obj;
                            // arg1 from onConnect picks the label: 1 gives Lelink, 3 DLNA, 5
                            // NEW_LELINK and any other value IM; for example arg1 3 with name TV
                            // shows "DLNA  TV连接成功".
                            Toast.makeText(activity, (msg.arg1 == 1 ? "Lelink" : (msg.arg1 == 3 ? "DLNA" : (msg.arg1 == 5 ? "NEW_LELINK" : "IM"))) + "  " + serviceInfo.getName() + "连接成功", Toast.LENGTH_SHORT).show();
                            // Overwrites the screen's selected device with the connected one, so
                            // whichever of a tap or a connect comes last decides what it holds.
                            activity.lelinkServiceInfo=serviceInfo;
                        }
                    } catch (Exception e) {
                        LeLog.w(TAG, e);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
