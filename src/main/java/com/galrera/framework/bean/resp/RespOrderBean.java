/*
 * Order response with code and msg as in RespCommon, plus a nested DataBean of payment values.
 * DataBean is a static nested class, so it is created on its own without an enclosing
 * RespOrderBean instance.
 */
package com.galrera.framework.bean.resp;

public class RespOrderBean {
    private String code;
    private String msg;
    /**
     * data is null when never set, so callers check it before reading any payment value or they
     * get a NullPointerException.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Every DataBean field is a String, timestamp included, so a numeric time is held as text and
     * must be parsed before any arithmetic.
     */
    public static class DataBean {
        private String outTradeNo;
        /**
         * mwebUrl and payDomain are separate fields, and nothing here combines them into one
         * address.
         */
        private String mwebUrl;
        private String payDomain;
        /**
         * prepayid, partnerid, noncestr, timestamp, packageValue and sign are plain values.
         * Nothing here computes sign or checks it against the other fields.
         */
        private String prepayid;
        /**
         * appid is spelled in lower case, so its accessors are getAppid and setAppid, unlike the
         * getAppId of the request beans.
         */
        private String appid;
        private String partnerid;
        private String noncestr;
        private String timestamp;
        private String packageValue;
        private String sign;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getMwebUrl() {
            return mwebUrl;
        }

        public void setMwebUrl(String mwebUrl) {
            this.mwebUrl = mwebUrl;
        }

        public String getPayDomain() {
            return payDomain;
        }

        public void setPayDomain(String payDomain) {
            this.payDomain = payDomain;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

    }

}
