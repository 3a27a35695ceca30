/*
 * Plain stand-in for the GDT ad SDK (com.qq.e): ad services are not rebuilt; see ads.PlaceholderAd.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String id) {
    }
}
