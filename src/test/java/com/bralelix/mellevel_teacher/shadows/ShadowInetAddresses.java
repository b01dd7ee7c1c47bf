package com.bralelix.mellevel_teacher.shadows;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On a device only an address literal is numeric; under Robolectric the check resolves the name, so every host
 * name that resolves (e.g. "localhost") counted as an IP (the OSS SDK then sends no Host header). Literals only.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {
    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address != null && (address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.matches("\\[?[0-9a-fA-F:.]*:[0-9a-fA-F:.]*]?"));
    }
}
