package com.galrera.framework.ad.gdt;

public class GDTNativeAdShowUtils {
}
