/*
 * Registers a phone-number account. onCreate reads the app id, result code, result key and the
 * version, channel and platform extras. toRegister validates the fields locally, builds a
 * ReqLoginBean and calls RequestLogin.register. Its callback either closes the screen with the
 * result or shows the server's message.
 */
package com.galrera.framework.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.request.RequestLogin;
import com.galrera.framework.util.BaseStatusBarUtil;
import com.galrera.framework.util.ValidUtils;

import okhttp3.Call;

/**
 * 账号注册：成功后以 requestCode 为结果码，把 token 放在 resultKey 下返回
 */
public class RegisterBaseActivity extends AppCompatActivity {
    private EditText phone;
    private EditText password;
    private String appId;
    /**
     * Passed to setResult as the result code; it defaults to 2457 when the caller gives none.
     */
    private int myRquestCode;
    private String resultKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_base);
        BaseStatusBarUtil.setStatusBar(this, R.color.color_00000000);
        BaseStatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        appId = getIntent().getStringExtra("myAppId");
        myRquestCode = getIntent().getIntExtra("requestCode", 2457);
        resultKey = getIntent().getStringExtra("resultKey");
        // Without a resultKey extra, the value is returned under "token".
        if (StringUtils.isEmpty(resultKey)) {
            resultKey = "token";
        }
        phone = findViewById(R.id.lg_phone);
        password = findViewById(R.id.lg_password);
        findViewById(R.id.ic_close).setOnClickListener(v -> finish());
        findViewById(R.id.register_btn).setOnClickListener(v -> toRegister());
    }

    private void toRegister() {
        String account = phone.getText().toString();
        String pwd = password.getText().toString();
        // The checks run in order and stop at the first failure: empty account, then a non-digit
        // account, then an empty password.
        if (StringUtils.isEmpty(account)) {
            Toast.makeText(this, "账号不能为空长度为11位数字", Toast.LENGTH_LONG).show();
            return;
        }
        if (!ValidUtils.isNumber(account)) {
            Toast.makeText(this, "请检查账号是否正确", Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        ReqLoginBean req = new ReqLoginBean();
        req.setAppId(appId);
        // Account type "0" is sent for every registration from this screen.
        req.setAccountType("0");
        req.setLoginAccount(account);
        req.setPassword(pwd);
        // Version, channel and platform come straight from the intent and may be null; null values
        // are sent as empty strings.
        req.setAppVersion(getIntent().getStringExtra("appVersion"));
        req.setChannelNo(getIntent().getStringExtra("channelNo"));
        req.setPlatform(getIntent().getStringExtra("platform"));
        // Account and password are already checked, and req is never null here, so a synchronous
        // throw comes from an empty appId. Its message is toasted by the catch below.
        try {
            RequestLogin.register(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(RegisterBaseActivity.this, "请求异常,稍后重试", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    // Both the success test and the parsing below use the body returned by
                    // getRealResponse, not the raw body.
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseBaseUtils.isSuccess(response)) {
                        Intent intent = new Intent();
                        // The login response's data field is what gets returned. setResult runs
                        // before finish, so the caller receives this intent and code.
                        intent.putExtra(resultKey, new Gson().fromJson(response, RespLoginBean.class).getData());
                        setResult(myRquestCode, intent);
                        finish();
                    } else {
                        // A body that does not parse to an object gives null here. Then, as with
                        // an empty msg, the generic retry text is shown.
                        RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                        String msg = respCommon == null ? null : respCommon.getMsg();
                        Toast.makeText(RegisterBaseActivity.this, StringUtils.isEmpty(msg) ? "请求异常,稍后重试" : msg, Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
