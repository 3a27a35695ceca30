/*
 * Plain stand-in for the GDT ad SDK (com.qq.e): ad services are not rebuilt; see ads.PlaceholderAd.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

import ads.PlaceholderAd;

/**
 * volumeOn is ignored, and showAD needs an Activity context. It plays nothing and fires show,
 * exposure, completion and an empty reward at once.
 */
public class RewardVideoAD {
    private final Context context;
    private final String codeId;
    private final RewardVideoADListener listener;
    private boolean loaded, shown;

    public RewardVideoAD(Context context, String codeId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.codeId = codeId;
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAd.post(() -> {
            if (!PlaceholderAd.fills(codeId)) {
                listener.onError(new AdError(PlaceholderAd.NO_FILL_CODE, PlaceholderAd.NO_FILL_MSG));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return loaded;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (!loaded || !(context instanceof Activity)) {
            return;
        }
        shown = true;
        PlaceholderAd.showOver((Activity) context, PlaceholderAd.view(context, listener::onADClose));
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward(new HashMap<>());
    }
}
