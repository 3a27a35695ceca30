package com.anythink.interstitial.api;

public class ATInterstitial {
}
