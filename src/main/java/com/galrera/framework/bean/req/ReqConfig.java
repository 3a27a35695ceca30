/*
 * Request bean with five strings, appId, channelNumber, appCode, keyword and deviceNo, none of
 * them checked or defaulted.
 */
package com.galrera.framework.bean.req;

public class ReqConfig {
    private String appId;
    /**
     * channelNumber is text, so a numeric channel is held in string form, and an unset one is null
     * rather than empty.
     */
    private String channelNumber;
    private String appCode;
    private String keyword;
    private String deviceNo;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

}
