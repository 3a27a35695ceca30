/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: the builders the app
 * calls, doing real HTTP through OkHttp and delivering callbacks on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Runs each RequestCall asynchronously on one shared OkHttp client and parses the body on OkHttp's
 * thread. It then posts onResponse or onError to the main thread. A call that fails to build
 * reports onError with a null Call, and a non-2xx status reports an IOException. initClient
 * replaces the shared instance every time it is called.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.client = client == null ? new OkHttpClient() : client;
    }

    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            instance = new OkHttpUtils(client);
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public <T> void execute(RequestCall requestCall, Callback<T> callback) {
        final int id = requestCall.getId();
        final Callback<T> cb = callback == null ? Callback.empty() : callback;
        Call call;
        try {
            call = requestCall.newCall(client);
        } catch (RuntimeException e) {
            mainHandler.post(() -> cb.onError(null, e, id));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                mainHandler.post(() -> cb.onError(c, e, id));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("request failed, response's code is : " + response.code());
                        mainHandler.post(() -> cb.onError(c, e, id));
                        return;
                    }
                    T result = cb.parseNetworkResponse(response, id);
                    mainHandler.post(() -> cb.onResponse(result, id));
                } catch (Exception e) {
                    mainHandler.post(() -> cb.onError(c, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
