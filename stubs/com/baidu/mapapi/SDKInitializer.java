/*
 * Plain stand-in for Baidu's SDKInitializer (com.baidu.mapapi): the map SDK is not rebuilt; it
 * keeps the privacy consent, without which it does not start.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreed;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    public static void initialize(Context context) {
        if (!agreed) {
            throw new IllegalStateException("privacy agreement not set");
        }
    }

    public static void setCoordType(CoordType type) {
    }
}
