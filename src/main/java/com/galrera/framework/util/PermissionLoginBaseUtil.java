/*
 * Decides whether a login flow may proceed and reports the answer through
 * PermissionListener.allow. The check passes at once when neither login init flag is set, when
 * either client app is present, below API 23, or when the installed-apps permission is already
 * granted. Otherwise it asks for the permission in a confirm dialog and counts denials in SPUtils.
 * After two denials it offers only a prompt to open the app settings.
 */
package com.galrera.framework.util;

import android.app.Activity;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.galrera.framework.base.BaseUtils;
import com.galrera.framework.pay.InitPayConfig;

import java.util.List;

public class PermissionLoginBaseUtil {
    public static final String[] permissions = new String[]{"com.android.permission.GET_INSTALLED_APPS"};


    public interface PermissionListener {
        void allow(boolean allow);
    }

    public static void check(Activity activity, String desc, PermissionListener listener) {
        if (!InitPayConfig.WX_LOGIN_INIT_FLAG && !InitPayConfig.QQ_LOGIN_INIT_FLAG) {
            listener.allow(true);
            return;
        }
        if (BaseUtils.isQQClientAvailable(activity) || BaseUtils.isWeixinAvilible(activity)) {
            listener.allow(true);
            return;
        }
        // Runtime permissions start at API 23 (M), so on older versions the check counts as
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGranted(permissions)) {
                listener.allow(true);
            } else {
                // The count lives under "login_denied" and persists across launches; a count of 2
                // or more switches to the settings prompt.
                int denied = SPUtils.getInstance().getInt("login_denied", 0);
                if (denied>=2){
                    // Confirming only opens the app settings and leaves the listener uncalled,
                    // while cancelling reports false.
                    new XPopup.Builder(activity)
                            .asConfirm("温馨提示", "你已多次拒绝申请权限，请手动开启读取应用列表权限后操作", "暂不使用", "去获取权限", () -> {
                                PermissionUtils.launchAppDetailsSettings();
                            }, () -> listener.allow(false), false)
                            .show();
                }else {
                    new XPopup.Builder(activity)
                            .asConfirm("温馨提示", desc, "暂不使用", "去开启", () -> {
                                PermissionUtils
                                        .permission(permissions)
                                        .callback(new PermissionUtils.FullCallback() {
                                            @Override
                                            public void onGranted(List<String> permissionsGranted) {
                                                listener.allow(true);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                                listener.allow(false);
                                                // Saves the count captured when the dialog opened,
                                                // plus one: for example 1 becomes 2, which routes
                                                // later calls to the settings prompt.
                                                SPUtils.getInstance().put("login_denied",denied+1);
                                            }
                                        }).request();
                            }, () -> listener.allow(false), false)
                            .show();
                }

            }
        } else {
            listener.allow(true);
        }
    }
}
