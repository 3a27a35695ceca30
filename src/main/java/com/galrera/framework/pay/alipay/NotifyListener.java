/*
 * Receives an Alipay payment outcome as the SDK's result map.
 */
package com.galrera.framework.pay.alipay;

public interface NotifyListener {

    void success(Object o);

    void error(Object o);
}
