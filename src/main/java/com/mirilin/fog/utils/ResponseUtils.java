/*
 * Keeps the signed-in user's session in the default SPUtils store and checks server replies.
 * setUserToken stores the token, and isLogin, isVipUser and the expiry getters read the saved
 * state, while loginOut blanks it. updateLogin sends the stored token to the user-info request.
 * Its asynchronous callback then either refreshes the type and expiry or logs out. Other helpers
 * map third-party login fields into a request, store city, name and avatar, and keep a "1"/"0"
 * data-update flag.
 */
package com.mirilin.fog.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.request.RequestGetUserInfo;

import java.util.Date;
import java.util.Map;

import okhttp3.Call;

public class ResponseUtils {

    /**
     * 判断返回数据是否成功
     *
     * @param response
     * @return
     */
    public static boolean isSuccess(String response) {
        try {
            // Empty text, JSON that Gson cannot parse, or any other exception all give false. Only
            // a parsed code of exactly "0" gives true.
            if (!EmptyUtils.isEmpty(response)) {
                RespCommon commonResp = new Gson().fromJson(response, RespCommon.class);
                return "0".equals(commonResp.getCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 存储token
     *
     * @param token
     */
    public static void setUserToken(String token) {
        SPUtils.getInstance().put("login_token", token);
    }

    /**
     * 获取token
     *
     * @return
     */
    public static String getUserToken() {
        return SPUtils.getInstance().getString("login_token", "");
    }

    public static boolean isLogin() {
        // Logged in just means a non-empty token. loginOut writes "" to the token, which makes
        // this false.
        return EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("login_token", ""));
    }

    public static void setUserType(String userType) {
        SPUtils.getInstance().put("user_type", userType);
    }

    /**
     * 获取保存的名字
     *
     * @return
     */
    public static String getUserName() {
        return SPUtils.getInstance().getString("user_name", "");
    }

    public static void setUserName(String userName) {
        SPUtils.getInstance().put("user_name", userName);
    }

    public static void setUserAvatar(String userName) {
        SPUtils.getInstance().put("user_avatar", userName);
    }

    /**
     * 获取用户头像
     *
     * @return
     */
    public static String getUserAvatar() {
        return SPUtils.getInstance().getString("user_avatar", "");
    }

    /**
     * 保存用户当前选择的城市
     * @param city
     */
    public static void setCity(String city) {
        SPUtils.getInstance().put("city", city);
    }

    /**
     * 获取存储的城市
     * @return
     */
    public static String getCity() {
        // "北京" is the city returned until one has been saved.
        return SPUtils.getInstance().getString("city", "北京");
    }

    /**
     * 保存只到期时间
     *
     * @param expiresDate
     */
    public static void setExpiresDate(String expiresDate) {
        SPUtils.getInstance().put("expires_date", expiresDate);
    }

    /**
     * 获取指定格式只到期时间
     *
     * @param format
     * @return
     */
    public static String getExpiresDate(String format) {
        try {
            // The expiry is stored as raw server text and reformatted on each read. It returns ""
            // when unset or when formatting throws.
            String expiresDate = SPUtils.getInstance().getString("expires_date");
            if (EmptyUtils.isNotEmpty(expiresDate)) {
              return   DateUtils.dateToString(expiresDate, format);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断是否是vip用户
     *
     * @return
     */
    public static boolean isVipUser() {
        String userType = SPUtils.getInstance().getString("user_type", "");
        if (EmptyUtils.isNotEmpty(userType)) {
            // Only the type "1" counts as VIP. An empty type and the "0" written by loginOut both
            // give false.
            if ("1".equals(userType)){
               return true;
            }
        }
        return false;
    }

    /**
     * 退出登录
     */
    public static void loginOut() {
        // Name, avatar and city stay stored after logout; only the token, type and expiry are
        // reset.
        setUserToken("");
        setUserType("0");
        setExpiresDate("");
    }

    /**
     * The result arrives later in the callback, so this try only covers building and sending the
     * request. Nothing happens when there is no token.
     */
    public static void updateLogin() {
        try {
            if (isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setToken(getUserToken());
                reqUser.setAppId("fog");
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw reply is unwrapped first, so isSuccess and Gson both see the
                        // inner JSON.
                        response = ResponseBaseUtils.getRealResponse(response);
                        if (isSuccess(response)) {
                            RespUserInfoBean userInfo = new Gson().fromJson(response, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo data = userInfo.getData();
                            setUserType(data.getUserType());
                            setExpiresDate(data.getEndDate());
                        } else {
                            loginOut();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a map of a social login's user fields ("uid", "gender", "iconurl", "screen_name") and
     * builds the login request. A missing key simply gives null for that field.
     */
    public static ReqLoginBean getUserInfo(Map<String, String> options, String accountType) {
        ReqLoginBean req = new ReqLoginBean();
        String uid = options.get("uid");
        String gender = options.get("gender");
        String iconurl = options.get("iconurl");
        String screen_name = options.get("screen_name");

        req.setAccountType(accountType);
        req.setAvatar(iconurl);
        req.setLoginAccount(uid);
        req.setNickName(screen_name);
        req.setAppId("fog");
        // Gender text maps to the sex codes "0" and "1", and anything else, null included, becomes
        // "2".
        if ("男".equals(gender)) {
            req.setSex("0");
        } else if ("女".equals(gender)) {
            req.setSex("1");
        } else {
            req.setSex("2");
        }
        return req;
    }

    /**
     * 获取到期时间以天数返回
     * @return
     */
    public static String getExpiresDateDays() {
        try {
            // The stored date is formatted into this pattern and parsed back, then compared with
            // the current time in whole days. "0" comes back when no expiry is stored or any step
            // throws.
            String expiresDate = getExpiresDate("yyyy-MM-dd HH:mm:ss");
            if (com.galrera.framework.util.EmptyUtils.isNotEmpty(expiresDate)) {
                Date date = DateUtils.parseDate(expiresDate, "yyyy-MM-dd HH:mm:ss");
                return String.valueOf(com.mirilin.fog.utils.cmzutil.DateUtils.differentDays(new Date(), date));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0";
    }

    public static void setUserDataUpdate(String dataUpdate) {
        SPUtils.getInstance().put("user_data_update", dataUpdate);
    }

    public static void clearUserDataUpdate() {
        SPUtils.getInstance().put("user_data_update", "0");
    }

    public static boolean isUserDataUpdate(){
        // The flag is set only when the stored value is exactly "1", and it defaults to "0" when
        // never written.
        if ("1".equals(SPUtils.getInstance().getString("user_data_update", "0"))){
            return true;
        }
        return false;
    }
}
