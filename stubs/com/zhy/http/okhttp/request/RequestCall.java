/*
 * Stand-in for okhttputils' RequestCall (com.zhy.http.okhttp): one built request, its timeouts,
 * and execute.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RequestCall {
    private final Request request;
    private final int id;
    private long connTimeOut, readTimeOut, writeTimeOut;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public RequestCall connTimeOut(long ms) {
        connTimeOut = ms;
        return this;
    }

    public RequestCall readTimeOut(long ms) {
        readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        writeTimeOut = ms;
        return this;
    }

    public int getId() {
        return id;
    }

    public Request getRequest() {
        return request;
    }

    public Call newCall(OkHttpClient client) {
        // Unlike okhttputils, which sets each unset timeout to its 10-second default once any is
        // set, this stub keeps the client's own value.
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        return client.newCall(request);
    }

    public void execute(Callback<?> callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
