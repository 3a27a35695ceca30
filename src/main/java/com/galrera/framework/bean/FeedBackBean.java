/*
 * Holds one feedback entry: the user's opinion, a contact phone, the reply to it and the time, all
 * kept as strings.
 */
package com.galrera.framework.bean;

public class FeedBackBean {
    private String opinion;
    private String phone;
    /**
     * Null until set, which is how an entry without a reply appears.
     */
    private String reply;
    private String createTime;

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

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
