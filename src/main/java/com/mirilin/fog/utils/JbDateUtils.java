/*
 * Fetches the server time from ConfigKey.systime and hands it to DateListener.success. On a
 * request error, an unsuccessful response, or empty data, it passes System.currentTimeMillis()
 * instead.
 */
package com.mirilin.fog.utils;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.mirilin.fog.constants.ConfigKey;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.resp.RespLoginBean;

import okhttp3.Call;

public class JbDateUtils {
    public void getDate(DateListener dateListener){
        OkHttpUtils.get().url(ConfigKey.systime).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dateListener.success(System.currentTimeMillis());
            }

            @Override
            public void onResponse(String response, int id) {
                // Non-success responses and empty data report the device clock, as an error does.
                if (ResponseUtils.isSuccess(response)) {
                    Gson gson = new Gson();
                    RespLoginBean respLoginBean = gson.fromJson(response, RespLoginBean.class);
                    String data = respLoginBean.getData();
                    if (!StringUtils.isEmpty(data)){
                        // A non-numeric data string makes Long.valueOf throw before success is
                        // reached, so the listener is not called. The return skips the fallback at
                        // the end.
                        dateListener.success(Long.valueOf(data));
                        return;
                    }
                }
                dateListener.success(System.currentTimeMillis());
            }
        });
    }
    public interface DateListener {
        void success(long data);
    }

}
