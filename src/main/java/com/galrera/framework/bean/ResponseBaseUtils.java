package com.galrera.framework.bean;

import com.google.gson.Gson;
import com.galrera.framework.bean.req.ReqLoginBean;

import java.util.Map;

/**
 * 接口返回处理
 */
public class ResponseBaseUtils {

    /**
     * The JSON text of a response: the body without surrounding white space, "" for none.
     */
    public static String getRealResponse(String response) {
        return response == null ? "" : response.trim();
    }

    /**
     * code "0" 为成功
     */
    public static boolean isSuccess(String response) {
        try {
            RespCommon common = new Gson().fromJson(getRealResponse(response), RespCommon.class);
            return common != null && "0".equals(common.getCode());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a login request from a third-party login result ("uid", "gender", "iconurl",
     * "screen_name").
     */
    public static ReqLoginBean getUserInfo(Map<String, String> options, String loginType, String appId) {
        ReqLoginBean req = new ReqLoginBean();
        req.setAccountType(loginType);
        req.setAvatar(options.get("iconurl"));
        req.setLoginAccount(options.get("uid"));
        req.setNickName(options.get("screen_name"));
        req.setAppId(appId);
        String gender = options.get("gender");
        if ("男".equals(gender)) {
            req.setSex("0");
        } else if ("女".equals(gender)) {
            req.setSex("1");
        } else {
            req.setSex("2");
        }
        return req;
    }
}
