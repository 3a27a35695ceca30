/*
 * Fetches ad-slot code configuration for an app. It can be filtered by ad type and by the optional
 * slot code, position, channel, app code and device.
 */
package com.galrera.framework.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqPlatAdBean;

/**
 * 广告位配置
 */
public class RequestPlatAd {

    public static void getAdsenseData(ReqPlatAdBean req, StringCallback call) throws Exception {
        RequestSignHeaders.check(req, req == null ? null : req.getAppId());
        // adType is the one required filter. The other fields may be null and are sent as empty
        // values.
        RequestSignHeaders.require(req.getAdType(), "adType");
        OkHttpUtils.post().url(RequestSignHeaders.HOST + "api/ad/codeList")
                .headers(RequestSignHeaders.headers(req.getAppId(), null, "app_id", req.getAppId(), "adsense_code", req.getAdsenseCode(),
                        "ad_type", req.getAdType(), "ad_position", req.getAdPosition(), "channel_number", req.getChannelNumber(),
                        "app_code", req.getAppCode(), "device_no", req.getDeviceNo()))
                .build().execute(call);
    }
}
