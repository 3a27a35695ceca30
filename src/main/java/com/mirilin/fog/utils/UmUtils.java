/*
 * Reads the Umeng channel from the app's own manifest meta-data.
 */
package com.mirilin.fog.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class UmUtils {

    /**
     * 渠道名：清单中 UMENG_CHANNEL 的值，没有时为 null
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                // Meta-data that is not a string goes through String.valueOf, so an integer
                // channel such as 10 comes back as "10".
                return channel == null ? null : String.valueOf(channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and the method then falls through to null.
            e.printStackTrace();
        }
        return null;
    }
}
