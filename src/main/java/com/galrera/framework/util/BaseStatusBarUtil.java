/*
 * Styles the system bars of an activity window. It sets the status bar colour and icon contrast,
 * makes the navigation bar white, offers a transparent edge-to-edge mode, and sizes a placeholder
 * view to the status bar height.
 */
package com.galrera.framework.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏、导航栏工具
 */
public class BaseStatusBarUtil {

    /**
     * 导航栏设为白色
     */
    public static void setNavbarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.WHITE);
    }

    /**
     * 状态栏颜色，文字按底色自动取深浅
     */
    public static void setStatusBar(Activity activity, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        // Icons go dark when the colour is mostly transparent or its weighted brightness is above
        // 160 of 255. Example: white scores 255 and gets dark icons, while opaque pure blue scores
        // 29 and keeps light icons.
        boolean light = Color.alpha(color) < 128
                || (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 160;
        setStatusBar(activity, colorRes, light);
    }

    /**
     * 状态栏颜色，dark 为 true 时文字为深色
     */
    public static void setStatusBar(Activity activity, int colorRes, boolean dark) {
        Window window = activity.getWindow();
        // The translucent flag has to be cleared and bar-background drawing enabled, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Dark icons exist only from API 23. On older versions, or when dark is false, the flag is
        // cleared so the icons stay light.
        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces every other system UI flag, including any light-status-bar flag set
        // earlier.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 让占位 view 的高度等于状态栏高度
     */
    public static void setMyBarHeight(View view, Context context) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Assumes the view already has layout params, as an inflated view does.
        params.height = getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform dimen by name and returns 0 when it is absent.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
