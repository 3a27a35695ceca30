/*
 * Plain stand-in for the TopOn ad SDK (com.anythink): ad services are not rebuilt; see
 * ads.PlaceholderAd.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import ads.PlaceholderAd;

/**
 * Unlike the TopOn SDK, loadAd fetches nothing; it reports onAdLoaded(false) when the SDK is
 * initialised and PlaceholderAd.fills the placement, else onNoAdError.
 */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        PlaceholderAd.post(() -> {
            if (!ATSDK.isInit() || !PlaceholderAd.fills(placementId)) {
                listener.onNoAdError(new AdError(String.valueOf(PlaceholderAd.NO_FILL_CODE), PlaceholderAd.NO_FILL_MSG));
                return;
            }
            ready = true;
            listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ATAdInfo info = new ATAdInfo();
        container.addView(PlaceholderAd.view(activity, () -> listener.onAdDismiss(info)));
        listener.onAdShow(info);
    }
}
