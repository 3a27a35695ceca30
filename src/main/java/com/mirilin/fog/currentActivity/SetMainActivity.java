/*
 * Settings screen that fetches and shows a filing number from the remote config service, opens
 * policy and information pages, stores the personalised-recommendation choice and handles logout
 * and account deletion. onCreate runs initView, initData and initListen in that order, since the
 * later two use views that initView looks up. Logout clears the session locally after a
 * confirmation and closes the screen, while account deletion asks the server first, clears the
 * session only on success and leaves the screen open. Both hide the rows that initView shows only
 * for a logged-in user and revoke the WEIXIN authorisation through UMShareAPI.
 */
package com.mirilin.fog.currentActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mirilin.fog.R;
import com.mirilin.fog.config.InitAdConfig;
import com.mirilin.fog.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.component.EvaluateDialogUtil;
import com.galrera.framework.request.RequestConfig;
import com.galrera.framework.request.RequestGetUserInfo;
import com.galrera.framework.ui.BaseWebViewActivity;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 设置首页
 */
public class SetMainActivity extends AppCompatActivity implements View.OnClickListener {

    private PromptDialog promptDialog;
    /**
     * remove_container and tvLoginOut are visible only while a user is logged in; both logout
     * paths hide them again.
     */
    private LinearLayout llYszc, llYhxy, llBah, remove_container;
    private TextView tvBah, tvLoginOut;
    /**
     * Personalised-recommendation toggle, set from InitAdConfig and saved to SPUtils by setGxhTj.
     */
    private SwitchCompat switchCompat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.touming).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Used for the error prompts in logOff.
        promptDialog = new PromptDialog(this);
        setContentView(R.layout.activity_set_main);
        // initView must run first: the config callback writes to tvBah, and initListen attaches
        // handlers to rows that initView finds.
        initView();
        initData();
        initListen();
    }

    private void initData() {
        // The keyword selects which remote config entry comes back; its value ends up in tvBah.
        getSwitchData("app.filing.switch");
    }

    /**
     * Sends app id, channel, app code and keyword to the config service. On a successful body the
     * first data entry's configValue is written to tvBah, or "-1" when the entry list is null or
     * empty; network errors, failed bodies and thrown exceptions leave tvBah with its layout text.
     */
    private void getSwitchData(String keyword) {
        try {
            ReqConfig req = new ReqConfig();
            req.setAppId("fog");
            // Falls back to "Umeng" when no channel has been stored; the two list pages below use
            // a different fallback.
            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            req.setAppCode("1.0.4");
            req.setKeyword(keyword);
            RequestConfig.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(response)) {
                        ConfigBean bean = new Gson().fromJson(response, ConfigBean.class);
                        String status = "-1";
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            status = bean.getData().get(0).getConfigValue();
                        }
                        tvBah.setText(status);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private void initListen() {
        // Opens the filing lookup page in whichever app handles the link, through ACTION_VIEW.
        llBah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //原生跳转 里面api 也可以
                Uri uri = Uri.parse("https://beian.miit.gov.cn/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // Both agreement rows open CommentActivity with a title and a config keyword, differing
        // only in those two extras.
        llYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SetMainActivity.this, CommentActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("keyword", "app.privacy.url");
                startActivity(intent);
            }
        });
        llYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SetMainActivity.this, CommentActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("keyword", "app.protocol.url");
                startActivity(intent);
            }
        });

        // 个人信息清单
        findViewById(R.id.ll_list_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BaseWebViewActivity receives the app id, version, channel, title and configKey
                // extras; this row and the SDK row differ only in title and configKey.
                startActivity(new Intent(SetMainActivity.this, BaseWebViewActivity.class)
                        .putExtra("appId", "fog")
                        .putExtra("appVersion", "1.0.4")
                        .putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "xiaomi"))
                        .putExtra("title", "个人信息清单")
                        .putExtra("configKey", "app.personal.info"));
            }
        });

        // SDK共享清单
        findViewById(R.id.ll_list_sdk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SetMainActivity.this, BaseWebViewActivity.class)
                        .putExtra("appId", "fog")
                        .putExtra("appVersion", "1.0.4")
                        .putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "xiaomi"))
                        .putExtra("title", "SDK共享清单")
                        .putExtra("configKey", "app.sdk.table"));
            }
        });
    }

    /**
     * Visibility of the logged-in rows is decided here from ResponseUtils.isLogin when the screen
     * is created; after that only the logout paths change it.
     */
    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.clear_cache_container).setOnClickListener(this);
        remove_container = findViewById(R.id.remove_container);
        switchCompat = findViewById(R.id.switcher);
        remove_container.setOnClickListener(this);
        tvLoginOut = findViewById(R.id.tv_login_out);
        tvLoginOut.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        llYszc = findViewById(R.id.ll_yszc);// 隐私政策
        llYhxy = findViewById(R.id.ll_yhxy);// 用户协议
        llBah = findViewById(R.id.ll_bah);// 备案号
        tvBah = findViewById(R.id.tv_bah);// 备案号
        if (ResponseUtils.isLogin()) {
            remove_container.setVisibility(View.VISIBLE);
            tvLoginOut.setVisibility(View.VISIBLE);
        } else {
            remove_container.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.GONE);
        }
        // Called last because it needs switchCompat, found above.
        setGxhTj();
    }

    /**
     * 个性化推荐开关
     */
    private void setGxhTj() {
        // The switch starts from InitAdConfig's recommend flag.
        if (InitAdConfig.isOpenRecommendFlag()) {
            switchCompat.setChecked(true);
        } else {
            switchCompat.setChecked(false);
        }
        // A click toggles the switch before this listener runs, so isChecked is already the new
        // state: on stores "0" and off stores "1" under app.recommend.switch.
        switchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switchCompat.isChecked()) {
                    SPUtils.getInstance().put("app.recommend.switch", "0");
                } else {
                    SPUtils.getInstance().put("app.recommend.switch", "1");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Deletion asks for confirmation only when logged in; choosing cancel, or dismissing the
        // dialog since setCanCancel is true, does nothing.
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.tv_login_out: // 退出
                logOut();
                break;
            case R.id.clear_cache_container:// 清除缓存
                clearCache();
                break;
            case R.id.remove_container:// 注销账号
                if (ResponseUtils.isLogin()) {
                    com.kongzue.dialog.v2.SelectDialog.show(SetMainActivity.this, "温馨提示", "您确定要注销吗？", "确定",
                            (dialog, which) -> {
                                logOff();
                            }, "取消",
                            (dialog, which) -> {
                            })
                            .setCanCancel(true);
                }
                break;
        }
    }

    /**
     * 注销
     */
    public void logOff() {
        // The local session is cleared only once the server has deleted the account; a failed
        // request is told to the user and leaves the login as it is. An exception is only printed.
        try {
            // The deletion request carries only the user token and the app id.
            ReqUser req = new ReqUser();
            req.setToken(ResponseUtils.getUserToken());
            req.setAppId("fog");

            RequestGetUserInfo.userLogOff(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.showError("注销失败，请稍后重试");
                }

                @Override
                public void onResponse(String response, int id) {
                    if (!ResponseUtils.isSuccess(ResponseBaseUtils.getRealResponse(response))) {
                        promptDialog.showError("注销失败，请稍后重试");
                        return;
                    }
                    // Success path: clear the local session, mark user data for refresh with "1",
                    // hide the logged-in rows and revoke the WEIXIN authorisation, without
                    // finishing the screen.
                    ResponseUtils.loginOut();
                    ResponseUtils.setUserDataUpdate("1");
                    remove_container.setVisibility(View.GONE);
                    tvLoginOut.setVisibility(View.GONE);
                    UMShareAPI mShareAPI = UMShareAPI.get(SetMainActivity.this);
                    // All four callbacks are empty, so the outcome of revoking the authorisation
                    // is not acted on.
                    mShareAPI.deleteOauth(SetMainActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出登录
     */
    public void logOut() {
        // Does nothing when no user is logged in; otherwise loginOut runs only after the user
        // confirms.
        if (ResponseUtils.isLogin()) {
            tipLoginOut("您确定要退出吗？");
        }
    }

    private void tipLoginOut(String msg) {
        com.kongzue.dialog.v2.SelectDialog.show(SetMainActivity.this, "温馨提示", msg, "确定",
                (dialog, which) -> {
                    loginOut();
                }, "取消",
                (dialog, which) -> {

                })
                .setCanCancel(true);
    }

    /**
     * Clears the session only on the device, with no server call, then finishes at once;
     * deleteOauth reports back asynchronously and its callbacks are empty, so finish does not wait
     * for it.
     */
    public void loginOut() {
        remove_container.setVisibility(View.GONE);
        tvLoginOut.setVisibility(View.GONE);
        ResponseUtils.loginOut();
        ResponseUtils.setUserDataUpdate("1");
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
        finish();
    }

    /**
     * Only schedules a success toast 2000 ms later, on a Handler bound to the looper of the
     * calling thread, here the main thread from onClick.
     */
    public void clearCache() {
        new Handler().postDelayed(() -> Toast.makeText(SetMainActivity.this, "清理成功", Toast.LENGTH_SHORT).show(), 2000);
    }

    /**
     * When InitAdConfig.isOpenFlag is true, a dialog offers rating through EvaluateDialogUtil or
     * opening FeedBackActivity; otherwise FeedBackActivity opens directly.
     */
    public void toComment() {

        if (InitAdConfig.isOpenFlag()) {
            com.kongzue.dialog.v2.SelectDialog.show(SetMainActivity.this, "温馨提示", "动动手给应用打个分吧！", "立即评价", (dialog, which) -> {
                EvaluateDialogUtil.showEvaluateDialog(this, null);
            }, "我要吐槽", (dialog, which) -> {
                startActivity(new Intent(this, FeedBackActivity.class));
            }).setCanCancel(true);
        } else {
            startActivity(new Intent(this, FeedBackActivity.class));
        }
    }
}
