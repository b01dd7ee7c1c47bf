package com.bralelix.mellevel_teacher.shadows;

import android.content.Context;

import com.rd.auth.RdAuth;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The RD licence's native side (it asks the vendor's server) is device code; here it always refuses: the key is
 * never activated, every feature answers AUTH_NONACTIVATED and an export check reports code 2002.
 */
@Implements(RdAuth.class)
public class ShadowRdAuth {
    @Implementation
    protected static int enableItem(int value) {
        return RdAuth.AUTH_NONACTIVATED;
    }

    @Implementation
    protected static boolean inited() {
        return false;
    }

    @Implementation
    protected static void checkExport(Context context, String statData) {
        ReflectionHelpers.callStaticMethod(RdAuth.class, "getExportJson", ReflectionHelpers.ClassParameter.from(String.class,
                "{\"code\":2002,\"message\":\"" + RdAuth.AUTH_NONACTIVATED_STR + "\"}"));
    }
}
