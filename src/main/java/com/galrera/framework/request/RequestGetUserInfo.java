/*
 * Fetches the user's profile or logs the account off. Both public methods share one send path and
 * differ only in the endpoint.
 */
package com.galrera.framework.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqUser;

/**
 * 用户信息、注销
 */
public class RequestGetUserInfo {

    public static void getUserInfo(ReqUser req, StringCallback call) throws Exception {
        send("api/user/get", req, call);
    }

    public static void userLogOff(ReqUser req, StringCallback call) throws Exception {
        send("api/user/logoff", req, call);
    }

    /**
     * Throws before sending when the request, appId or token is empty. Only app_id goes into the
     * signed parameters; the token goes in its own header.
     */
    private static void send(String path, ReqUser req, StringCallback call) throws Exception {
        RequestSignHeaders.check(req, req == null ? null : req.getAppId());
        RequestSignHeaders.require(req.getToken(), "token");
        OkHttpUtils.post().url(RequestSignHeaders.HOST + path)
                .headers(RequestSignHeaders.headers(req.getAppId(), req.getToken(), "app_id", req.getAppId()))
                .build().execute(call);
    }
}
