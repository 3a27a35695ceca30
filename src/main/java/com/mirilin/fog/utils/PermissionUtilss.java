/*
 * Gets fine location permission through a dialog and reports the outcome through
 * PermissionListener. If the permission is already held, allow(true) is called at once. Otherwise
 * a persisted "denied" count picks the dialog. From two denials on, the dialog offers the app's
 * settings screen, and that button does not call the listener. Below two, it explains the need and
 * runs a runtime request. Each denial on that path raises the count by one.
 */
package com.mirilin.fog.utils;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.SelectDialog;

import java.util.List;

public class PermissionUtilss {

    public static final String[] permissions = {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };

    public static void check(Activity context, PermissionListener permissionListener){
        if (PermissionUtils.isGranted(permissions)){
            permissionListener.allow(true);
        }else{
            // The count lives in preferences, so it survives restarts and is never reset in this
            // class.
            int denied = SPUtils.getInstance().getInt("denied",0);
            if (denied >= 2){
                SelectDialog.show(context,"温馨提示","您已多次拒绝定位权限申请，如需定位当前位置请手动开启定位权限哦", "去开启", (dialog, which) -> {
                    PermissionUtils.launchAppDetailsSettings();
                }, "不使用定位", (dialog, which) -> {
                    permissionListener.allow(false);
                }).setCanCancel(true);
            }else{
                SelectDialog.show(context, "温馨提示","当前功能需要申请定位权限，用于定位当前位置信息，如不申请可能影响定位功能使用哦", "去申请权限", (dialog, which) -> {
                    PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                           permissionListener.allow(true);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            permissionListener.allow(false);
                            // This stores the value read when check began plus one, so a denial
                            // adds exactly one to the count.
                            SPUtils.getInstance().put("denied",denied+1);
                        }
                    }).request();


                }, "不使用定位", (dialog, which) -> {
                    permissionListener.allow(false);
                }).setCanCancel(true);
            }

        }
    }

    /**
     * The callback gets true when the permission is held or granted. It gets false when the
     * request is denied or the user picks the no-location button.
     */
    public interface PermissionListener{
        void allow(boolean allow);
    }
}
