package com.quanevik.appshelf.converter;

/**
 * Text helpers.
 */
public class TextUtils {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
