/*
 * Standard padded Base64 with no line breaks, via java.util.Base64.
 */
package com.galrera.framework.util.codec;

public class Base64 {

    public static byte[] encodeBase64(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
