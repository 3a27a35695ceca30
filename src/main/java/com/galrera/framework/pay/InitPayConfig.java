/*
 * Fetches payment and third-party login switches for an appId and keeps them in public static
 * fields. initConfig checks the request, then posts asynchronously to HOST + "api/pay/config" with
 * signed headers. A successful reply's data object is parsed into PayConfig and copied into the
 * fields, and registerApp runs when a wechatAppId arrives. Until that reply, or after an error or
 * failed reply, the fields keep their prior values, which are false and "" by default.
 */
package com.galrera.framework.pay;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqPayConfig;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.galrera.framework.request.RequestSignHeaders;
import com.galrera.framework.util.EmptyUtils;

import okhttp3.Call;

/**
 * 支付、第三方登录渠道配置：由服务端按 appId 下发
 */
public class InitPayConfig {
    public static boolean WX_INIT_FLAG = false;
    public static boolean WX_H5_INIT_FLAG = false;
    public static boolean ALI_INIT_FLAG = false;
    public static boolean QQ_INIT_FLAG = false;
    public static boolean WX_LOGIN_INIT_FLAG = false;
    public static boolean QQ_LOGIN_INIT_FLAG = false;
    public static String WECHAT_APP_ID = "";

    /**
     * Throws at once for a null request or an empty appId. Otherwise it returns before the reply
     * arrives, so reading the flags right after the call sees the old values.
     */
    public static void initConfig(ReqPayConfig req) throws Exception {
        if (req == null)
            throw new Exception("请求参数不能为空");
        if (EmptyUtils.isEmpty(req.getAppId()))
            throw new Exception("appId不能为空");
        OkHttpUtils.post().url(RequestSignHeaders.HOST + "api/pay/config")
                .headers(RequestSignHeaders.headers(req.getAppId(), null, "app_id", req.getAppId()))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String data = ResponseBaseUtils.getRealResponse(response);
                        if (!ResponseBaseUtils.isSuccess(data)) {
                            return;
                        }
                        // Gson fills PayConfig by field name, so a key missing from data leaves
                        // its flag false. A missing data object gives null and returns, leaving
                        // every field as it was.
                        PayConfig config = new Gson().fromJson(data, PayConfigResp.class).data;
                        if (config == null) {
                            return;
                        }
                        WX_INIT_FLAG = config.wxPay;
                        WX_H5_INIT_FLAG = config.wxH5Pay;
                        ALI_INIT_FLAG = config.aliPay;
                        QQ_INIT_FLAG = config.qqPay;
                        WX_LOGIN_INIT_FLAG = config.wxLogin;
                        QQ_LOGIN_INIT_FLAG = config.qqLogin;
                        // A null id is stored as "", so readers and the emptiness check below
                        // never see null.
                        WECHAT_APP_ID = config.wechatAppId == null ? "" : config.wechatAppId;
                        if (EmptyUtils.isNotEmpty(WECHAT_APP_ID)) {
                            WXPayUtil.registerApp(Utils.getApp());
                        }
                    }
                });
    }

    private static class PayConfigResp {
        PayConfig data;
    }

    private static class PayConfig {
        boolean wxPay, wxH5Pay, aliPay, qqPay, wxLogin, qqLogin;
        String wechatAppId;
    }
}
