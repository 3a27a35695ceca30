/*
 * Pairs a loaded ad object with the platform string it came from; adInfo is untyped, so readers
 * must cast it.
 */
package com.galrera.framework.ad;

public class AdExpressInfo {
    private String adPlatform;
    private Object adInfo;

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public Object getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(Object adInfo) {
        this.adInfo = adInfo;
    }

}
