/*
 * Checks that BabyApplication.initPlayer starts the node client only for a signed-in user. It also
 * checks that video-server login messages handed to NodeSdk.OnNodeMessage set or clear
 * BabyApplication.isLoginVideoServer, toast a failure and reach EventBus subscribers as
 * EventBabyPlayer events. The test instance subscribes itself and records each event as
 * "message:ret".
 */
package com.bralelix.mellevel_teacher.monitor;

import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.garrolia.library.receiver.EventBabyPlayer;
import com.lib.nodeclient.NodeClient;
import com.lib.nodeclient.NodeSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The application starts the camera SDK's node client and posts what the node library reports. */
public class PlayerSdkTest extends MonitorTestBase {
    /**
     * JUnit makes a new instance for each test method, so the list starts empty in each one.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onPlayer(EventBabyPlayer event) {
        events.add(event.mMsg + ":" + event.ret);
    }

    @Test
    public void aSignedInUserStartsTheNodeClientWhichForwardsTheServerLogin() throws Exception {
        signIn(DIRECTOR);
        ((BabyApplication) BabyApplication.getInstance()).initPlayer();
        assertTrue(NodeClient.getInstance().mFunUserHandler > 0);
        // Registers only after initPlayer, so the list holds just the messages posted below.
        EventBus.getDefault().register(this);

        // the node library reports the video server login
        NodeSdk.OnNodeMessage(1000, 1, 0, "", "", null, null);
        // Message 1000 with ret 1 counts as a login: the flag is set and the event is recorded.
        assertTrue(BabyApplication.isLoginVideoServer);
        assertEquals("[1000:1]", events.toString());

        // The same message with ret 0 clears the flag and toasts the failure with the code
        // appended.
        NodeSdk.OnNodeMessage(1000, 0, 0, "", "", null, null);
        settle(200);
        assertFalse(BabyApplication.isLoginVideoServer);
        assertEquals("监控服务登陆失败，错误码：0请重新进入宝贝在线，或重新打开app", toast());
        assertEquals("[1000:1, 1000:0]", events.toString());
        // Unregisters so this subscriber does not outlive the test.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void withoutASignedInUserTheNodeClientIsNotStarted() throws Exception {
        ((BabyApplication) BabyApplication.getInstance()).initPlayer();
        // Without a user the client gets no callback and its handle stays at -1.
        assertNull(NodeClient.getInstance().CallBack);
        assertEquals(-1, NodeClient.getInstance().mFunUserHandler);
    }
}
