/*
 * Plain stand-in for the GDT ad SDK (com.qq.e): ad services are not rebuilt; see ads.PlaceholderAd.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import ads.PlaceholderAd;

/**
 * setRefresh is ignored, and a filled load adds a placeholder and reports receipt and exposure at
 * once.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String codeId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String codeId, UnifiedBannerADListener listener) {
        super(activity);
        this.codeId = codeId;
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        PlaceholderAd.post(() -> {
            if (!PlaceholderAd.fills(codeId)) {
                listener.onNoAD(new AdError(PlaceholderAd.NO_FILL_CODE, PlaceholderAd.NO_FILL_MSG));
                return;
            }
            addView(PlaceholderAd.view(getContext(), listener::onADClosed));
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
