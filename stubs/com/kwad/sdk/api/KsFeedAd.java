/*
 * Plain stand-in for the Kuaishou ad SDK (com.kwad.sdk): ad services are not rebuilt; see
 * ads.PlaceholderAd.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import ads.PlaceholderAd;

public class KsFeedAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdShowed();

        void onAdClicked();

        void onDislikeClicked();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        View view = PlaceholderAd.view(context, () -> {
            if (listener != null) listener.onDislikeClicked();
        });
        // onAdShowed is posted as soon as the view is made, before it is on screen.
        PlaceholderAd.post(() -> {
            if (listener != null) listener.onAdShowed();
        });
        return view;
    }
}
