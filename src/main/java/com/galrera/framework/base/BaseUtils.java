/*
 * Checks whether messaging apps are installed by asking the package manager for their package
 * info.
 */
package com.galrera.framework.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class BaseUtils {

    /**
     * 判断QQ是否可用
     */
    public static boolean isQQClientAvailable(Context context) {
        // QQ counts as available if either of the two package names is installed.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    /**
     * 判断微信是否可用
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Any returned info means the package is installed; only NameNotFoundException means
            // missing, and any other exception propagates.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
