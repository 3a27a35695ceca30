/*
 * Collects feedback text and a contact phone, and counts characters against a 200 limit. It
 * submits both through RequsetFeedBack together with the app id, the user token and a device
 * identifier. On success it clears the text and opens the feedback history. On failure it shows
 * the server message or a fixed text. The history screen can also be opened from the header.
 */
package com.mirilin.fog.currentActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.req.ReqAddFeedBack;
import com.galrera.framework.request.RequsetFeedBack;
import com.google.gson.Gson;
import com.mirilin.fog.R;
import com.mirilin.fog.utils.MaxTextLengthUtils;
import com.mirilin.fog.utils.ResponseUtils;
import com.mirilin.fog.utils.StatusBarUtil;
import com.mirilin.fog.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 意见反馈：填写意见与联系方式后提交，可查看反馈记录
 */
public class FeedBackActivity extends AppCompatActivity {
    /**
     * The input filter and the counter both use this value, so they always agree on the limit.
     */
    private static final int MAX_LENGTH = 200;
    private EditText etOpinion;
    private EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.status_bar), this);
        etOpinion = findViewById(R.id.et_opinion);
        etPhone = findViewById(R.id.et_phone);
        TextView tvCount = findViewById(R.id.tv_count);
        // Caps the opinion length through MaxTextLengthUtils, which receives the limit and this
        // activity.
        etOpinion.setFilters(new InputFilter[]{new MaxTextLengthUtils(MAX_LENGTH, this)});
        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") after a successful submit, so
                // the counter returns to 0/200; with 37 characters it reads 37/200.
                tvCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_history).setOnClickListener(v -> startActivity(new Intent(this, FeedBackResultActivity.class)));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimmed first, so text of only spaces counts as empty and nothing is sent.
        String opinion = etOpinion.getText().toString().trim();
        if (StringUtils.isEmpty(opinion)) {
            Toast.makeText(this, "请填写反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The device is named as FeedBackResultActivity names it, so the list shows this entry.
        String imei = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
        String appAoid = SPUtils.getInstance().getString("app_aoid", "");
        // A stored, non-empty app_aoid takes precedence over the device UUID.
        if (!StringUtils.isEmpty(appAoid)) {
            imei = appAoid;
        }
        ReqAddFeedBack req = new ReqAddFeedBack();
        req.setAppId("fog");
        req.setToken(ResponseUtils.getUserToken());
        req.setImei(imei);
        req.setOpinion(opinion);
        // The phone is optional: it is sent trimmed, possibly empty, with no format check.
        req.setPhone(etPhone.getText().toString().trim());
        try {
            RequsetFeedBack.addData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure only shows a toast; the typed text is kept so the user can
                    // retry.
                    Toast.makeText(FeedBackActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    // getRealResponse unwraps the raw body before isSuccess or Gson sees it.
                    String data = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(data)) {
                        Toast.makeText(FeedBackActivity.this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                        etOpinion.setText("");
                        startActivity(new Intent(FeedBackActivity.this, FeedBackResultActivity.class));
                    } else {
                        RespCommon common = new Gson().fromJson(data, RespCommon.class);
                        // When parsing yields no object, a fixed failure text is shown in place of
                        // the server msg.
                        Toast.makeText(FeedBackActivity.this, common == null ? "提交失败" : common.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions that addData itself throws while the request is built or sent;
            // failures reported later go to onError instead.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
