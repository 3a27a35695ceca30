/*
 * Ad request bean with seven strings: appId, adsenseCode, adType, adPosition, channelNumber,
 * appCode and deviceNo. None of them is checked or defaulted.
 */
package com.galrera.framework.bean.req;

public class ReqPlatAdBean {
    private String appId;
    private String adsenseCode;
    /**
     * adType and adPosition are free text rather than enums, so any value can be set, and nothing
     * here checks it against a known set.
     */
    private String adType;
    private String adPosition;
    /**
     * channelNumber, appCode and deviceNo share their names and String type with the fields of
     * ReqConfig, so both requests can be filled from the same values.
     */
    private String channelNumber;
    private String appCode;
    private String deviceNo;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAdsenseCode() {
        return adsenseCode;
    }

    public void setAdsenseCode(String adsenseCode) {
        this.adsenseCode = adsenseCode;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

}
