/*
 * Used by every request class to validate input and build the signed header map. check and require
 * throw plain Exceptions whose message names the missing field, and callers such as the register
 * screen show that message.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed headers every request carries: X-Param (the parameters, Base64), X-AppId, X-CurTime
 * (seconds) and X-CheckSum = md5(appId + curTime + param), and the user's token.
 */
public class RequestSignHeaders {
    public static final String HOST = "https://api.service.example/";

    public static Map<String, String> headers(String appId, String token, String... keyValues) {
        StringBuilder sb = new StringBuilder();
        // Reads keyValues as name/value pairs; a trailing unpaired name is dropped because the
        // loop needs both i and i+1. Example: ("app_id","a1","keyword","k") gives
        // app_id=a1&keyword=k. Values are not URL-encoded.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(keyValues[i]).append('=').append(keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        // An empty appId falls back to the app's own id, and that same id is both sent and signed.
        String id = EmptyUtils.isNotEmpty(appId) ? appId : CommonUtils.getMyAppId();
        String curTime = (System.currentTimeMillis() / 1000) + "";
        String param = new String(Base64.encodeBase64(sb.toString().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        Map<String, String> header = new HashMap<>();
        header.put("X-Param", param);
        header.put("X-AppId", id);
        header.put("X-CurTime", curTime);
        // The checksum covers the exact Base64 text, so the parameters must be encoded before
        // hashing.
        header.put("X-CheckSum", DigestUtils.md5Hex(id + curTime + param));
        header.put("token", StringUtils.isEmpty(token) ? "" : token);
        return header;
    }

    public static void check(Object req, String appId) throws Exception {
        if (req == null)
            throw new Exception("请求参数不能为空");
        if (StringUtils.isEmpty(appId))
            throw new Exception("appId不能为空");
    }

    public static void require(String value, String name) throws Exception {
        if (StringUtils.isEmpty(value))
            throw new Exception(name + "不能为空");
    }
}
