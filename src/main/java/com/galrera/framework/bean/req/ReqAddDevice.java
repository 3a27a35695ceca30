/*
 * Request bean carrying an appId, a device number, a device name and a channel id, all strings
 * left null until set.
 */
package com.galrera.framework.bean.req;

public class ReqAddDevice {
    private String appId;
    /**
     * deviceNo and deviceName are separate fields, and nothing here fills one from the other or
     * checks that either is present.
     */
    private String deviceNo;
    private String deviceName;
    private String channelId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

}
