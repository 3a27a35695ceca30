/*
 * Stand-in for XUI (com.xuexiang.xui), which no registry serves: it only keeps the application
 * and applies the app's theme, as the app asks of it.
 */
package com.xuexiang.xui;

import android.app.Activity;
import android.app.Application;

public class XUI {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getContext() {
        return application;
    }

    public static void initTheme(Activity activity) {
        activity.setTheme(activity.getApplicationInfo().theme);
    }
}
