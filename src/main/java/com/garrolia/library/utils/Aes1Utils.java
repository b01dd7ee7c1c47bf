package com.garrolia.library.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5 for encrypted request and response bodies (Base64 text), and the salt of the
 * request signature. The three keys are placeholders of this build, not the product's keys.
 */
public class Aes1Utils {
    /** Key of request bodies (16 bytes). */
    public static final String RequestAES = "req-key-0000000!";
    /** Key of response bodies (16 bytes). */
    public static final String ResponesAES = "res-key-0000000!";
    /** Salt appended to the request signature. */
    public static final String VerticalAES = "sign-salt-000000";

    private static Cipher cipher(int mode, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    /** Encrypts data; the result is the Base64 text of the cipher bytes. */
    public static byte[] encrypt(byte[] key, byte[] data) throws Exception {
        return Base64.encode(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data), Base64.NO_WRAP);
    }

    /** Decrypts Base64 text made by {@link #encrypt(byte[], byte[])}. */
    public static byte[] decrypt(byte[] key, byte[] base64Data) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(base64Data, Base64.DEFAULT));
    }
}
