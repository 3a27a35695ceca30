/*
 * Paged request bean with appId, token, logId and requestNo, plus string pageIndex and pageSize.
 */
package com.galrera.framework.bean.req;

public class ReqUserOss {
    private String appId;
    private String token;
    /**
     * logId and requestNo are separate text fields, so setting one neither fills nor clears the
     * other.
     */
    private String logId;
    private String requestNo;
    /**
     * As in ReqFeedBackList, the paging values are strings, for example setPageIndex("1") and
     * setPageSize("10"). Nothing here checks that they are numeric or positive.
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

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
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
