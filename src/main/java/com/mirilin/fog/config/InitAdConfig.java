/*
 * Turns feature switches saved as strings in SharedPreferences (through SPUtils) into booleans.
 * Most switches count as on only when the stored value is exactly "0". A missing key falls back to
 * "-1", so it reads as off. Two methods differ: the agreement check wants "1", and the recommend
 * check defaults to "0", so it reads as on until a value is saved.
 */
package com.mirilin.fog.config;

import com.blankj.utilcode.util.SPUtils;

public class InitAdConfig {

    public static String getAppAdSwitch() {
        // Returns the raw stored value, which is "-1" when the key was never written.
        return SPUtils.getInstance().getString("app.ad.switch", "-1");
    }

    public static boolean isOpenFlag() {
        if ("0".equals(SPUtils.getInstance().getString("app.ad.switch", "-1"))) {
            return true;
        } else {
            return false;
        }
    }

    public static String getAppPaySwitch() {
        return SPUtils.getInstance().getString("app.pay.switch", "-1");
    }

    public static boolean isOpenPayFlag() {
        if ("0".equals(SPUtils.getInstance().getString("app.pay.switch", "-1"))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOpenGameFlag() {
        if ("0".equals(SPUtils.getInstance().getString("app.game.switch", "-1"))) {
            return true;
        } else {
            return false;
        }
    }

    //   app.ad.dialog.switch  弹窗开关
    public static boolean isOpendialogSwitch() {
        if ("0".equals(SPUtils.getInstance().getString("app.ad.dialog.switch", "-1"))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAgreementSwitch() {
        // Unlike the other switches, "1" means on here; both "0" and a missing key give false.
        if ("1".equals(SPUtils.getInstance().getString("ysxy", "-1"))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOpenRecommendFlag() {
        // The default is "0", not "-1", so with no saved value this returns true.
        if ("0".equals(SPUtils.getInstance().getString("app.recommend.switch", "0"))) {
            return true;
        } else {
            return false;
        }
    }
}
