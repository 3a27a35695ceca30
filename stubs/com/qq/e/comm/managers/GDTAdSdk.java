/*
 * Plain stand-in for the GDT ad SDK (com.qq.e): ad services are not rebuilt; see ads.PlaceholderAd.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
