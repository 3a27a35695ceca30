/*
 * Plain stand-in for the GDT ad SDK (com.qq.e): ad services are not rebuilt; see ads.PlaceholderAd.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import ads.PlaceholderAd;

/**
 * fetchDelay is ignored, and the ad expires 30 minutes after load. No countdown ticks, and nothing
 * dismisses it on its own.
 */
public class SplashAD {
    private final Context context;
    private final String codeId;
    private final SplashADListener listener;

    public SplashAD(Context context, String codeId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.codeId = codeId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        PlaceholderAd.post(() -> {
            if (!PlaceholderAd.fills(codeId)) {
                listener.onNoAD(new AdError(PlaceholderAd.NO_FILL_CODE, PlaceholderAd.NO_FILL_MSG));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + 1800000);
            container.addView(PlaceholderAd.view(context, listener::onADDismissed));
            listener.onADPresent();
            listener.onADExposure();
        });
    }
}
