/*
 * Immutable event value: tag and message are final, set once in the constructor and only read
 * afterwards.
 */
package com.mirilin.fog.bean;

/**
 * EventBus 消息：tag 说明事件（如 loginSuccess、paySuccess），message 为附带内容
 */
public class MessageEvent {
    private final String tag;
    private final String message;

    public MessageEvent(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
