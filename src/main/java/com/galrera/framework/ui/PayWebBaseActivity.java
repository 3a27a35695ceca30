/*
 * Hosts an H5 payment page in a WebView and hands the order number back to the caller. Everything
 * is read from intent extras in onCreate. finish is overridden so that back, close and system back
 * all return the same result.
 */
package com.galrera.framework.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.galrera.framework.R;
import com.galrera.framework.util.BaseStatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * H5 支付页：以下单域名为 Referer 打开支付链接；离开时以 requestCode 返回 outTradeNo（放在 resultKey 下）
 */
public class PayWebBaseActivity extends AppCompatActivity {
    private int requestCode;
    private String resultKey;
    private String outTradeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
        BaseStatusBarUtil.setStatusBar(this, R.color.color_00000000);
        BaseStatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        // Defaults to 0 when the caller leaves it out.
        requestCode = getIntent().getIntExtra("requestCode", 0);
        resultKey = getIntent().getStringExtra("resultKey");
        // Without this extra, the order number is returned under "resultKey".
        if (StringUtils.isEmpty(resultKey)) {
            resultKey = "resultKey";
        }
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        TextView title = findViewById(R.id.web_view_title);
        title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());

        WebView webView = findViewById(R.id.web_common_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        String domain = getIntent().getStringExtra("domain");
        Map<String, String> headers = new HashMap<>();
        // The Referer is sent only on this first load, not on later navigation inside the page.
        if (!StringUtils.isEmpty(domain)) {
            headers.put("Referer", domain);
        }
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url, headers);
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // outTradeNo is returned as-is, and is null when that extra was missing.
        intent.putExtra(resultKey, outTradeNo);
        setResult(requestCode, intent);
        super.finish();
    }
}
