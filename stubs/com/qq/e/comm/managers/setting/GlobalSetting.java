/*
 * Plain stand-in for the GDT ad SDK (com.qq.e): ad services are not rebuilt; see ads.PlaceholderAd.
 */
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static final Map<String, Boolean> privacy = new HashMap<>();

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacy.putAll(info);
    }
}
