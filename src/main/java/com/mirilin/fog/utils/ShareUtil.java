/*
 * Initialises the Umeng SDK for phones with the application context, the app key and the manifest
 * channel, using "Umeng" when UmUtils returns null or an empty channel.
 */
package com.mirilin.fog.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟初始化
 */
public class ShareUtil {
    public static final String UM_APP_KEY = "5f5d10d400a4606c6405c9e2";

    public static void init(Activity activity) {
        String channel = UmUtils.getChannelName(activity);
        if (TextUtils.isEmpty(channel)) {
            channel = "Umeng";
        }
        UMConfigure.init(activity.getApplicationContext(), UM_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
