/*
 * Log upload request bean with appId, token, url, suffix, fileName and requestNo, all strings with
 * unchecked accessors.
 */
package com.galrera.framework.bean.req;

public class ReqUploadLogBean {
    private String appId;
    private String token;
    private String url;
    /**
     * suffix, fileName and url are independent fields. Nothing here joins them or checks that the
     * suffix matches fileName.
     */
    private String suffix;
    private String fileName;
    /**
     * requestNo is text set by the caller, and ReqUserOss has a requestNo field of the same name
     * and type.
     */
    private String requestNo;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

}
