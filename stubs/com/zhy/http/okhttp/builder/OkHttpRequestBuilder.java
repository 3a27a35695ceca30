/*
 * Stand-in for okhttputils' request builder base (com.zhy.http.okhttp): url, headers, params, id.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected int id;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T id(int id) {
        this.id = id;
        return self();
    }

    public T headers(Map<String, String> headers) {
        // okhttputils replaces the header map here; this stub merges into it, keeping earlier
        // addHeader entries.
        this.headers.putAll(headers);
        return self();
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public T params(Map<String, String> params) {
        // Merged here too, where okhttputils replaces the params map.
        this.params.putAll(params);
        return self();
    }

    public T addParams(String key, String value) {
        params.put(key, value);
        return self();
    }

    protected Request.Builder request() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
        }
        return builder;
    }

    protected abstract Request buildRequest();

    public RequestCall build() {
        return new RequestCall(buildRequest(), id);
    }
}
