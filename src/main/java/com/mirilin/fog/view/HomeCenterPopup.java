/*
 * Centered popup that offers a paid trial product. On creation it binds its views, requests the
 * product list from the server, and fills the day count from the matching product. The matched
 * product is kept in rechageBean, and the trial button hands it to the OnTrialListen callback so
 * the caller can start the payment; the close image only dismisses. Price loading is asynchronous,
 * so the popup first appears with its layout's default texts.
 */
package com.mirilin.fog.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.mirilin.fog.R;
import com.mirilin.fog.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.bean.resp.RespRechageBean;
import com.galrera.framework.request.RequestGetProductInfo;
import com.galrera.framework.util.codec.StringUtils;

import java.util.List;

import okhttp3.Call;

public class HomeCenterPopup extends CenterPopupView {
    private String TAG = "mycenterPoppup";
    private TextView tvTime;
    private TextView tvVipDays;
    private TextView tvTrial;
    private ImageView ivXx;
    /**
     * Stays null until a response contains a product with code cmz_onemoney and type 2; when
     * several match, the last one in the list is kept.
     */
    private RechageBean rechageBean;

    public HomeCenterPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views must be bound before the request and the listeners use them, so initView runs
        // first.
        initView();
        initData();
        initListen();

    }

    private void initData() {

        getPriceData();
    }

    private void initListen() {
        tvTrial.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current rechageBean, which is still null if the price response has
                // not arrived yet or held no matching product.
                mListen.toPayOfOneMoney(rechageBean);
            }
        });

        ivXx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });

    }

    private void initView() {
        ivXx = findViewById(R.id.iv_xx);
        tvTrial = findViewById(R.id.tv_trial);
        tvVipDays = findViewById(R.id.tv_vip_days);
        tvTime = findViewById(R.id.tv_time);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_home_center;
    }

    /**
     * Set through setOnTrialListen; the trial click handler calls it directly.
     */
    private OnTrialListen mListen;

    public void setOnTrialListen(OnTrialListen mListen) {
        this.mListen = mListen;
    }

    public interface OnTrialListen {
        /* 充值1块钱 */
        void toPayOfOneMoney(RechageBean rechageBean);
    }

    private void getPriceData() {
        try {
            ReqRechageBean reqRechageBean = new ReqRechageBean();
            reqRechageBean.setAppId("fog");
            reqRechageBean.setToken(ResponseUtils.getUserToken());
            RequestGetProductInfo.getData(reqRechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network failures are only logged, leaving the day count at its layout
                    // default.
                    Log.d(TAG, "网络错误:" + e.getMessage());

                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is first unwrapped by ResponseBaseUtils and then parsed with
                    // Gson; only code "0" with non-null data counts as success.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + response);
                    RespRechageBean respRechageBean = new Gson().fromJson(response, RespRechageBean.class);
                    if (respRechageBean != null && "0".equals(respRechageBean.getCode())) {
                        if (respRechageBean.getData() != null) {
                            List<RechageBean> priceList = respRechageBean.getData();
                            for (RechageBean priceBean : priceList) {

                                if (StringUtils.equals(priceBean.getProductCode(), "cmz_onemoney")) {
                                    if (priceBean.getProductType() == 2) {
                                        tvVipDays.setText(String.valueOf(priceBean.getProductValue()));
                                        tvTime.setText("天");
                                        rechageBean = priceBean;
                                    }
                                }
                            }

                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are logged and swallowed, so
            // the popup still shows.
            Log.e(TAG, "h返回:" + e);
        }
    }
}
