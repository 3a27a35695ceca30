/*
 * Lists, updates and looks up records on the remote API, each through a static call that reports
 * back through the given StringCallback. All three throw before sending if the request is null or
 * its appId or token is empty; updateData also needs a logId or a requestNo, and findData needs a
 * logId. Parameters never go in the URL: they are Base64-encoded into X-Param and signed with an
 * MD5 X-CheckSum over appId, the current seconds and that encoded text. updateData also sends its
 * JSON as the body.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqUserOss;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestUserOss {

    /**
     * Fetches one page of records with a GET whose paging values exist only inside the signed
     * X-Param header.
     */
    public static void getData(ReqUserOss req, StringCallback call) throws Exception {
        // 必要参数
        if (req == null)
            throw new Exception("请求参数不能为空");
        if (StringUtils.isEmpty(req.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils.isEmpty(req.getToken()))
            throw new Exception("token不能为空");

        StringBuffer sb = new StringBuffer();
        // With appId a1, pageIndex 1 and pageSize 20 the text is
        // app_id=a1&page_index=1&page_size=20.
        sb
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(req.getAppId()) ? req.getAppId() : CommonUtils.getMyAppId())
                .append("&page_index=")
                .append(req.getPageIndex())
                .append("&page_size=")
                .append(req.getPageSize());
        /**   必要参数   结束   **/

        /**   请求头   开始   **/
        Map<String, String> header = new HashMap<>();
        // Each call reads a fresh time, so the same page requested in two different seconds
        // carries different X-CurTime and X-CheckSum values.
        try {
            String appId = EmptyUtils.isNotEmpty(req.getAppId()) ? req.getAppId() : CommonUtils.getMyAppId();
            String curTime = (System.currentTimeMillis() / 1000) + "";
            String param = new String(Base64.encodeBase64(sb.toString().getBytes("UTF-8")));
            // The hash input is appId, then time, then the encoded parameters; changing this order
            // gives a different checksum.
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);
            header.put("X-Param", param);
            header.put("X-AppId", appId);
            header.put("X-CurTime", curTime);
            header.put("X-CheckSum", checkSum);
        } catch (Exception e) {
            // If encoding fails, the headers are left partly filled and the GET is still sent.
            e.printStackTrace();
        }
        /**   请求头   结束   **/

        OkHttpUtils.get().url("https://api.service.example/api/record/list").headers(header)
                .addHeader("token", EmptyUtils.isNotEmpty(req.getToken()) ? req.getToken() : "")
                .build().execute(call);
    }

    /**
     * Updates a record identified by logId or requestNo; at least one of them must be non-empty,
     * and this is checked before any encoding.
     */
    public static void updateData(ReqUserOss req, StringCallback call) throws Exception {
        if (req == null)
            throw new Exception("请求参数不能为空");
        if (StringUtils.isEmpty(req.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils.isEmpty(req.getToken()))
            throw new Exception("token不能为空");
        if (StringUtils.isEmpty(req.getLogId()) && StringUtils.isEmpty(req.getRequestNo()))
            throw new Exception("logId和requestNo不能同时为空");

        /**   必要参数   开始   **/
        String param = new Gson().toJson(req);
        /**   必要参数   结束   **/

        /**   请求头   开始   **/
        Map<String, String> header = new HashMap<>();
        String checkSum = "";
        try {
            String appId = EmptyUtils.isNotEmpty(req.getAppId()) ? req.getAppId() : CommonUtils.getMyAppId();
            String curTime = (System.currentTimeMillis() / 1000) + "";
            // The whole bean is Base64-encoded into one header, which makes it about a third
            // larger than the JSON text.
            String paramEncode = new String(Base64.encodeBase64(param.getBytes("UTF-8")));
            checkSum = DigestUtils.md5Hex(appId + curTime + paramEncode);
            // 请求头参数
            header.put("X-Param", paramEncode);
            header.put("X-AppId", appId);
            header.put("X-CurTime", curTime);
            header.put("X-CheckSum", checkSum);
            // Content-Type and token are put into the map itself, so headers() sends them together
            // with the signature fields.
            header.put("Content-Type", "application/json");
            header.put("token", EmptyUtils.isNotEmpty(req.getToken()) ? req.getToken() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**   请求头   结束   **/

        // the body carries the record data, the same JSON as X-Param
        OkHttpUtils.postString().url("https://api.service.example/api/record/updateRecordJson")
                .content("{\"data\":" + param + "}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(header).build().execute(call);
    }


    /**
     * Looks up a single record by logId; unlike updateData, it does not accept a requestNo on its
     * own.
     */
    public static void findData(ReqUserOss req, StringCallback call) throws Exception {
        // 必要参数
        if (req == null)
            throw new Exception("请求参数不能为空");
        if (StringUtils.isEmpty(req.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils.isEmpty(req.getToken()))
            throw new Exception("token不能为空");
        if (StringUtils.isEmpty(req.getLogId()))
            throw new Exception("logId不能为空");

        StringBuffer sb = new StringBuffer();
        // For appId a1 and logId 42 the signed text is app_id=a1&log_id=42.
        sb
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(req.getAppId()) ? req.getAppId() : CommonUtils.getMyAppId())
                .append("&log_id=")
                .append(req.getLogId());

        /**   请求头   开始   **/
        Map<String, String> header = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(req.getAppId()) ? req.getAppId() : CommonUtils.getMyAppId();
            String curTime = (System.currentTimeMillis() / 1000) + "";
            String param = new String(Base64.encodeBase64(sb.toString().getBytes("UTF-8")));
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);
            // 请求头参数
            header.put("X-Param", param);
            header.put("X-AppId", appId);
            header.put("X-CurTime", curTime);
            header.put("X-CheckSum", checkSum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**   请求头   结束   **/

        OkHttpUtils.get().url("https://api.service.example/api/record/findById").headers(header)
                .addHeader("token", EmptyUtils.isNotEmpty(req.getToken()) ? req.getToken() : "")
                .build().execute(call);
    }

}
