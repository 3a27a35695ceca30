/*
 * Plain stand-in for the GDT ad SDK (com.qq.e): ad services are not rebuilt; see ads.PlaceholderAd.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ads.PlaceholderAd;

/**
 * ADSize and the video option are ignored, and a filled load hands over count placeholder views,
 * at least one, so loadAD(0) still yields one.
 */
public class NativeExpressAD {
    private final Context context;
    private final String codeId;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> ads);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }

    public NativeExpressAD(Context context, ADSize size, String codeId, NativeExpressADListener listener) {
        this.context = context;
        this.codeId = codeId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(int count) {
        PlaceholderAd.post(() -> {
            if (!PlaceholderAd.fills(codeId)) {
                listener.onNoAD(new AdError(PlaceholderAd.NO_FILL_CODE, PlaceholderAd.NO_FILL_MSG));
                return;
            }
            List<NativeExpressADView> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeExpressADView(context, listener));
            }
            listener.onADLoaded(ads);
        });
    }
}
