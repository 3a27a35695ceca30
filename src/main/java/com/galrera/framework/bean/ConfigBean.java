/*
 * Holds a config response: a code and a message, both strings, plus a list of entries, each a
 * keyword with its value and optional ad and pay types.
 */
package com.galrera.framework.bean;

import java.util.List;

public class ConfigBean {
    /**
     * The code is a string, so compare it with equals rather than numerically.
     */
    private String code;
    private String msg;
    /**
     * Not initialised here, so it is null until set.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Static nested, so entries can be created without a ConfigBean instance.
     */
    public static class DataBean {
        /**
         * The key of the entry; nothing here enforces uniqueness, so a list can hold duplicates.
         */
        private String keyword;
        /**
         * Always a string, whatever kind of value it holds.
         */
        private String configValue;
        private String adType;
        private String payType;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getConfigValue() {
            return configValue;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }

        public String getAdType() {
            return adType;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

    }

}
