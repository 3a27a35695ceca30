/*
 * Drives login for one Activity. authLogin opens LoginBaseActivity for a result. When social
 * authorization completes, the listener turns the platform user data into a ReqLoginBean and calls
 * sendLogin. On success, sendLogin stores the token and an update flag, then calls getUserInfo.
 * getUserInfo fetches the user type and expiry date and posts a "loginSuccess" MessageEvent on
 * EventBus. A single PromptDialog, created for the same activity, shows feedback across these
 * steps.
 */
package com.mirilin.fog.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mirilin.fog.bean.MessageEvent;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.request.RequestGetUserInfo;
import com.galrera.framework.request.RequestLogin;
import com.galrera.framework.ui.LoginBaseActivity;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {
    private Activity activity;
    private PromptDialog promptDialog;

    public LoginUtils(Activity activity) {
        this.activity = activity;
        promptDialog = new PromptDialog(this.activity);
    }

    public void authLogin() {
        Intent intent = new Intent(activity, LoginBaseActivity.class);
        intent.putExtra("myAppId", "fog");
        // The request code goes both into the extras and into startActivityForResult. The result
        // arrives in the calling activity's onActivityResult, not in this class.
        int REQUEST_CODE = 1638;
        intent.putExtra("requestCode", REQUEST_CODE);
        intent.putExtra("resultKey", "resultKey");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 用来发送登录请求
     *
     * @param data 登录参数
     */
    private void sendLogin(ReqLoginBean data) {
        try {
            // appId is overwritten on every login, whatever value the bean held.
            data.setAppId("fog");
            RequestLogin.login(data, new StringCallback() {
                @Override

                public void onError(Call call, Exception e, int id) {
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    // Both branches check and parse the decoded text, not the raw response.
                    String respDeCode = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(respDeCode)) {
                        promptDialog.showSuccess("登录成功");
                        Gson gson = new Gson();
                        RespLoginBean respLoginBean = gson.fromJson(respDeCode, RespLoginBean.class);
                        String data = respLoginBean.getData();
                        // getUserInfo reads the token through ResponseUtils.getUserToken, so the
                        // token must be stored before that call.
                        ResponseUtils.setUserToken(data);
                        ResponseUtils.setUserDataUpdate("1");
                        getUserInfo();
                    } else {
                        Gson gson = new Gson();
                        RespCommon respCommon = gson.fromJson(respDeCode, RespCommon.class);
                        // With a server message, the progress dialog is dismissed first, then a
                        // confirm popup with no cancel text and no-op actions shows the message.
                        // Without a message, the generic failure text is shown.
                        if (!StringUtils.isEmpty(respCommon.getMsg())) {
                            promptDialog.dismiss();
                            new XPopup.Builder(activity)
                                    .asConfirm("提示", respCommon.getMsg(), "", "确定",
                                            () -> {
                                            }, () -> {

                                            }, false)
                                    .show();
                        } else {
                            promptDialog.showError("登录失败");
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while preparing or dispatching the request are only printed, and
            // no dialog is shown.
            e.printStackTrace();
        }
    }

    /**
     * 用来登录完成后更新用户信息
     */
    public static void getUserInfo() {
        //已登录时获取用户信息
        try {
            // Does nothing when not logged in. The method is static, so it can run without a
            // LoginUtils instance.
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("fog");
                reqUser.setToken(ResponseUtils.getUserToken());
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //获取用户信息失败，直接退出登录
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String respDeCode = ResponseBaseUtils.getRealResponse(response);
                        // A non-success response changes no stored state and posts no event,
                        // unlike a network error, which logs the user out.
                        if (ResponseUtils.isSuccess(respDeCode)) {
                            Gson gson = new Gson();
                            RespUserInfoBean respUserInfoBean = gson.fromJson(respDeCode, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                            // Type and expiry are stored before the event is posted, so
                            // subscribers read the updated values.
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            // 通知登录成功
                            EventBus.getDefault().post(new MessageEvent("loginSuccess", ""));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 授权判断
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            promptDialog.dismiss();
            // QQ 为 "3"，其余平台为 "2"
            String weType = "QQ".equals(platform.toString()) ? "3" : "2";
            // ResponseUtils.getUserInfo builds the login request from the platform's user map plus
            // the type code.
            ReqLoginBean reqLoginBean = ResponseUtils.getUserInfo(data, weType);
            //发送登录请求
            sendLogin(reqLoginBean);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // On failure, the dialog is only dismissed; no login is attempted and no message is
            // shown.
            promptDialog.dismiss();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancelling behaves like failure: the dialog is dismissed and nothing is sent.
            promptDialog.dismiss();
        }
    };
}
