/*
 * Digit check: true only for a non-empty string of ASCII 0-9.
 */
package com.galrera.framework.util;

public class ValidUtils {

    /**
     * 是否全为数字
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
