/*
 * Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): ad services are not rebuilt;
 * see ads.PlaceholderAd.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitSuccess() {
        return appId != null && !appId.isEmpty();
    }

    public static TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
