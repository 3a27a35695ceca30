/*
 * Pangle loader that adds the raw express ads to the caller's list, without platform wrapping,
 * then reports success.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

/**
 * 信息流广告：加载后放进调用方的列表
 */
public class CSJNativeAdLoadUtils extends CSJAdLoader {
    /**
     * Only appended to and never cleared, so repeated loads accumulate ads.
     */
    private final List<TTNativeExpressAd> ads;

    public CSJNativeAdLoadUtils(Context context, Activity activity, ReqAdParamBean params, List<TTNativeExpressAd> ads, AdCallBackListener listener) {
        super("CSJNativeAdLoadUtils", context, activity, null, params, listener);
        this.ads = ads;
    }

    @Override
    protected int count() {
        // Values below one still request one ad, so 0 gives 1 and 4 gives 4.
        return Math.max(1, params.getAdCount());
    }

    @Override
    protected void onLoaded(List<TTNativeExpressAd> loaded) {
        ads.addAll(loaded);
        // Success comes after the ads are in the list, so the listener can read them immediately.
        if (listener != null) listener.success("onLoad");
    }
}
