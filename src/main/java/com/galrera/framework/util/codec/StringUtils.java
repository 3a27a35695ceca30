/*
 * Null-aware text equality: both null gives true, exactly one null gives false, and length is
 * compared before content.
 */
package com.galrera.framework.util.codec;

public class StringUtils {

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().contentEquals(b);
    }
}
