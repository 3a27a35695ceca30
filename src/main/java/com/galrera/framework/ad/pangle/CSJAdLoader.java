/*
 * Pangle side of PlatformAdLoader. load initialises the SDK and requests express ads, forwarding
 * errors and results to Loaded, where an empty list becomes an error. onLoaded takes the first ad,
 * maps its show and dismiss events to shown and closed, then either renders it in the container or
 * has the SDK show it over the activity.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.PlatformAdLoader;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

/**
 * The Pangle (CSJ) helpers' SDK calls: express ads, shown in the container or over the activity.
 */
abstract class CSJAdLoader extends PlatformAdLoader<TTNativeExpressAd> {

    CSJAdLoader(String tag, Context context, Activity activity, ViewGroup container, ReqAdParamBean params, AdCallBackListener listener) {
        super(tag, context, activity, container, params, listener);
    }

    @Override
    protected void load(String appId, String codeId, int count, Loaded<TTNativeExpressAd> loaded) {
        // The SDK is initialised on every load, and the ad native object is created from the
        // activity rather than the context.
        TTAdSdk.init(context, appId);
        TTAdSdk.createAdNative(activity).loadExpressAd(codeId, count, new TTAdNative.ExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                loaded.onError(code, msg);
            }

            @Override
            public void onLoad(List<TTNativeExpressAd> ads) {
                loaded.onLoad(ads);
            }
        });
    }

    /** Shows the first ad, in the container or over the activity. */
    @Override
    protected void onLoaded(List<TTNativeExpressAd> ads) {
        // The list is never empty here; any ads after the first are dropped.
        TTNativeExpressAd ad = ads.get(0);
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdShow(View view) {
                shown("onAdShow");
            }

            @Override
            public void onRenderSuccess(View view) {
            }

            @Override
            public void onAdDismiss() {
                closed("onAdDismiss");
            }
        });
        // With a container, the view is added before render() so it renders in place; without one,
        // the SDK shows the ad itself as an interstitial.
        if (container != null) {
            container.removeAllViews();
            container.addView(ad.getExpressAdView());
            ad.render();
        } else {
            ad.showInteractionExpressAd(activity);
        }
    }
}
