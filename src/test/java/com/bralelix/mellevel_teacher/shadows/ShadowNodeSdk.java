package com.bralelix.mellevel_teacher.shadows;

import com.lib.nodeclient.NodeSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The camera SDK's bridge loads its native library (libNodeClient, device code) when the class loads; on the
 * JVM there is none. Robolectric skips the load here, and the bridge's native calls return their defaults (0 / null).
 */
@Implements(NodeSdk.class)
public class ShadowNodeSdk {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
