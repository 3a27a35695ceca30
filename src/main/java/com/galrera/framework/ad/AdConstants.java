/*
 * String codes that RequestAdUtils matches case-insensitively: four ad platforms, seven ad
 * formats, and one platform code for custom ads.
 */
package com.galrera.framework.ad;

public class AdConstants {
    public static final String BDJAD = "bdad";//百度广告
    public static final String CSJAD = "csjad";//穿山甲广告
    public static final String GDTAD = "gdtad";//广点通广告
    public static final String KSAD = "ksad";//快手广告

    /**
     * Format codes are compared with the request's ad type, while the platform codes above are
     * compared with its ad platform.
     */
    public static final String BANNER = "banner";
    public static final String VIDEO = "video";
    public static final String INSCREEN = "inscreen";
    public static final String SPLASH = "splash";
    public static final String DRAW = "draw";
    public static final String NATIVE = "native";
    public static final String NEW_INSCREEN = "newinscreen";

    public static final String CUSTOMAD = "customad";//自定义广告
}
