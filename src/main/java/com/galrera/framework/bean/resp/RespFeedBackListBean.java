/*
 * Response bean for a feedback page, with code and msg as in RespCommon, a total, and a list of
 * FeedBackBean rows.
 */
package com.galrera.framework.bean.resp;

import java.util.List;
import com.galrera.framework.bean.FeedBackBean;

public class RespFeedBackListBean {
    private String code;
    private String msg;
    /**
     * total is text, not a number, so it must be parsed before any arithmetic. rows is null, not
     * an empty list, when never set.
     */
    private String total;
    private List<FeedBackBean> rows;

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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<FeedBackBean> getRows() {
        return rows;
    }

    public void setRows(List<FeedBackBean> rows) {
        this.rows = rows;
    }

}
