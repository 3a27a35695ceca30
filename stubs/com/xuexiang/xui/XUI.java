/*
 * Stand-in for XUI (com.xuexiang.xui), which no registry serves: init does nothing and
 * initTheme applies the app's theme, as the app asks of it.
 */
package com.xuexiang.xui;

import android.app.Activity;
import android.app.Application;

public class XUI {
    public static void init(Application app) {
    }

    public static void initTheme(Activity activity) {
        activity.setTheme(activity.getApplicationInfo().theme);
    }
}
