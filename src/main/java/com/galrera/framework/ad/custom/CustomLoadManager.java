/*
 * Declares callback interfaces for loading splash and interstitial ads with kwad SDK types: a
 * request-result count, the loaded ad or ads, and an error code with its message.
 */
package com.galrera.framework.ad.custom;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.List;

public interface CustomLoadManager {
    /**
     * 广告加载接口
     */
    public interface SplashScreenAdListener{
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd);
        void onError(int i, String s);
    }

    public interface InterstitialAdListener{
        void onRequestResult(int adNumber);
        void onInterstitialAdLoad(List<KsInterstitialAd> list);
        void onError(int i, String s);
    }

}
