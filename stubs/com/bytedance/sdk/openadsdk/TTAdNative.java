/*
 * Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): ad services are not rebuilt;
 * see ads.PlaceholderAd.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ads.PlaceholderAd;

public class TTAdNative {
    private final Context context;

    public interface ExpressAdListener {
        void onError(int code, String message);

        void onLoad(List<TTNativeExpressAd> ads);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Unlike Pangle, this takes a code id and count instead of an AdSlot, and yields at least one
     * placeholder ad without any request.
     */
    public void loadExpressAd(String codeId, int count, ExpressAdListener listener) {
        PlaceholderAd.post(() -> {
            if (!TTAdSdk.isInitSuccess() || !PlaceholderAd.fills(codeId)) {
                listener.onError(PlaceholderAd.NO_FILL_CODE, PlaceholderAd.NO_FILL_MSG);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new TTNativeExpressAd(context));
            }
            listener.onLoad(ads);
        });
    }
}
