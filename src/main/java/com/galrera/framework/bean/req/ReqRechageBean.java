/*
 * Request bean with only an appId and a token, both strings left null until set.
 */
package com.galrera.framework.bean.req;

public class ReqRechageBean {
    private String appId;
    /**
     * token is stored as given, and an unset token stays null rather than empty.
     */
    private String token;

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

}
