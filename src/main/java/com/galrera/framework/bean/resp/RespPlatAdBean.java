/*
 * Ad response bean with code and msg as in RespCommon, and data typed as ReqAdParamBean from the
 * ad package.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.ad.ReqAdParamBean;

public class RespPlatAdBean {
    private String code;
    private String msg;
    /**
     * data is null when never set, so callers check it before reading any ad parameter.
     */
    private ReqAdParamBean data;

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

    public ReqAdParamBean getData() {
        return data;
    }

    public void setData(ReqAdParamBean data) {
        this.data = data;
    }

}
