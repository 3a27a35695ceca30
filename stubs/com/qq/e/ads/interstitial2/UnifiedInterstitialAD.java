/*
 * Plain stand-in for the GDT ad SDK (com.qq.e): ad services are not rebuilt; see ads.PlaceholderAd.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import ads.PlaceholderAd;

/**
 * The video, media and feedback setters are ignored, and showAsPopupWindow shows like show, over
 * the whole Activity. A filled load reports receipt and render success. destroy only marks the ad
 * invalid and leaves any shown placeholder in place.
 */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String codeId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private View shown;

    public UnifiedInterstitialAD(Activity activity, String codeId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.codeId = codeId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener negativeFeedbackListener) {
    }

    public void loadAD() {
        PlaceholderAd.post(() -> {
            if (!PlaceholderAd.fills(codeId)) {
                listener.onNoAD(new AdError(PlaceholderAd.NO_FILL_CODE, PlaceholderAd.NO_FILL_MSG));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public boolean isValid() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        shown = PlaceholderAd.view(activity, () -> {
            shown = null;
            listener.onADClosed();
        });
        PlaceholderAd.showOver(activity, shown);
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showAsPopupWindow() {
        show();
    }

    public void close() {
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
            shown = null;
            listener.onADClosed();
        }
    }

    public void destroy() {
        loaded = false;
    }
}
