/*
 * Request bean holding an appId, a token and a times count.
 */
package com.galrera.framework.bean.req;

public class ReqCheckQrcodeLimit {
    private String appId;
    private String token;
    /**
     * times is a boxed Integer, so it can be null, and unboxing a null times into an int throws
     * NullPointerException.
     */
    private Integer times;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

}
