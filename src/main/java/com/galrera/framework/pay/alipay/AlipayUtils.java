/*
 * Runs an Alipay payment for a server-created order and reports the outcome to a caller-supplied
 * NotifyListener. startPay takes the order string from the order response and runs the blocking
 * SDK call on a new worker thread. It then posts back to the main looper, so the listener is
 * called on the UI thread. notifyOrder is static, needs no instance, and posts a prepayid to the
 * order-notify endpoint with signed headers.
 */
package com.galrera.framework.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.request.RequestSignHeaders;

import java.util.Map;

import okhttp3.Call;

/**
 * 支付宝支付
 */
public class AlipayUtils {
    private final Activity activity;
    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Pays the order with Alipay off the main thread; "9000" is paid, anything else fails.
     */
    public void startPay(RespOrderBean orderBean, RechageBean rechageBean) {
        // A null response or null data gives an empty order string, which is still passed to the
        // SDK; the prepayid field holds the order string.
        final String orderInfo = orderBean == null || orderBean.getData() == null ? "" : orderBean.getData().getPrepayid();
        new Thread(() -> {
            // payV2 blocks until the user leaves the payment, which is why it runs on this worker
            // thread.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            // A null status also goes to error.
            new Handler(Looper.getMainLooper()).post(() -> {
                if ("9000".equals(status)) {
                    listener.success(result);
                } else {
                    listener.error(result);
                }
            });
        }).start();
    }

    /**
     * 支付完成后通知服务端
     */
    public static void notifyOrder(String prepayid) {
        String appId = CommonUtils.getMyAppId();
        OkHttpUtils.post().url(RequestSignHeaders.HOST + "api/order/notify")
                .headers(RequestSignHeaders.headers(appId, null, "app_id", appId, "prepayid", prepayid))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }
}
