/*
 * Requests the product list for an app. Only the request and its appId are checked, so the token
 * may be empty, and then an empty token header is sent.
 */
package com.galrera.framework.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqRechageBean;

/**
 * 商品列表
 */
public class RequestGetProductInfo {

    public static void getData(ReqRechageBean req, StringCallback call) throws Exception {
        RequestSignHeaders.check(req, req == null ? null : req.getAppId());
        OkHttpUtils.post().url(RequestSignHeaders.HOST + "api/product/list")
                .headers(RequestSignHeaders.headers(req.getAppId(), req.getToken(), "app_id", req.getAppId()))
                .build().execute(call);
    }
}
