/*
 * Request for InitPayConfig.initConfig, which rejects an empty appId and sends appId in the signed
 * headers. That method does not read appProvider.
 */
package com.galrera.framework.bean.req;

public class ReqPayConfig {
    private String appId;
    private String appProvider;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppProvider() {
        return appProvider;
    }

    public void setAppProvider(String appProvider) {
        this.appProvider = appProvider;
    }

}
