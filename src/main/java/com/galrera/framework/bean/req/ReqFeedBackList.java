/*
 * Paged request bean for the feedback list: appId, token and imei, plus pageIndex and pageSize.
 */
package com.galrera.framework.bean.req;

public class ReqFeedBackList {
    private String appId;
    private String token;
    private String imei;
    /**
     * pageIndex and pageSize are Strings, so the caller formats numbers as text, for example
     * setPageIndex("2") and setPageSize("20"). Nothing here checks that they are numeric.
     */
    private String pageIndex;
    private String pageSize;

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

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

}
