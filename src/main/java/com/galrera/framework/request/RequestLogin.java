/*
 * Signs a login or register form and posts it to the matching endpoint, handing the raw response
 * to the caller's callback. Both go through send, which requires appId and loginAccount. Register
 * also requires a password, so a login can be sent without one.
 */
package com.galrera.framework.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqLoginBean;

/**
 * 登录、注册；成功时 data 为 token
 */
public class RequestLogin {

    public static void login(ReqLoginBean req, StringCallback call) throws Exception {
        send("api/login", req, call);
    }

    public static void register(ReqLoginBean req, StringCallback call) throws Exception {
        RequestSignHeaders.check(req, req == null ? null : req.getAppId());
        RequestSignHeaders.require(req.getPassword(), "password");
        send("api/register", req, call);
    }

    private static void send(String path, ReqLoginBean req, StringCallback call) throws Exception {
        RequestSignHeaders.check(req, req == null ? null : req.getAppId());
        RequestSignHeaders.require(req.getLoginAccount(), "loginAccount");
        // Every form field, the password included, goes into the Base64 parameters. Null fields
        // are sent as empty values, and the null token gives an empty token header.
        OkHttpUtils.post().url(RequestSignHeaders.HOST + path)
                .headers(RequestSignHeaders.headers(req.getAppId(), null, "app_id", req.getAppId(), "account_type", req.getAccountType(),
                        "login_account", req.getLoginAccount(), "password", req.getPassword(), "nick_name", req.getNickName(),
                        "avatar", req.getAvatar(), "sex", req.getSex(), "platform", req.getPlatform(),
                        "app_version", req.getAppVersion(), "channel_no", req.getChannelNo()))
                .build().execute(call);
    }
}
