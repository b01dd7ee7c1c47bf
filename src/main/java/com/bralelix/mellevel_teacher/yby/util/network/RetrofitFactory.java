/*
 * Gives callers one shared factory object whose API() passes straight through to
 * HttpRetrofitUtils.API(), plus a static helper that turns text into a lower-case hex MD5 digest.
 */
package com.bralelix.mellevel_teacher.yby.util.network;

import com.garrolia.library.api.BabyService;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Older entry to the network layer; it hands out the app's one BabyService.
 */
public class RetrofitFactory {
    private static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public static RetrofitFactory getInstance() {
        return INSTANCE;
    }

    public BabyService API() {
        return HttpRetrofitUtils.API();
    }

    /**
     * Lower-case hex MD5 of the text; "" for null.
     */
    public static String getMD5String(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive, so byte -1 prints as "ff"
                // rather than a sign-extended value; the 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return "";
        }
    }
}
