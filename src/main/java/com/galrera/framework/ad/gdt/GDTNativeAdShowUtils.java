/*
 * Places an already loaded GDT express ad view in a container, renders it and reports the result
 * to the listener.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.galrera.framework.ad.AdCallBackListener;

/**
 * 展示已加载的信息流广告
 */
public class GDTNativeAdShowUtils {

    public static void showAd(NativeExpressADView ad, FrameLayout container, Activity activity, AdCallBackListener listener) {
        if (ad == null || container == null) {
            if (listener != null) listener.error("参数错误...");
            return;
        }
        // Clears the container first so that repeated calls replace the ad instead of stacking
        // views.
        container.removeAllViews();
        container.addView(ad);
        ad.render();
        // Success is reported right after render() is called, without waiting for any render
        // callback.
        if (listener != null) listener.success("show");
    }
}
