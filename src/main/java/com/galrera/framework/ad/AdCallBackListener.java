/*
 * Callbacks through which an ad request reports its outcome, each with a message.
 */
package com.galrera.framework.ad;

/**
 * 广告回调
 */
public interface AdCallBackListener {
    void success(String s);

    void fail(String s);

    void error(String s);

    void onTimeout(String s);

    void close(String s);
}
