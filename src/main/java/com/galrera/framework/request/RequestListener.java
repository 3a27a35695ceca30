/*
 * Typed outcome callback: parsed data on success, code and message on error.
 */
package com.galrera.framework.request;

public interface RequestListener<T> {

    void success(String message, T data);

    void error(int code, String message);
}
