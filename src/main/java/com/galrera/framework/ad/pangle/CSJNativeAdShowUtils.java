/*
 * Shows a Pangle express ad loaded earlier by placing its view in a container and rendering it,
 * then reports to the listener.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrera.framework.ad.AdCallBackListener;

/**
 * 展示已加载的信息流广告
 */
public class CSJNativeAdShowUtils {

    public static void showAd(TTNativeExpressAd ad, FrameLayout container, Activity activity, AdCallBackListener listener) {
        if (ad == null || container == null) {
            if (listener != null) listener.error("参数错误...");
            return;
        }
        // Clearing first leaves only this ad in the container.
        container.removeAllViews();
        container.addView(ad.getExpressAdView());
        // The view is attached before render(), and success is reported without waiting for a
        // render callback.
        ad.render();
        if (listener != null) listener.success("show");
    }
}
