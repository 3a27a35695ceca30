/*
 * Data holder for one reply to a comment: who sent it, their avatar, the text and the time, all
 * kept as strings.
 */
package com.galrera.framework.bean;

public class CommentReplyBean {
    /**
     * Only the sender is stored; the reply keeps no target user.
     */
    private String fromUserName;
    private String fromUserAvatar;
    private String content;
    /**
     * Kept as the string given and never parsed.
     */
    private String createTime;

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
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

}
