/*
 * Shows a Kuaishou feed ad loaded earlier, for example one taken from an AdExpressInfo list, by
 * placing its feed view in a container.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsFeedAd;
import com.galrera.framework.ad.AdCallBackListener;

/**
 * 展示已加载的信息流广告
 */
public class KSNativeAdShowUtils {

    public static void showAd(KsFeedAd ad, FrameLayout container, Activity activity, AdCallBackListener listener) {
        // A null ad or container is reported as an error and nothing changes.
        if (ad == null || container == null) {
            if (listener != null) listener.error("参数错误...");
            return;
        }
        // Clearing first leaves only this ad in the container.
        container.removeAllViews();
        container.addView(ad.getFeedView(activity));
        if (listener != null) listener.success("show");
    }
}
