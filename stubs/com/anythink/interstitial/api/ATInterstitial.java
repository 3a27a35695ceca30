/*
 * Plain stand-in for the TopOn ad SDK (com.anythink): ad services are not rebuilt; see
 * ads.PlaceholderAd.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import ads.PlaceholderAd;

/**
 * Unlike the TopOn SDK, nothing is fetched over the network: load only checks ATSDK.isInit and
 * PlaceholderAd.fills, and show lays a placeholder view over the activity.
 */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * The download listener is ignored here, whereas TopOn registers it for app-download ads.
     */
    public void setAdDownloadListener(Object listener) {
    }

    public void setAdSourceStatusListener(Object listener) {
    }

    public void load() {
        PlaceholderAd.post(() -> {
            if (listener == null) {
                return;
            }
            if (!ATSDK.isInit() || !PlaceholderAd.fills(placementId)) {
                listener.onInterstitialAdLoadFail(new AdError(String.valueOf(PlaceholderAd.NO_FILL_CODE), PlaceholderAd.NO_FILL_MSG));
                return;
            }
            ready = true;
            listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo();
        PlaceholderAd.showOver(activity, PlaceholderAd.view(activity, () -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        }));
        if (listener != null) listener.onInterstitialAdShow(info);
    }
}
