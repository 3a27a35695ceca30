/*
 * Plain stand-in for Baidu's SDKInitializer (com.baidu.mapapi): the map SDK is not rebuilt; it
 * keeps the privacy consent and coordinate type it is given.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreed;
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    public static void initialize(Context context) {
        if (!agreed) {
            throw new IllegalStateException("privacy agreement not set");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
