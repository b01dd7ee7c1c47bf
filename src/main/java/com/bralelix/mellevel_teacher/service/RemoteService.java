/*
 * Messenger-based bound service that lets another component report a duplicate login. Clients
 * bind, receive the Messenger's binder and send Messages. A message with what 0 shows the
 * duplicate-login dialog on the current activity and replies with what 1 through msg.replyTo.
 * Messages with any other what value are ignored.
 */
package com.bralelix.mellevel_teacher.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.bralelix.mellevel_teacher.component.dialog.login.DuplicateLoginDialogFragment;
import com.quanevik.appshelf.components.AppHook;

public class RemoteService extends Service {
    /**
     * Target we publish for clients to send messages to ServerSideHandler.
     */
    final Messenger mMessenger = new Messenger(new ServerSideHandler());
    /**
     * Created lazily on the first message and reused afterwards. The isAdded check prevents a
     * second copy from being shown while one is displayed.
     */
    DuplicateLoginDialogFragment duplicateLoginDialogFragment;

    /**
     * 当绑定Service 时回调
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    class ServerSideHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Log.e("RemoteService", "我是远程服务端，我收到客户端传递过来的信息了。");
                    // When no activity is current, no dialog is shown and no reply is sent.
                    if (AppHook.get().currentActivity() != null) {
                        Log.e("remote", "无权限");
                        if (duplicateLoginDialogFragment == null) {
                            duplicateLoginDialogFragment = DuplicateLoginDialogFragment.newInstance();
                        }
                        if (!duplicateLoginDialogFragment.isAdded()) {
                            duplicateLoginDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "duplicateLoginDialogFragment");
                        }

                        // 回复客户端
                        Message replyMsg = Message.obtain();
                        replyMsg.what = 1;
                        try {
                            // The client must set replyTo on its message; the reply with what 1
                            // tells it the dialog was handled.
                            msg.replyTo.send(replyMsg);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }
}
