/*
 * Holds version data as an int flag and four strings, with getters and setters that check nothing.
 */
package com.galrera.framework.bean;

public class VersionBean {
    private int flag;
    private String avn;
    private String url;
    private String remark;
    /**
     * forcedUpdate is text rather than a boolean, so callers compare its string value. When unset
     * it is null, while an unset flag is 0.
     */
    private String forcedUpdate;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getAvn() {
        return avn;
    }

    public void setAvn(String avn) {
        this.avn = avn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(String forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

}
