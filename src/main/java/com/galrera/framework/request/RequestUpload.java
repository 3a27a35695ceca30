/*
 * Sends the file-upload, quota-check and log requests to the remote API through OkHttpUtils, each
 * as a static call that hands its response to the given StringCallback. Every method first throws
 * if the request is null or its appId or token is empty, before any network work. Apart from the
 * file upload, each one builds a parameter text, Base64-encodes it into X-Param and signs it with
 * an MD5 X-CheckSum over appId, the current time in seconds and that encoded text. The token
 * always travels in its own header. No state is kept between calls.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCheckQrcodeLimit;
import com.galrera.framework.bean.req.ReqUploadFile;
import com.galrera.framework.bean.req.ReqUploadLogBean;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestUpload {

    /**
     * Posts the file as a multipart form with app_id and a fixed coverImagFlag of false, and sends
     * the token as a header rather than as a form field; the file name from the request goes to
     * addFile as it is.
     */
    public static void uploadFile(ReqUploadFile req, StringCallback call) throws Exception {
        if (req == null)
            throw new Exception("请求参数不能为空");
        if (StringUtils.isEmpty(req.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils.isEmpty(req.getToken()))
            throw new Exception("token不能为空");
        // The file is the only extra field this method requires; the file name is not checked.
        if (req.getFile() == null)
            throw new Exception("file不能为空");

        // Connect, read and write timeouts are each 120000 ms, two minutes; the other methods set
        // no timeouts and keep the client's own settings.
        OkHttpUtils.post().url("https://api.service.example/api/commmon/uploadfile").addParams("app_id", EmptyUtils.isNotEmpty(req.getAppId()) ? req.getAppId() : CommonUtils.getMyAppId()).addParams("coverImagFlag", "false").addFile("file", req.getFileName(), req.getFile()).addHeader("token", EmptyUtils.isNotEmpty(req.getToken()) ? req.getToken() : "").build().connTimeOut(120000).readTimeOut(120000).writeTimeOut(120000).execute(call);
    }
    /**
     * Asks for a quota check. Only app_id and times are signed, and the POST carries no form
     * fields, so all parameter data reaches the server through the X-Param header.
     */
    public static void checkLimit(ReqCheckQrcodeLimit req, StringCallback call) throws Exception {
        if (req == null)
            throw new Exception("请求参数不能为空");
        if (StringUtils.isEmpty(req.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils.isEmpty(req.getToken()))
            throw new Exception("token不能为空");

        StringBuffer sb = new StringBuffer();
        // With appId a1 and times null the text becomes app_id=a1&times=1, and a times of 3 gives
        // app_id=a1&times=3.
        sb
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(req.getAppId()) ? req.getAppId() : CommonUtils.getMyAppId())
                .append("&times=")
                .append(req.getTimes() == null ? "1" : "" + req.getTimes());
        /**   必要参数   结束   **/

        /**   请求头   开始   **/
        Map<String, String> header = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(req.getAppId()) ? req.getAppId() : CommonUtils.getMyAppId();
            // Whole seconds: 12345678 ms becomes "12345", so calls made within the same second
            // carry the same X-CurTime.
            String curTime = (System.currentTimeMillis() / 1000) + "";
            String param = new String(Base64.encodeBase64(sb.toString().getBytes("UTF-8")));
            // The hash covers the encoded text, not the raw string, so any change in parameter
            // order or spelling changes X-CheckSum.
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);
            // 请求头参数
            header.put("X-Param", param);
            header.put("X-AppId", appId);
            header.put("X-CurTime", curTime);
            header.put("X-CheckSum", checkSum);
        } catch (Exception e) {
            // Only getBytes("UTF-8") declares a checked exception here; if it is thrown, the map
            // keeps whatever was added so far and the request is still sent.
            e.printStackTrace();
        }
        /**   请求头   结束   **/

        OkHttpUtils.post()
                .url("https://api.service.example/api/commmon/checkLimit")
                .headers(header)
                .addHeader("token", EmptyUtils.isNotEmpty(req.getToken()) ? req.getToken() : "")
                .build().execute(call);
    }

    /**
     * Logs an uploaded file: url, suffix, file_name and request_no are joined into the signed
     * X-Param text in that order.
     */
    public static void saveLog(ReqUploadLogBean req, StringCallback call) throws Exception {
        if (req == null)
            throw new Exception("请求参数不能为空");
        if (StringUtils.isEmpty(req.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils.isEmpty(req.getToken()))
            throw new Exception("token不能为空");

        StringBuffer sb = new StringBuffer();
        // StringBuffer writes a null url, suffix or fileName as the text null, while an empty or
        // null requestNo leaves the value blank, so the text ends in &request_no=.
        sb
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(req.getAppId()) ? req.getAppId() : CommonUtils.getMyAppId())
                .append("&url=")
                .append(req.getUrl())
                .append("&suffix=")
                .append(req.getSuffix())
                .append("&file_name=")
                .append(req.getFileName())
                .append("&request_no=")
                .append(EmptyUtils.isEmpty(req.getRequestNo()) ? "" : req.getRequestNo());
        /**   必要参数   结束   **/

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

        OkHttpUtils.post()
                .url("https://api.service.example/api/commmon/savelog")
                .headers(header)
                .addHeader("token", EmptyUtils.isNotEmpty(req.getToken()) ? req.getToken() : "")
                .build().execute(call);
    }

    /**
     * Sends the log data as JSON: the request bean is serialized once with Gson, and that one
     * string is used for both the signature and the body.
     */
    public static void saveLogJson(ReqUploadLogBean req, StringCallback call) throws Exception {
        if (req == null)
            throw new Exception("请求参数不能为空");
        if (StringUtils.isEmpty(req.getAppId()))
            throw new Exception("appId不能为空");
        if (StringUtils.isEmpty(req.getToken()))
            throw new Exception("token不能为空");

        /**   必要参数   开始   **/
        String param = new Gson().toJson(req);
        /**   必要参数   结束   **/

        /**   请求头   开始   **/
        Map<String, String> header = new HashMap<>();
        String checkSum = "";
        try {
            String appId = EmptyUtils.isNotEmpty(req.getAppId()) ? req.getAppId() : CommonUtils.getMyAppId();
            String curTime = (System.currentTimeMillis() / 1000) + "";
            String paramEncode = new String(Base64.encodeBase64(param.getBytes("UTF-8")));
            checkSum = DigestUtils.md5Hex(appId + curTime + paramEncode);
            // 请求头参数
            header.put("X-Param", paramEncode);
            header.put("X-AppId", appId);
            header.put("X-CurTime", curTime);
            header.put("X-CheckSum", checkSum);
            // Content-Type and token go into the same map instead of being set through addHeader,
            // so headers() carries them along with the signature fields.
            header.put("Content-Type", "application/json");
            header.put("token", EmptyUtils.isNotEmpty(req.getToken()) ? req.getToken() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**   请求头   结束   **/

        // the body carries the log data, the same JSON as X-Param
        OkHttpUtils.postString().url("https://api.service.example/api/commmon/savelogJson").content("{\"data\":" + param + "}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(header).build().execute(call);
    }

}
