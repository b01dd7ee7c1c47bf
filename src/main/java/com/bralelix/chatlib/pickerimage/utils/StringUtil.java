package com.bralelix.chatlib.pickerimage.utils;

import java.util.UUID;

/**
 * String helpers.
 */
public class StringUtil {

    /** A random UUID as 32 hex digits (no dashes). */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
