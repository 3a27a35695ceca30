package com.qq.e.ads.splash;

public class SplashAD {
}
