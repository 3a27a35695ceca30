/*
 * Kuaishou list loader that requests several feed ads and, instead of showing them, wraps each one
 * in an AdExpressInfo appended to the caller's list.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsFeedAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.AdExpressInfo;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

/**
 * 信息流广告列表：加载 adCount 条（至少一条），放进调用方的列表，由调用方展示
 */
public class KSNativeAdListLoadUtils extends KSAdLoader {
    /**
     * A list owned by the caller that is only appended to and never cleared, so repeated loads
     * accumulate entries.
     */
    private final List<AdExpressInfo> ads;

    public KSNativeAdListLoadUtils(Context context, Activity activity, ReqAdParamBean params, List<AdExpressInfo> ads, AdCallBackListener listener) {
        // No container is passed, and onLoaded is overridden so nothing is placed on screen.
        super("KSNativeAdListLoadUtils", context, activity, null, params, listener);
        this.ads = ads;
    }

    @Override
    protected int count() {
        return Math.max(1, params.getAdCount());
    }

    @Override
    protected void onLoaded(List<KsFeedAd> loaded) {
        // Each ad is tagged with params' platform before a single success("onLoad") is sent.
        handOn(loaded, ads);
    }
}
