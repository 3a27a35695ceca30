package com.anythink.interstitial.api;

public interface ATInterstitialListener {
}
