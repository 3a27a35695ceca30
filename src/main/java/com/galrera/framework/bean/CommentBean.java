/*
 * Data holder for one comment: its author's name and avatar, the text, the time, and the replies
 * under it.
 */
package com.galrera.framework.bean;

import java.util.List;

public class CommentBean {
    private String userName;
    private String userAvatar;
    private String content;
    /**
     * Stored as the string given; nothing here parses it as a date.
     */
    private String createTime;
    /**
     * Holds the replies. The field and its accessors are spelled relyList, and nothing here
     * initialises it, so it stays null until set.
     */
    private List<CommentReplyBean> relyList;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<CommentReplyBean> getRelyList() {
        return relyList;
    }

    public void setRelyList(List<CommentReplyBean> relyList) {
        this.relyList = relyList;
    }

}
