/*
 * Fetches remote configuration values for a keyword. The request is validated, its fields are
 * signed into headers by RequestSignHeaders, and the raw response goes to the caller's callback.
 */
package com.galrera.framework.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqConfig;

/**
 * 远程配置：按 keyword 取配置值
 */
public class RequestConfig {

    public static void getData(ReqConfig req, StringCallback call) throws Exception {
        RequestSignHeaders.check(req, req == null ? null : req.getAppId());
        // An empty keyword throws before any network call.
        RequestSignHeaders.require(req.getKeyword(), "keyword");
        OkHttpUtils.post().url(RequestSignHeaders.HOST + "api/config/list")
                .headers(RequestSignHeaders.headers(req.getAppId(), null, "app_id", req.getAppId(), "keyword", req.getKeyword(),
                        "channel_number", req.getChannelNumber(), "app_code", req.getAppCode(), "device_no", req.getDeviceNo()))
                .build().execute(call);
    }
}
