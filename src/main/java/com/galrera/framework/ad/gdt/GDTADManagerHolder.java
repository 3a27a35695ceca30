/*
 * Initializes the ad SDK at most once per process. A static flag guards the call, the privacy map
 * is applied before SDK init, and the flag is set only when init returns without throwing, so a
 * failed attempt can be retried on a later call.
 */
package com.galrera.framework.ad.gdt;

import android.content.Context;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

public class GDTADManagerHolder {

    private static boolean sInit;

    private static String TAG="GDTADManagerHolder";

    /**
     * 初始化广点通SDK，初始化成功后不再重复执行
     * @param context
     */
    public static void init(Context context, String sdkAppId) {
        try {
            if (!sInit) {

                Map<String, Boolean> ins = new HashMap<String, Boolean>();
                // Both keys are set to false before the SDK starts, so the setting is in place
                // when init runs.
                ins.put("ssid", false);
                ins.put("bssid", false);
                GlobalSetting.setAgreeReadPrivacyInfo(ins); // 个人信息

                GDTAdSdk.init(context, sdkAppId);
                sInit = true;
            }
        } catch (Exception e) {
            sInit = false;
            Log.e(TAG," 广点通广告初始化错误 +"+e.getMessage());
            e.printStackTrace();
        }
    }
}
