/*
 * Pangle interstitial loader whose container is always null, so the loaded ad is shown by the SDK
 * over the activity.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;

import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * 插屏广告：由 SDK 盖在页面上展示
 */
public class CSJInScreenAdUtils extends CSJAdLoader {

    public CSJInScreenAdUtils(Context context, Activity activity, ReqAdParamBean params, AdCallBackListener listener) {
        super("CSJInScreenAdUtils", context, activity, null, params, listener);
    }
}
