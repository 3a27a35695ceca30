/*
 * Sends WeChat payment requests built from server order data through one shared IWXAPI instance.
 * registerApp must run first: until it does, api stays null and startPay returns false without
 * sending anything.
 */
package com.galrera.framework.pay.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.pay.InitPayConfig;

/**
 * 微信支付（微信 SDK）
 */
public class WXPayUtil {
    private static IWXAPI api;

    /**
     * Using the application context keeps the static api from holding an activity. Calling this
     * again replaces the shared instance.
     */
    public static void registerApp(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), InitPayConfig.WECHAT_APP_ID, true);
        api.registerApp(InitPayConfig.WECHAT_APP_ID);
    }

    /**
     * Sends the order's pay request to the WeChat app; false when it could not be sent.
     */
    public static boolean startPay(RespOrderBean orderBean, RechageBean rechageBean) {
        // A null order or null order data also returns false before any request is built.
        if (api == null || orderBean == null || orderBean.getData() == null) {
            return false;
        }
        RespOrderBean.DataBean data = orderBean.getData();
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = data.getPackageValue();
        req.sign = data.getSign();
        // The product id rides along as extData, and a missing recharge bean sends an empty
        // string.
        req.extData = rechageBean == null ? "" : rechageBean.getProductId();
        return api.sendReq(req);
    }
}
