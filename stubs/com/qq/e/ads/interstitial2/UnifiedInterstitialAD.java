package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
}
