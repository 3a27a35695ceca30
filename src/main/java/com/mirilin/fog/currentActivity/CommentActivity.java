/*
 * Shows a titled web page whose address comes from the remote config service. onCreate styles the
 * status bar, sets the layout and creates the loading dialog, then runs initView before getData.
 * That order matters: the async response reaches setData, which writes to the views. getData reads
 * the "title" and "keyword" extras and asks for the config entry matching the keyword. On a
 * successful response, the first entry's value is loaded into the WebView. An error, an empty
 * result or an exception only dismisses the dialog and leaves the page blank.
 */
package com.mirilin.fog.currentActivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.mirilin.fog.R;
import com.mirilin.fog.constants.ConfigKey;
import com.mirilin.fog.utils.ResponseUtils;
import com.mirilin.fog.utils.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class CommentActivity extends AppCompatActivity {
    private LinearLayout ll;
    private TextView txt_show_set_back;
    private WebView web_common_view;
    private String keyword = "";
    private String title = "";

    private View my_topbar;

    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.table_cocle) //设置状态栏颜色
                .statusBarDarkFont(true) //设置状态栏图标颜色(白/黑), 默认为黑色
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);//给左上角图标的左边加上一个返回的图标
        }
        setContentView(R.layout.activity_common);
        my_topbar = findViewById(R.id.my_topbar);
        StatusBarUtil.setMyBarHeight(my_topbar, this);
        promptDialog = new PromptDialog(this);

        // Must come first, because setData uses txt_show_set_back and web_common_view once the
        // request answers.
        initView();
        getData();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        ll = findViewById(R.id.ll);
        txt_show_set_back = findViewById(R.id.txt_show_set_back);
        web_common_view = findViewById(R.id.web_common_view);
        LinearLayout iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> supportFinishAfterTransition());
    }

    @Override
    public void onBackPressed() {
        // Overrides the default without calling WebView.goBack, so back closes the activity even
        // after links were followed inside the page.
        supportFinishAfterTransition();
    }

    private void getData() {
        try {
            // getWebViewUrl shows the dialog again right away with a loading text, so this empty
            // prompt is replaced at once.
            promptDialog.showLoading("");
            // getStringExtra returns null when the extra is absent, which replaces the "" defaults
            // of these fields.
            title = getIntent().getStringExtra("title");
            keyword = getIntent().getStringExtra("keyword");
            getWebViewUrl(keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getWebViewUrl(String keyword) {
        try {
            promptDialog.showLoading("加载中...");
            ReqConfig config = new ReqConfig();
            // The appId equals ConfigKey.MY_APP_ID; the app code is a fixed string sent with each
            // request.
            config.setAppId("fog");
            config.setAppCode("1.0.4");
            // Uses the stored channel number, or a fixed fallback channel when none was saved.
            config.setChannelNumber(SPUtils.getInstance().getString(ConfigKey.APP_CHANNEL_NO, "huawei"));
            config.setKeyword(keyword);

            RequestConfig.getData(config, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // No retry and no message, so a failed request leaves an empty page with only
                    // the title bar.
                    promptDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    // The body is unwrapped first, and only an unwrapped body that passes
                    // isSuccess is parsed into ConfigBean.
                    String realResposne = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResposne)) {
                        ConfigBean dataBaseBean = new Gson().fromJson(realResposne, ConfigBean.class);
                        if (null != dataBaseBean) {
                            // A null or empty data list loads nothing; with several entries, only
                            // index 0 is used.
                            if (dataBaseBean.getData() != null && dataBaseBean.getData().size() > 0) {
                                Log.d("xxxxx", "weburl==== " + dataBaseBean.getData().get(0).getConfigValue());
                                Log.d("xxxxx", "渠道==== " + SPUtils.getInstance().getString(ConfigKey.APP_CHANNEL_NO, "huawei"));
                                setData(dataBaseBean.getData().get(0).getConfigValue());
                            }
                        }
                    }

                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or sending the request, so the dialog does
            // not stay up.
            promptDialog.dismiss();
        }
    }


    private void setData(String url) {
        txt_show_set_back.setText(title);
        web_common_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //开始加载网页时要做的事情
                promptDialog.showLoading("加载中...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //结束加载网页要做的事情
                promptDialog.dismiss();
            }

        });

        WebSettings setting = web_common_view.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Together with overview mode, pages use their declared viewport width and start zoomed
        // out to fit the screen.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        //支持缩放(适配到当前屏幕)
        setting.setSupportZoom(true);
        // 设置可以支持缩放
        setting.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        setting.setDisplayZoomControls(false);
        // 设置是否允许webview使用File协议
        setting.setAllowFileAccess(true);
        // 启用database
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        //开启H5(APPCache)缓存功能
        setting.setAppCacheEnabled(true);
        // Stores the H5 cache under the app's private cache directory.
        setting.setAppCachePath(getCacheDir().getAbsolutePath());
        setting.setBlockNetworkLoads(false);
        setting.setJavaScriptEnabled(true);


        // A cached copy is used whenever one exists, even if stale, so server-side page changes
        // may not appear until the cache is cleared.
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        setting.setDomStorageEnabled(true);
        // Runs after the client and settings are set, so the first load already uses them and the
        // loading hooks.
        web_common_view.loadUrl(url);


    }
}
