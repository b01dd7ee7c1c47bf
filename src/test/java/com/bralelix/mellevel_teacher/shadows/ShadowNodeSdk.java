package com.bralelix.mellevel_teacher.shadows;

import com.lib.nodeclient.NodeSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The camera SDK's bridge loads its native library (libNodeClient, device code) when the class loads; on the
 * JVM there is none. Robolectric skips the load here, and the bridge's native calls return their defaults (0 / null),
 * except the device, channel and organisation lists, which come back empty (the library knows no device).
 */
@Implements(NodeSdk.class)
public class ShadowNodeSdk {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static byte[] NodeGetdevicesInfor(String begin) {
        return new byte[0];
    }

    @Implementation
    protected static byte[] NodeGetchannel(String sndeviceid) {
        return new byte[0];
    }

    @Implementation
    protected static byte[] NodeGetOrgInfor() {
        return new byte[0];
    }
}
