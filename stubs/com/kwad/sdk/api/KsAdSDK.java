/*
 * Plain stand-in for the Kuaishou ad SDK (com.kwad.sdk): ad services are not rebuilt; see
 * ads.PlaceholderAd.
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager(appId != null && !appId.isEmpty());
    }
}
