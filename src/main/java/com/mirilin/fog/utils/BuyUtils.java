/*
 * Starts the purchase of one recharge product. toPay runs only for a logged-in user and asks the
 * server to create an order, and mPayment then chooses how that order is paid. Value 1 takes the
 * WeChat Pay path: a web payment page opened for a result with request code 2184, or the in-app
 * payment call. Value 2 hands the order to Alipay, whose listener reports the outcome in dialogs.
 * The constructor's activity and product are used at every step, and a confirmed Alipay success is
 * posted to the app as a "paySuccess" event.
 */
package com.mirilin.fog.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.mirilin.fog.bean.MessageEvent;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.pay.alipay.NotifyListener;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.ui.PayWebBaseActivity;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BuyUtils {

    /**
     * Sent as the order's pay type and read again when the response arrives to pick the branch. 1
     * is WeChat Pay and 2 is Alipay; with any other value a successful order response does
     * nothing.
     */
    public   int mPayment = 1;
    public  static  String TAG = "BuyUtils";
    private RechageBean rechageBean;
    private Activity activity;
    private Dialog bottomDialog;

     /**
      * The activity hosts every dialog, toast and payment page started here, and the product
      * supplies the id that gets ordered.
      */
     public BuyUtils(Activity activity,RechageBean rechageBean){
         this.activity = activity;
         this.rechageBean = rechageBean ;
    }


    /**
     * Does nothing when the user is not logged in. The try covers building and sending the
     * request; the callback methods run when the response comes back, so anything they throw is
     * not caught here.
     */
    private void toPay() {
        try {
            if (ResponseUtils.isLogin()) {
                //发起统一下单
                ReqOrderBean bean = new ReqOrderBean();
                bean.setPayType(mPayment);
                bean.setProductId(rechageBean.getProductId());
                bean.setAppId(Config.MY_APP_ID);
                bean.setToken(ResponseUtils.getUserToken());
                // The channel number comes from stored preferences under "app_channel_no", with a
                // fixed default when none was saved.
                bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","huawei"));
                RequestGetOrderInfo.getData(bean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged; the user sees no dialog.
                        Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // The raw body is unwrapped first, and both parses below work on the
                        // unwrapped text.
                        String realResponse = ResponseBaseUtils.getRealResponse(response);
                        if(ResponseUtils.isSuccess(realResponse)){
                            RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                            // Code "0" means the order was created; the same text is then parsed
                            // again as RespOrderBean to reach the order data.
                            if (respCommon != null && "0".equals(respCommon.getCode())) {
                                RespOrderBean orderBean = new Gson().fromJson(realResponse, RespOrderBean.class);
                                // A non-blank web payment URL sends the user to a payment page; a
                                // missing URL, or one made only of spaces, goes to the in-app
                                // WeChat call instead.
                                if(mPayment==1){
                                    //微信支付
                                    if (!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())) {
                                        //跳转支付页面
                                        Intent it = new Intent(activity, PayWebBaseActivity.class);
                                        it.putExtra("appId", Config.MY_APP_ID);
                                        it.putExtra("title", "正在支付...");
                                        it.putExtra("url", orderBean.getData().getMwebUrl());
                                        it.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                        it.putExtra("domain", orderBean.getData().getPayDomain());
                                        it.putExtra("requestCode", 2184);
                                        it.putExtra("resultKey", "resultKey");
                                        // The result comes back to the activity's onActivityResult
                                        // under request code 2184, the same number passed in the
                                        // requestCode extra.
                                        activity.startActivityForResult(it, 2184);
                                    } else {
                                        //调用支付
                                        WXPayUtil.startPay(orderBean, rechageBean);
                                    }
                                }else if(mPayment==2){
                                    //支付宝支付
                                    AlipayUtils alipayUtils = new AlipayUtils(activity, new NotifyListener() {
                                        @Override
                                        public void success(Object paramObject) {
                                            // On success the order's prepay id is reported back
                                            // and the login data is refreshed before the dialog
                                            // opens. The paySuccess event is posted only when the
                                            // user taps the confirm button.
                                            AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                            ResponseUtils.updateLogin();
                                            //支付成功
                                            XPopup.Builder builder = new XPopup.Builder(activity).asConfirm("提示", "支付成功", "", "确定", () -> {
                                                EventBus.getDefault().post(new MessageEvent("paySuccess", ""));

                                            }, () -> {
                                            }, false);
                                            builder.show();
                                        }

                                        @Override
                                        public void error(Object paramObject) {
                                            XPopup.Builder builder = new XPopup.Builder(activity).asConfirm("提示", "支付失败", "", "确定", () -> {
                                            }, () -> {
                                            }, false);
                                            builder.show();
                                        }
                                    });
                                    alipayUtils.startPay(orderBean, rechageBean);
                                }
                            } else {
                                // A non-zero code shows the server's message; if that message is
                                // null, the string concatenation displays the text "null".
                                XPopup.Builder builder = new XPopup.Builder(activity).asConfirm("提示", "" + respCommon.getMsg(), "", "确定", () -> {
                                }, () -> {
                                }, false);
                                builder.show();
                            }
                        }else{
                            // Reached when the unwrapped response fails the success check, before
                            // any parsing.
                            XPopup.Builder builder = new XPopup.Builder(activity).asConfirm("提示", "支付异常,请稍微重试", "", "确定", () -> {
                            }, () -> {
                            }, false);
                            builder.show();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions raised while building or sending the request end here, with a long toast.
            Toast.makeText(activity, "支付失败，请稍后重试", Toast.LENGTH_LONG).show();
        }
    }
}
