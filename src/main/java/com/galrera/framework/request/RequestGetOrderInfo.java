/*
 * Creates an order for one product and pay type. appId, token and productId must be non-empty, or
 * an Exception is thrown before anything is sent.
 */
package com.galrera.framework.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqOrderBean;

/**
 * 下单
 */
public class RequestGetOrderInfo {

    public static void getData(ReqOrderBean req, StringCallback call) throws Exception {
        RequestSignHeaders.check(req, req == null ? null : req.getAppId());
        RequestSignHeaders.require(req.getToken(), "token");
        RequestSignHeaders.require(req.getProductId(), "productId");
        // pay_type is an int and is turned into a string here. The token travels only in the token
        // header, not in the signed parameters.
        OkHttpUtils.post().url(RequestSignHeaders.HOST + "api/order/add")
                .headers(RequestSignHeaders.headers(req.getAppId(), req.getToken(), "app_id", req.getAppId(), "product_id", req.getProductId(),
                        "pay_type", String.valueOf(req.getPayType()), "channel_number", req.getChannelNumber()))
                .build().execute(call);
    }
}
