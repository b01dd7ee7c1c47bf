// Stand-in for the RD SDK's com.rd.net.SHA1 (hex SHA-1 of a string).
package com.rd.net;

import java.security.MessageDigest;

public class SHA1 {
    public static String toSHA1(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(String.valueOf(text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
