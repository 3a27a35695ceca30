/*
 * Plain stand-in for the Kuaishou ad SDK (com.kwad.sdk): ad services are not rebuilt; see
 * ads.PlaceholderAd.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

import ads.PlaceholderAd;

public class KsLoadManager {
    private final boolean initialized;

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    KsLoadManager(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Takes a code id and count rather than Kuaishou's KsScene, and yields at least one
     * placeholder ad without a request.
     */
    public void loadFeedAd(String codeId, int count, FeedAdListener listener) {
        PlaceholderAd.post(() -> {
            if (!initialized || !PlaceholderAd.fills(codeId)) {
                listener.onError(PlaceholderAd.NO_FILL_CODE, PlaceholderAd.NO_FILL_MSG);
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new KsFeedAd());
            }
            listener.onFeedAdLoad(ads);
        });
    }
}
