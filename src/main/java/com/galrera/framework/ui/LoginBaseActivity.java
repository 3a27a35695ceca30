/*
 * Shows a login screen that hands an access token back to the activity that started it, through
 * setResult and finish. onCreate reads the caller's extras (app id, request code, result key,
 * version, channel, platform), copies them into every outgoing request and forwards them to the
 * register page. Account/password login and WeChat or QQ login through UMShareAPI all end in
 * RequestLogin.login. A success puts the token under resultKey, with myRquestCode used as the
 * result code. A banner fetched at startup appears only when the server returns ad data, and
 * tapping it opens a web page whose result may lead on to the register page.
 */
package com.galrera.framework.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.base.BaseUtils;
import com.galrera.framework.base.StatusBarBaseUtil;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqPlatAdBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.bean.resp.RespPlatAdBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.request.RequestLogin;
import com.galrera.framework.request.RequestPlatAd;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.PermissionLoginBaseUtil;
import com.galrera.framework.util.ValidUtils;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * A single onClick handles every view registered in initListener and branches on the view id.
 */
public class LoginBaseActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "LoginActivity";
    /**
     * Comes from the caller's requestCode extra, or 2457 when that extra is absent. It is also
     * used as the result code on success, so the caller must compare resultCode with the same
     * value.
     */
    private int myRquestCode; //请求码
    /**
     * Request code for the ad web page. Only when that page returns 546 as both request and result
     * code, with data, does onActivityResult open the register page.
     */
    private int registerRquestCode = 546; //注册页面请求码
    /**
     * Extra key that the returned token is stored under. It falls back to "token" when the caller
     * supplies none.
     */
    private  String resultKey;//返回的结果Key
    public EditText phone;//账号
    private ImageView ic_close;//返回键
    private EditText password;//密码
    private Button login_btn;//登陆
    private TextView to_register;//注册
    private ImageView wx_login_btn;//微信登陆
    private ImageView qq_login_btn;//QQ登陆
    /**
     * These three are never null once onCreate has read the extras, because a missing extra
     * becomes "". Request setters therefore receive "" instead of null.
     */
    private String appVersion;
    private String channelNo;
    private String platform;
    private TextView yszc_txt;//隐私协议
    private TextView yhxy_txt;//用户协议
    private CheckBox yszc_box;//是否勾选
    private FrameLayout login_ad_line;//广告位
    private View login_ad_view;//广告位内容
    /**
     * Not defaulted, so it may be null. toLogin refuses to continue when it is empty, but the
     * social path sends it as it is.
     */
    private String appId;

    /**
     * 弹出框
     */
    private PromptDialog promptDialog;
    /**
     * Ad data from the last banner response that carried data. It is null until then, so tapping
     * the banner earlier does nothing.
     */
    private ReqAdParamBean reqAdParamBean;
    private ImageView login_ad_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_base);
        // Bar styling runs after setContentView because setMyBarHeight needs my_topbar from the
        // inflated layout.
        StatusBarBaseUtil.setNavbarColor(this);
        StatusBarBaseUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarBaseUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        promptDialog = new PromptDialog(this);
        // initView must run before initListener and before the visibility checks below, because
        // both use the views it finds.
        initView();
        initListener();
        // Hides a social login button when its InitPayConfig flag is false.
        if (!InitPayConfig.QQ_LOGIN_INIT_FLAG){qq_login_btn.setVisibility(View.GONE);}
        if (!InitPayConfig.WX_LOGIN_INIT_FLAG){wx_login_btn.setVisibility(View.GONE);}
        try {
            appId = getIntent().getStringExtra("myAppId");
            myRquestCode = getIntent().getIntExtra("requestCode",2457);
            resultKey = getIntent().getStringExtra("resultKey");
            appVersion = getIntent().getStringExtra("appVersion");
            // StringUtils.isEmpty treats null and "" alike, so both become "".
            if (StringUtils.isEmpty(appVersion)) {
                appVersion = "";
            }
            channelNo = getIntent().getStringExtra("channelNo");
            if (StringUtils.isEmpty(channelNo)) {
                channelNo = "";
            }
            platform = getIntent().getStringExtra("platform");
            if (StringUtils.isEmpty(platform)) {
                platform = "";
            }

            if (StringUtils.isEmpty(resultKey)) {
                resultKey = "token";
            }
            // Both policy links open BaseWebViewActivity with a configKey and a title instead of a
            // URL, plus the app id, channel and version.
            yszc_txt.setOnClickListener(view -> {
                Intent intent = new Intent(this, BaseWebViewActivity.class);
                intent.putExtra("configKey", "app.privacy.url");
                intent.putExtra("title", "隐私政策");
                intent.putExtra("appId", appId);
                intent.putExtra("channelNo", channelNo);
                intent.putExtra("appVersion", appVersion);
                startActivity(intent);
            });
            yhxy_txt.setOnClickListener(view -> {
                Intent intent = new Intent(this, BaseWebViewActivity.class);
                intent.putExtra("configKey", "app.protocol.url");
                intent.putExtra("title", "用户协议");
                intent.putExtra("appId", appId);
                intent.putExtra("channelNo", channelNo);
                intent.putExtra("appVersion", appVersion);
                startActivity(intent);
            });

            // 平台广告
            getPlatformAd();
        } catch (Exception e) {
            // Any exception here is only printed. Lines after the failing one in the try are
            // skipped, including the ad request.
            e.printStackTrace();
        }
    }

    /**
     * View初始化
     */
    private void initView() {
        phone = findViewById(R.id.lg_phone);
        ic_close = findViewById(R.id.ic_close);
        yszc_txt = findViewById(R.id.yszc_txt);
        yhxy_txt = findViewById(R.id.yhxy_txt);
        yszc_box = findViewById(R.id.yszc_box);
        login_ad_line = findViewById(R.id.login_ad_line);
        // The banner stays hidden until getPlatformAd receives ad data.
        login_ad_line.setVisibility(View.GONE);
        login_ad_view = findViewById(R.id.login_ad_view);
        login_ad_close = findViewById(R.id.login_ad_close);
        password = findViewById(R.id.lg_password);
        login_btn = findViewById(R.id.login_btn);
        to_register = findViewById(R.id.to_register);
        wx_login_btn = findViewById(R.id.wx_login_btn);
        qq_login_btn = findViewById(R.id.qq_login_btn);
    }

    /**
     * 监听初始化
     */
    private void initListener() {
        to_register.setOnClickListener(this);
        ic_close.setOnClickListener(this);
        wx_login_btn.setOnClickListener(this);
        qq_login_btn.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        login_ad_close.setOnClickListener(this);
        login_ad_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.to_register) {//跳转注册
            // The register page gets the same extras and myRquestCode. Its result comes back
            // through onActivityResult and is passed on to the caller.
            Intent intent = new Intent(this, RegisterBaseActivity.class);
            intent.putExtra("myAppId", appId);
            intent.putExtra("requestCode",myRquestCode);
            intent.putExtra("resultKey",resultKey);
            intent.putExtra("appVersion", appVersion);
            intent.putExtra("channelNo", channelNo);
            intent.putExtra("platform", platform);
            startActivityForResult(intent, myRquestCode);
        } else if (id == R.id.ic_close) {//关闭界面
            finish();
        } else if (id == R.id.wx_login_btn) {//微信登陆
            // Social login stops here with a toast until the privacy checkbox is ticked, before
            // any permission prompt.
            if (!yszc_box.isChecked()) {//判断是否同意隐私协议本次登录
                Toast.makeText(this,"请勾选隐私政策和用户协议",Toast.LENGTH_SHORT).show();
                return;
            }
            // Captured because inside the anonymous listener, this refers to the listener, not the
            // activity.
            LoginBaseActivity activity = this;
            // When granted is false the callback does nothing: no toast and no loading dialog.
            PermissionLoginBaseUtil.check(this, "登录功能需要读取应用列表，用于微信登录，是否申请？", new PermissionLoginBaseUtil.PermissionListener() {
                @Override
                public void allow(boolean granted) {
                    if (granted) {
                        // The install check runs before the loading dialog. umAuthListener later
                        // dismisses the dialog on error or cancel, or sendLogin replaces it.
                        if (BaseUtils.isWeixinAvilible(activity)) {
                            promptDialog.showLoading("正在登录中...");
                            UMShareConfig config = new UMShareConfig();
                            config.isNeedAuthOnGetUserInfo(true);
                            // The config is set on the shared UMShareAPI instance before
                            // getPlatformInfo, so that request uses it.
                            UMShareAPI.get(activity).setShareConfig(config);
                            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
                        } else {
                            promptDialog.showError("请先安装微信!");
                        }
                    }
                }
            });
        } else if (id == R.id.qq_login_btn) {//QQ登陆
            // Same flow as the WeChat branch, but it checks the QQ client and requests
            // SHARE_MEDIA.QQ.
            if (!yszc_box.isChecked()) {//判断是否同意隐私协议本次登录
                Toast.makeText(this,"请勾选隐私政策和用户协议",Toast.LENGTH_SHORT).show();
                return;
            }
            LoginBaseActivity activity = this;
            PermissionLoginBaseUtil.check(this, "登录功能需要读取应用列表，用于QQ登录，是否申请？", new PermissionLoginBaseUtil.PermissionListener() {
                @Override
                public void allow(boolean granted) {
                    if (granted) {
                        if (BaseUtils.isQQClientAvailable(activity)) {
                            promptDialog.showLoading("正在登录中...");
                            UMShareConfig config = new UMShareConfig();
                            config.isNeedAuthOnGetUserInfo(true);
                            UMShareAPI.get(activity).setShareConfig(config);
                            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
                        } else {
                            promptDialog.showError("请先安装QQ!");
                        }
                    }
                }
            });
        } else if (id == R.id.login_btn) {//登陆
            toLogin();
        } else if (id == R.id.login_ad_close) {
            // Only hides the banner. reqAdParamBean is kept, and the banner is not shown again
            // while this activity lives.
            login_ad_line.setVisibility(View.GONE);
        } else if (id == R.id.login_ad_view) {
            // 跳转活动详情
            goEventDetail();
        }
    }

    /**
     * 第三方授权登录回调
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "onStart" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // loginType is chosen from the media's toString, ignoring case. QQ gives "3", WEIXIN
            // gives "2", and any other media keeps the default "2".
            String loginType = "2";
            if ("QQ".equalsIgnoreCase(share_media.toString())) {
                loginType = "3";
            } else if ("WEIXIN".equalsIgnoreCase(share_media.toString())) {
                loginType = "2";
            }
            // ResponseBaseUtils.getUserInfo builds the request from the map. Channel, version and
            // platform are added afterwards, and sendLogin sets appId again.
            ReqLoginBean reqLoginBean = ResponseBaseUtils.getUserInfo(map, loginType, appId);
            reqLoginBean.setChannelNo(channelNo);
            reqLoginBean.setAppVersion(appVersion);
            reqLoginBean.setPlatform(platform);
            sendLogin(reqLoginBean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Error and cancel only close the loading dialog and show no message.
            promptDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            promptDialog.dismiss();
        }
    };

    /**
     * 跳转活动详情
     */
    private void goEventDetail() {
        try {
            // Guards against taps that arrive before the banner response has filled
            // reqAdParamBean.
            if (reqAdParamBean != null) {
                Intent intent = new Intent(this, BaseWebViewActivity.class);
                // The ad's adSetting value is passed as the page URL.
                intent.putExtra("url", reqAdParamBean.getAdSetting());
                intent.putExtra("welfare", "welfare");
                intent.putExtra("title", "赶紧输入手机号码，登录后马上领取...");
                intent.putExtra("formType", "1");
                // registerRquestCode goes both into the extras and into startActivityForResult.
                // onActivityResult acts only when the page returns that same code as its result
                // code.
                intent.putExtra("requestCode", registerRquestCode);
                startActivityForResult(intent,registerRquestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登陆
     */
    private void toLogin()  {
        try {
            // Checks run in order: checkbox, appId, empty account, isNumber on the account, empty
            // password. The first failure shows a toast and returns before any dialog or request.
            if (!yszc_box.isChecked()) {//判断是否同意隐私协议本次登录
                Toast.makeText(this,"请勾选隐私政策和用户协议",Toast.LENGTH_SHORT).show();
                return;
            }

            if (StringUtils.isEmpty(appId)) {
                Toast.makeText(this,"请填写应用编号",Toast.LENGTH_LONG).show();
                return;
            }

            String account = phone.getText().toString();
            String pwd = password.getText().toString();
            if (StringUtils.isEmpty(account)) {
                Toast.makeText(this,"账号不能为空长度为11位数字",Toast.LENGTH_LONG).show();
                return;
            }
            if (!ValidUtils.isNumber(account)){
                Toast.makeText(this,"请检查账号是否正确",Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils.isEmpty(pwd)) {
                Toast.makeText(this,"密码不能为空",Toast.LENGTH_LONG).show();
                return;
            }
            // The loading dialog appears only after validation passes. Each callback below
            // dismisses it.
            promptDialog.showLoading("");
            ReqLoginBean reqLoginBean = new ReqLoginBean();
            reqLoginBean.setPassword(pwd);
            reqLoginBean.setAppId(appId);
            // The password path sets accountType "0" and loginAccount itself, while the social
            // path builds its request through getUserInfo.
            reqLoginBean.setAccountType("0");
            reqLoginBean.setAppVersion(appVersion);
            reqLoginBean.setChannelNo(channelNo);
            reqLoginBean.setPlatform(platform);
            //账号密码登陆
            reqLoginBean.setLoginAccount(account);
            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    promptDialog.dismiss();
                    Log.e("login", "onError: " + e);
                }

                @Override
                public void onResponse(String response, int i) {
                    // Each response is unwrapped with getRealResponse before isSuccess and Gson
                    // parsing. All three request callbacks in this class follow this pattern.
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseBaseUtils.isSuccess(response)) {
                        // The data field of the success response is the token returned to the
                        // caller.
                        String accessToken = new Gson().fromJson(response, RespLoginBean.class).getData();
                        Intent intent = new Intent();
                        intent.putExtra(resultKey, accessToken);
                        // The request code doubles as the result code, matching the check in
                        // onActivityResult for pass-through results.
                        setResult(myRquestCode,intent);
                        finish();
                    } else {
                        // On failure the server's msg is shown when it is not empty, otherwise a
                        // generic toast. The dialog is dismissed after either branch.
                        RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                        if (!StringUtils.isEmpty(respCommon.getMsg())) {
                            Toast.makeText(LoginBaseActivity.this, respCommon.getMsg(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(LoginBaseActivity.this, "请求异常,稍后重试", Toast.LENGTH_LONG).show();
                        }
                    }
                    promptDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送微信或者QQ登录请求
     */
    private void sendLogin(ReqLoginBean reqLoginBean) {
        try {
            // Overwrites any appId that getUserInfo put into the request with the one from this
            // activity's extras.
            reqLoginBean.setAppId(appId);
            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    // showError replaces the loading dialog, so no separate dismiss is needed
                    // here.
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int i) {
                    Log.e(TAG, "sendLogin onResponse");
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseBaseUtils.isSuccess(response)) {
                        // The success message is shown and the activity finishes immediately with
                        // the token.
                        promptDialog.showSuccess("登录成功");
                        String accessToken = new Gson().fromJson(response, RespLoginBean.class).getData();
                        Intent intent = new Intent();
                        intent.putExtra(resultKey, accessToken);
                        setResult(myRquestCode,intent);
                        finish();
                    } else {
                        promptDialog.dismiss();
                        RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                        if (!StringUtils.isEmpty(respCommon.getMsg())) {
                            Toast.makeText(LoginBaseActivity.this, respCommon.getMsg(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(LoginBaseActivity.this, "操作失败,稍后重试", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a banner ad. Codes "0" and "77" are handled the same way: the response is parsed as
     * RespPlatAdBean, its data is stored and the banner is shown. Other codes, empty responses and
     * network errors leave the banner hidden.
     */
    private void getPlatformAd() {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("banner");
            reqPlatAdBean.setAppId(appId);
            reqPlatAdBean.setAdsenseCode("2025021700001111001");
            reqPlatAdBean.setChannelNumber(channelNo);
            reqPlatAdBean.setAppCode(appVersion);
            // The device number comes from SPUtils key app_aoid, with a fixed fallback when
            // nothing is stored.
            String aoid = SPUtils.getInstance().getString("app_aoid");
            reqPlatAdBean.setDeviceNo((!StringUtils.isEmpty(aoid)) ? aoid : "0000000");
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    // Gson returns null for an empty string, so without this check
                    // common.getCode() would throw.
                    if (!EmptyUtils.isEmpty(response)) {
                        // The body is parsed twice: first as RespCommon to read the code, then as
                        // RespPlatAdBean for the data.
                        RespCommon common = new Gson().fromJson(response, RespCommon.class);
                        if ("0".equals(common.getCode())) {
                            RespPlatAdBean respPlatAdBean = new Gson().fromJson(response, RespPlatAdBean.class);
                            if (respPlatAdBean != null && respPlatAdBean.getData() != null) {
                                reqAdParamBean = respPlatAdBean.getData();
                                // 显示广告位
                                login_ad_line.setVisibility(View.VISIBLE);
                            }
                        } else if ("77".equals(common.getCode())) {
                            RespPlatAdBean respPlatAdBean = new Gson().fromJson(response, RespPlatAdBean.class);
                            if (respPlatAdBean != null && respPlatAdBean.getData() != null) {
                                reqAdParamBean = respPlatAdBean.getData();
                                // 显示广告位
                                login_ad_line.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to UMShareAPI before the branches, so social-auth results reach the SDK
        // whatever their codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Pass-through from the register page. For example, a caller passes 100, the register page
        // returns resultCode 100 with data, and this activity returns 100 with the same intent and
        // closes.
        if (requestCode == myRquestCode && resultCode == myRquestCode && data != null) {
            // 获取返回参数
            setResult(myRquestCode,data);
            finish();
        } else if (requestCode == registerRquestCode && resultCode == registerRquestCode && data != null) {
            // The ad page returned 546 with data, so the register page opens with the same extras
            // as the register button. Its result then goes through the first branch.
            Intent intent = new Intent(this, RegisterBaseActivity.class);
            intent.putExtra("myAppId", appId);
            intent.putExtra("requestCode",myRquestCode);
            intent.putExtra("resultKey", resultKey);
            intent.putExtra("appVersion", appVersion);
            intent.putExtra("channelNo", channelNo);
            intent.putExtra("platform", platform);
            startActivityForResult(intent, myRquestCode);
        }
    }
}
