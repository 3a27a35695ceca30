package com.galrera.framework.base;

import com.blankj.utilcode.util.AppUtils;

public class CommonUtils {

    /**
     * The app id the server knows this app by: the last part of its package name.
     */
    public static String getMyAppId() {
        String packageName = AppUtils.getAppPackageName();
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }
}
