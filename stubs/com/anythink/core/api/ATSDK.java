/*
 * Plain stand-in for the TopOn ad SDK (com.anythink): ad services are not rebuilt; see
 * ads.PlaceholderAd.
 */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static String appId;
    private static int personalizedAdStatus;

    public static void init(Context context, String id, String key) {
        appId = id;
    }

    public static boolean isInit() {
        return appId != null && !appId.isEmpty();
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }
}
