package com.qq.e.ads.splash;

public interface SplashADListener {
}
