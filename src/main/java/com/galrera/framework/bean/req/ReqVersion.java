/*
 * Request bean with appId, appVersion and channelNumber, all strings.
 */
package com.galrera.framework.bean.req;

public class ReqVersion {
    private String appId;
    /**
     * appVersion is held as given text. Comparing versions as plain strings puts "1.10.0" before
     * "1.9.0", because '1' sorts before '9'.
     */
    private String appVersion;
    private String channelNumber;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

}
