/*
 * Plain stand-in for the GDT ad SDK (com.qq.e): ad services are not rebuilt; see ads.PlaceholderAd.
 */
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    public static final int NATIVE_VIDEO = 2;
}
