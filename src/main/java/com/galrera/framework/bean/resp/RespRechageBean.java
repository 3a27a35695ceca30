/*
 * Recharge product list response, with code and msg as in RespCommon, and data as a list of
 * RechageBean.
 */
package com.galrera.framework.bean.resp;

import java.util.List;
import com.galrera.framework.bean.RechageBean;

public class RespRechageBean {
    private String code;
    private String msg;
    /**
     * data is null, not empty, when never set, so a loop over it needs a null check first.
     */
    private List<RechageBean> data;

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

    public List<RechageBean> getData() {
        return data;
    }

    public void setData(List<RechageBean> data) {
        this.data = data;
    }

}
