/*
 * Shows a web page in a WebView under a top bar with back and close buttons, set up entirely from
 * Intent extras. initView reads the extras and registers a JavaScript bridge when the "welfare"
 * extra matches. It then either loads the given url through setData or, if no url is given, asks
 * RequestConfig for a config entry keyed by "configKey" and loads the first value returned. The
 * welfare flag is shared state: it also picks the cache mode in setData and decides whether the
 * back and close buttons return a result to the caller before finishing.
 */
package com.galrera.framework.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;
import com.galrera.framework.util.BaseStatusBarUtil;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.HtmlJSUtils;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class BaseWebViewActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView titleView;
    private ImageView ivBack;
    private Context mcontext;
    private Activity mactivity;
    private WebView webCommonView;
    private PromptDialog promptDialog;
    private ImageView iv_close;

    /**
     * Used only by the error log in getWebViewUrl.
     */
    private String TAG = "WebViewActivity";
    /**
     * Read from the "requestCode" extra, defaulting to -1, and handed to setResult as the result
     * code when the welfare page is left by its buttons.
     */
    private int myRquestCode;
    /**
     * These start as empty strings, but initView overwrites them with getStringExtra, which gives
     * null when the extra is absent; the values then go unchanged into the config request.
     */
    private String appId = "";
    /**
     * Keeps "0" unless the "formType" extra is present and non-empty.
     */
    private String formType = "0";
    private String channelNo = "";
    private String appVersion = "";
    /**
     * Compared case-insensitively with "welfare"; a match turns on the JS bridge and the close
     * button, keeps the default cache mode, and makes back and close return a result.
     */
    private String welfare = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
        BaseStatusBarUtil.setNavbarColor(this);
        BaseStatusBarUtil.setStatusBar(this, R.color.color_00000000);
        mcontext = this;
        mactivity = this;
        // Must run after setContentView, because it looks up views from that layout.
        initView();
    }


    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        BaseStatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        appId = getIntent().getStringExtra("appId");
        channelNo = getIntent().getStringExtra("channelNo");
        appVersion = getIntent().getStringExtra("appVersion");
        String formtype = getIntent().getStringExtra("formType");
        if (!StringUtils.isEmpty(formtype)) {
            formType = formtype;
        }
        myRquestCode = getIntent().getIntExtra("requestCode", -1);
        titleView = findViewById(R.id.web_view_title);
        webCommonView = findViewById(R.id.web_common_view);
        // Created before the bridge is registered, so "tips" messages from the page can show it.
        promptDialog = new PromptDialog(this);
        try {
            String title = getIntent().getStringExtra("title");
            String url = getIntent().getStringExtra("url");
            welfare = getIntent().getStringExtra("welfare");

            if (!StringUtils.isEmpty(welfare)) {
                // The match ignores case, so "WELFARE" also enables the bridge.
                if (StringUtils.equalsIgnoreCase(welfare, "welfare")) {
                    //处理活动传值
                    iv_close.setVisibility(View.VISIBLE);
                    titleView.setTextColor(getResources().getColor(R.color.webview_title));
                    // The page's callbacks are dispatched on type: "close" and "main" both finish,
                    // "tips" shows data as an error prompt, and "newPage" opens data in a new
                    // instance. Empty data and unknown types are ignored, and error does nothing.
                    HtmlJSUtils htmlJSUtils = new HtmlJSUtils(mcontext, new HtmlJSUtils.HtmlListener() {
                        @Override
                        public void success(String type, String data) {
                            if (StringUtils.equalsIgnoreCase(type, "close")) {
                                //这里处理h5传值，关闭页面
                                finish();
                            } else if (StringUtils.equalsIgnoreCase(type, "main")) {
                                //这里处理h5传值，关闭页面
                                finish();
                            } else if (StringUtils.equalsIgnoreCase(type, "tips")) {
                                //这里处理h5传值，显示提示
                                if (!StringUtils.isEmpty(data)) {
                                    try {
                                        // Any exception from showing the prompt is printed and
                                        // swallowed, so the page stays open.
                                        promptDialog.showError(data);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (StringUtils.equalsIgnoreCase(type, "newPage")) {
                                //新页面打开新网址
                                if (!StringUtils.isEmpty(data)) {
                                    goEventDetail(data);
                                }
                            }
                        }

                        @Override
                        public void error(String type, String msg) {

                        }
                    });
                    //js监听
                    webCommonView.addJavascriptInterface(htmlJSUtils, "HtmlJS");
                }
            }

            // With an empty title the text from the layout is left as is.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            // A given url wins; the network lookup by configKey only happens when url is null or
            // empty.
            if (EmptyUtils.isNotEmpty(url)) {
                setData(url);
            } else {
                //keyword 这个值要从外界传值
                String keyword = getIntent().getStringExtra("configKey");
                getWebViewUrl(keyword);
            }
        } catch (Exception e) {
            // Any exception during setup is only printed, and the activity stays with whatever
            // views and settings were already applied.
            e.printStackTrace();
        }

    }

    /**
     * Opens a new instance in welfare mode with a fixed title, then finishes this one so the new
     * page takes its place. No appId, channelNo or requestCode extras are passed, so the new
     * instance has a request code of -1.
     */
    private void goEventDetail(String url) {
        try {
            Intent intent = new Intent(mactivity, BaseWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("welfare", "welfare");
            intent.putExtra("title", "赶紧输入手机号码，登录后马上领取...");
            mactivity.startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(String url) {
        // Installed before loadUrl, so link handling applies from the first page onward.
        webCommonView.setWebViewClient(new WebViewClient() {

            //在开始加载网页时会回调
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //加载完成时会回调
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            //拦截所有的url的动作，返回true的时候自己处理连接，false的时候交给WebView自己觉得
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true stops the system
                // from handing it to another app.
                view.loadUrl(url);
                return true;
            }

        });
        WebSettings webSettings = webCommonView.getSettings();
        // 支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置是否能够打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置此属性，可任意比例缩放。大视图模式
        webSettings.setUseWideViewPort(true);
        //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setLoadWithOverviewMode(true);
        // 缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // File access, DOM storage, database and AppCache are all enabled, and the AppCache lives
        // in the app's cache directory.
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        webSettings.setBlockNetworkLoads(false);
        webSettings.setJavaScriptEnabled(true);
        // Non-welfare pages prefer any cached copy, even a stale one, over the network; welfare
        // pages keep the default mode, so their content is revalidated.
        if (!StringUtils.equalsIgnoreCase(welfare, "welfare")) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setDomStorageEnabled(true);
        // Reached once per page, either from initView or from a successful config response.
        webCommonView.loadUrl(url);
    }


    @Override
    public void onClick(View view) {
        // In welfare mode back and close both finish with the "data" extra set to "back" or
        // "close" respectively; otherwise the activity finishes with its transition and sets no
        // result.
        if (view.getId() == R.id.iv_back) {
            if (!StringUtils.isEmpty(welfare) && StringUtils.equalsIgnoreCase(welfare, "welfare")) {
                Intent intent = new Intent();
                intent.putExtra("data", "back");
                setResult(myRquestCode, intent);
                finish();
            } else {
                supportFinishAfterTransition();
            }
        } else if (view.getId() == R.id.iv_close) {
            if (!StringUtils.isEmpty(welfare) && StringUtils.equalsIgnoreCase(welfare, "welfare")) {
                Intent intent = new Intent();
                intent.putExtra("data", "close");
                setResult(myRquestCode, intent);
                finish();
            } else {
                supportFinishAfterTransition();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The system back key always finishes without a result, even in welfare mode, and never
        // steps back through the WebView history.
        supportFinishAfterTransition();
    }

    /**
     * The request is built from the launch extras, with appVersion sent as the app code and the
     * given keyword selecting the config entry.
     */
    private void getWebViewUrl(String keyword) {
        try {
            ReqConfig user = new ReqConfig();
            user.setAppId(appId);
            user.setChannelNumber(channelNo);
            user.setAppCode(appVersion);
            user.setKeyword(keyword);
            RequestConfig.getData(user, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request is only logged, so the WebView stays empty.
                    Log.e(TAG, "error:" + e.getMessage());
                }


                @Override
                public void onResponse(final String response, int id) {
                    // The raw response is unwrapped before the success check and parsing. When
                    // data holds entries, the configValue of the first one is used as the url; for
                    // example, with two entries, the second is ignored.
                    String jsonString = ResponseBaseUtils.getRealResponse(response);
                    boolean isSuccess = ResponseBaseUtils.isSuccess(jsonString);
                    if (isSuccess) {
                        Gson gson = new Gson();
                        ConfigBean outPutBean = gson.fromJson(jsonString, ConfigBean.class);
                        if (outPutBean != null && outPutBean.getData() != null && outPutBean.getData().size() > 0) {
                            setData(outPutBean.getData().get(0).getConfigValue());
                        }
                    }

                }
            });
        } catch (Exception e) {
        }
    }


}
