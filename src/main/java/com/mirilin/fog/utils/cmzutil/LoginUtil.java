/*
 * Runs a third-party or account login flow and then loads the user profile. toLogin stores the
 * caller's activity, fragment, dialog and listener in static fields, then shows a login dialog
 * offering phone, plus QQ and WeChat when their init flags are set. For QQ or WeChat,
 * umAuthListener turns the platform data into a ReqLoginBean. sendLogin posts that bean and stores
 * the returned token, and getUserInfo fetches the profile and hands it to the stored
 * DataInfoListener. Account login instead starts LoginBaseActivity for a result, which the caller
 * must handle. All callbacks read the static fields, so toLogin must run first, and a later
 * toLogin redirects any callbacks still pending.
 */
package com.mirilin.fog.utils.cmzutil;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mirilin.fog.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.component.LoginDialogUtil;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.request.RequestGetUserInfo;
import com.galrera.framework.request.RequestLogin;
import com.galrera.framework.ui.LoginBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class LoginUtil {

    private static final String TAG = "LoginUtil";
    /**
     * Set only by toLogin and read by every callback below; when it is non-null, the account-login
     * result goes to this fragment rather than the activity.
     */
    private static Fragment mfragment;
    private static Activity mactivity;
    private static PromptDialog promptDialog;
    /**
     * Gets the outcome of the flow started by toLogin; the callbacks call it without a null check.
     */
    private static DataInfoListener mdataInfoListener  ;

    /**
     * error receives a user-facing message. A profile response that is not a success calls neither
     * method.
     */
    public interface DataInfoListener{
        void success(RespUserInfoBean.UserInfo userinfo);
        void error(String msg);
    }

    //登录
    public static void toLogin(Activity ttactivity, Fragment tfragment, PromptDialog tpromptDialog, DataInfoListener tdataInfoListener) {
        mdataInfoListener = tdataInfoListener;
        mfragment = tfragment;
        mactivity = ttactivity;
        promptDialog = tpromptDialog;

        try {
            // When already logged in, nothing is shown and the listener is never called.
            if (!ResponseUtils.isLogin()) {
                List<String> betterPage = new ArrayList<>();
                betterPage.add("phone");

                if (InitPayConfig.QQ_INIT_FLAG) {
                    betterPage.add("qq");
                }

                if (InitPayConfig.WX_INIT_FLAG) {
                    betterPage.add("weixin");
                }

                // Options keep their insertion order: phone, then qq, then weixin, each only when
                // added above.
                String[] betterPagearr = betterPage.toArray(new String[betterPage.size()]);

                LoginDialogUtil.showLoginDialog(mactivity, betterPagearr, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //登录展示对话框的回调
    private static LoginDialogUtil.LoginListener listener = new LoginDialogUtil.LoginListener() {
        @Override
        public void loginFromWX() {
            // The WeChat branch shows no loading prompt itself; umAuthListener.onStart shows it.
            // The QRQ branch below shows it before the request and onStart shows it again.
            if (UMShareAPI.get(mactivity).isInstall(mactivity, SHARE_MEDIA.WEIXIN)) {
                UMShareConfig config = new UMShareConfig();
                // Sets UMShareAPI to authorize before fetching WeChat user info.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(mactivity).setShareConfig(config);
                UMShareAPI.get(mactivity).getPlatformInfo(mactivity, SHARE_MEDIA.WEIXIN, umAuthListener);

            } else {
                promptDialog.showError("请先安装微信!");
            }

        }

        @Override
        public void loginFromQQ() {
            UMShareAPI mShareAPI = UMShareAPI.get(mactivity);
            if (mShareAPI.isInstall(mactivity, SHARE_MEDIA.QQ)) {
                promptDialog.showLoading("正在登录中...");
                mShareAPI.getPlatformInfo(mactivity, SHARE_MEDIA.QQ, umAuthListener);
            } else {
                promptDialog.showError("请先安装QQ!");
            }
        }

        @Override
        public void loginFromAccount() {
            Intent mintent = new Intent(mactivity, LoginBaseActivity.class);
            mintent.putExtra("myAppId", "fog");
            // The same code 2457 goes into the extras and into startActivityForResult, so the
            // caller's onActivityResult must match on it.
            mintent.putExtra("requestCode", 2457);
            mintent.putExtra("resultKey", "resultKey");
            if (mfragment != null) {
                mfragment.startActivityForResult(mintent, 2457);
            } else {
                mactivity.startActivityForResult(mintent, 2457);
            }
        }
    };

    //友盟实现登录接口的回调
    private static UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            promptDialog.showLoading("正在登录中...");
            Log.d(TAG, "onStart" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            promptDialog.dismiss();
            Log.d(TAG, "onComplete map received");
            Log.d(TAG, "onComplete" + platform);
            // The platform's enum name picks the type: QQ gives "3", WEIXIN gives "2", and any
            // other platform keeps the default "2".
            String loginType = "2";
            if ("QQ".equals(platform.toString())) {
                loginType = "3";
            } else if ("WEIXIN".equals(platform.toString())) {
                loginType = "2";
            }
            ReqLoginBean reqLoginBean = ResponseUtils.getUserInfo(data, loginType);
            // The app id "fog" is set on every request this class sends.
            reqLoginBean.setAppId("fog");
            sendLogin(reqLoginBean);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            promptDialog.dismiss();
            // onError reports to the listener, but onCancel only dismisses the dialog and never
            // notifies the listener.
            mdataInfoListener.error("登陆超时,请稍后重试...");
            Log.d(TAG, "onError" + platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            promptDialog.dismiss();
            Log.d(TAG, "onCancel" + platform);
        }
    };

    //第三方登录
    private static void sendLogin(ReqLoginBean data) {
        try {
            RequestLogin.login(data, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登陆超时,请稍后重试...");
                    mdataInfoListener.error("登陆超时,请稍后重试...");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped first, and both the success check and the Gson
                    // parse use the unwrapped text.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "sendLogin onResponse received");

                    if (ResponseUtils.isSuccess(response)) {
                        RespLoginBean loginBean = new Gson().fromJson(response, RespLoginBean.class);
                        String userToken = loginBean.getData();
                        // The token must be stored before getUserInfo, because that method checks
                        // isLogin and reads the token back through getUserToken.
                        ResponseUtils.setUserToken(userToken);
                        getUserInfo();
                        // The success prompt appears once the profile request is sent, before the
                        // profile has arrived.
                        promptDialog.showSuccessDelay("登录成功", 300);
                    } else {
                        promptDialog.showError("登录失败");
                        mdataInfoListener.error("登录失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取用户信息
    private static void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setToken(ResponseUtils.getUserToken());
                reqUser.setAppId("fog");
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mdataInfoListener.error("登陆超时,请稍后重试...");
                        // On a network error for the profile, the stored login is cleared through
                        // loginOut, so a later toLogin shows the dialog again.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String respon = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + respon);
                        if (ResponseUtils.isSuccess(respon)) {
                            RespUserInfoBean userInfoBean = new Gson().fromJson(respon, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = userInfoBean.getData();
                            // The profile fields are saved through ResponseUtils before the
                            // listener is notified, so they are already stored when success runs.
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            mdataInfoListener.success(userInfo);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取用户信息
    public static void getUserInfo(DataInfoListener listener) {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setToken(ResponseUtils.getUserToken());
                reqUser.setAppId("fog");
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.error("登陆超时,请稍后重试...");
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String respon = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + respon);
                        if (ResponseUtils.isSuccess(respon)) {
                            RespUserInfoBean userInfoBean = new Gson().fromJson(respon, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = userInfoBean.getData();
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            listener.success(userInfo);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
