/*
 * Produces the hex MD5 checksum used when signing request headers.
 */
package com.galrera.framework.util.codec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String md5Hex(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and prints bytes as unsigned, so byte -1 becomes "ff"
                // and byte 10 becomes "0a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to support MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
