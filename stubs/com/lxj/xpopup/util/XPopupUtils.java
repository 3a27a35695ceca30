/*
 * Stand-in for XPopup's XPopupUtils (com.lxj.xpopup).
 */
package com.lxj.xpopup.util;

import android.content.Context;

/**
 * Screen height comes from the display metrics, in pixels.
 */
public class XPopupUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
