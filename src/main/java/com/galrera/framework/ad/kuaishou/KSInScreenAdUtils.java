/*
 * Kuaishou interstitial loader that does not require a container: a null container puts the feed
 * view over the activity's content, and any other container holds it.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * 插屏广告：有容器时在容器中，否则盖在页面上
 */
public class KSInScreenAdUtils extends KSAdLoader {

    public KSInScreenAdUtils(Context context, Activity activity, ReqAdParamBean params, ViewGroup container, AdCallBackListener listener) {
        super("KSInScreenAdUtils", context, activity, container, params, listener);
    }
}
