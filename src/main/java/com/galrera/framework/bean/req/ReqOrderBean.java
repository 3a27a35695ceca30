/*
 * Order request bean with appId, token, productId, an int payType and channelNumber.
 */
package com.galrera.framework.bean.req;

public class ReqOrderBean {
    private String appId;
    private String token;
    private String productId;
    /**
     * payType is a primitive int, so an order built without setPayType carries 0. If 0 is also a
     * real pay type, an unset value cannot be told apart from it.
     */
    private int payType;
    private String channelNumber;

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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

}
