/*
 * Registers the device with the backend. The request, appId and deviceNo must be present, and the
 * signed parameters carry the device number, name and channel id with no token.
 */
package com.galrera.framework.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqAddDevice;

/**
 * 设备上报
 */
public class RequsetDevice {

    public static void addData(ReqAddDevice req, StringCallback call) throws Exception {
        RequestSignHeaders.check(req, req == null ? null : req.getAppId());
        // An empty device number throws before any network call.
        RequestSignHeaders.require(req.getDeviceNo(), "deviceNo");
        OkHttpUtils.post().url(RequestSignHeaders.HOST + "api/device/add")
                .headers(RequestSignHeaders.headers(req.getAppId(), null, "app_id", req.getAppId(), "device_no", req.getDeviceNo(),
                        "device_name", req.getDeviceName(), "channel_id", req.getChannelId()))
                .build().execute(call);
    }
}
