/*
 * Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): ad services are not rebuilt;
 * see ads.PlaceholderAd.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ads.PlaceholderAd;

public class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdShow(View view);

        void onRenderSuccess(View view);

        void onAdDismiss();
    }

    TTNativeExpressAd(Context context) {
        view = PlaceholderAd.view(context, () -> {
            if (listener != null) listener.onAdDismiss();
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * Rendering never fails here: onRenderSuccess and onAdShow are posted together, whether or not
     * the view is on screen.
     */
    public void render() {
        PlaceholderAd.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view);
                listener.onAdShow(view);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        PlaceholderAd.showOver(activity, view);
        render();
    }

    public void destroy() {
        listener = null;
    }
}
