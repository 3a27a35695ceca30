package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
}
