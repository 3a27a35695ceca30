/*
 * Request bean for feedback: appId and token, an imei, the opinion text and a phone string.
 */
package com.galrera.framework.bean.req;

public class ReqAddFeedBack {
    private String appId;
    private String token;
    private String imei;
    /**
     * opinion and phone are stored as given, with no length, format or blank check here, so any
     * such check falls to the caller.
     */
    private String opinion;
    private String phone;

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

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
