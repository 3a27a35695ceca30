package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
