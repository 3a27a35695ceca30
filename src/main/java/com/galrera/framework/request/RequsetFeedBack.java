/*
 * Lists or submits user feedback through two independent static calls, both signed with the appId
 * and the user's token. Listing needs only the request and appId. Submitting also requires a
 * non-empty opinion.
 */
package com.galrera.framework.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqAddFeedBack;
import com.galrera.framework.bean.req.ReqFeedBackList;

/**
 * 意见反馈：列表、提交
 */
public class RequsetFeedBack {

    public static void getData(ReqFeedBackList req, StringCallback call) throws Exception {
        RequestSignHeaders.check(req, req == null ? null : req.getAppId());
        // Paging values are passed as strings exactly as given, and null ones are sent empty.
        OkHttpUtils.post().url(RequestSignHeaders.HOST + "api/feedback/get")
                .headers(RequestSignHeaders.headers(req.getAppId(), req.getToken(), "app_id", req.getAppId(), "imei", req.getImei(),
                        "page_index", req.getPageIndex(), "page_size", req.getPageSize()))
                .build().execute(call);
    }

    public static void addData(ReqAddFeedBack req, StringCallback call) throws Exception {
        RequestSignHeaders.check(req, req == null ? null : req.getAppId());
        // Phone and imei are optional; opinion is the only field checked here.
        RequestSignHeaders.require(req.getOpinion(), "opinion");
        OkHttpUtils.post().url(RequestSignHeaders.HOST + "api/feedback/add")
                .headers(RequestSignHeaders.headers(req.getAppId(), req.getToken(), "app_id", req.getAppId(), "imei", req.getImei(),
                        "opinion", req.getOpinion(), "phone", req.getPhone()))
                .build().execute(call);
    }
}
