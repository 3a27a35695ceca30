/*
 * Shows a list dialog of login choices built from ways, and routes a tap to the matching
 * LoginListener method.
 */
package com.galrera.framework.component;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择登录方式：phone / qq / weixin
 */
public class LoginDialogUtil {

    public interface LoginListener {
        void loginFromWX();

        void loginFromQQ();

        void loginFromAccount();
    }

    /**
     * Labels follow ways by position, so which indexes ways directly. "qq" calls loginFromQQ,
     * "weixin" calls loginFromWX, and any other value, even null, calls loginFromAccount. For
     * example, ways {"weixin","phone"} shows 微信登录 and 账号登录, and tapping the second calls
     * loginFromAccount. listener is called without a null check.
     */
    public static AlertDialog showLoginDialog(Activity activity, String[] ways, LoginListener listener) {
        List<String> names = new ArrayList<>();
        for (String way : ways) {
            names.add("qq".equals(way) ? "QQ登录" : "weixin".equals(way) ? "微信登录" : "账号登录");
        }
        return new AlertDialog.Builder(activity)
                .setTitle("登录")
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    dialog.dismiss();
                    if ("qq".equals(ways[which])) {
                        listener.loginFromQQ();
                    } else if ("weixin".equals(ways[which])) {
                        listener.loginFromWX();
                    } else {
                        listener.loginFromAccount();
                    }
                })
                .show();
    }
}
