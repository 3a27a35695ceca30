/*
 * Checks for a newer app version. Unlike the other request classes, it parses the reply itself and
 * delivers a VersionBean or an error through RequestListener.
 */
package com.galrera.framework.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.VersionBean;
import com.galrera.framework.bean.req.ReqVersion;

import java.util.Map;

import okhttp3.Call;

/**
 * 版本检查
 */
public class RequestVersion {

    public static void getData(ReqVersion req, RequestListener<VersionBean> listener) throws Exception {
        RequestSignHeaders.check(req, req == null ? null : req.getAppId());
        OkHttpUtils.post().url(RequestSignHeaders.HOST + "api/version/get")
                .headers(RequestSignHeaders.headers(req.getAppId(), null, "app_id", req.getAppId(), "app_version", req.getAppVersion(),
                        "channel_number", req.getChannelNumber()))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures report code -1 with the exception message.
                        listener.error(-1, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The body is read as an untyped map so code and msg can be checked
                            // before the data is typed.
                            Map<String, Object> map = new Gson().fromJson(response, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            String msg = String.valueOf(map.get("msg"));
                            if ("0".equals(String.valueOf(map.get("code")))) {
                                Gson gson = new Gson();
                                // The data is re-serialised and parsed again to turn the untyped
                                // map into a VersionBean. A null data field gives a null bean.
                                listener.success(msg, gson.fromJson(gson.toJson(map.get("data")), VersionBean.class));
                            } else {
                                listener.error(-1, msg);
                            }
                        } catch (Exception e) {
                            // Any parse failure, including a null map from an empty body, is
                            // reported as -1 and does not escape the callback.
                            listener.error(-1, e.getMessage());
                        }
                    }
                });
    }
}
