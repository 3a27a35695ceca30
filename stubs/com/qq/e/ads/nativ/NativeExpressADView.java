package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
