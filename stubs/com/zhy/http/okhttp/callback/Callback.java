/*
 * Stand-in for okhttputils' Callback (com.zhy.http.okhttp), which no registry serves.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Unlike okhttputils' Callback, this stub has no onBefore, onAfter or inProgress hooks.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    public static <T> Callback<T> empty() {
        return new Callback<T>() {
            @Override
            public T parseNetworkResponse(Response response, int id) {
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(T response, int id) {
            }
        };
    }
}
