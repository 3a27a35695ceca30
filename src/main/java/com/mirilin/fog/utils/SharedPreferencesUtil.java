/*
 * Saves one string under a key in the private fog_share_data preferences; apply() writes to disk
 * asynchronously.
 */
package com.mirilin.fog.utils;

import android.content.Context;

public class SharedPreferencesUtil {
    private static final String FILE_NAME = "fog_share_data";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
