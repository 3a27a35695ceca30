/*
 * Stand-in for the app's own server, which can't be had here: a small JDK-only HTTP server that
 * serves the paths the app calls. It decodes X-Param, checks X-CheckSum against X-AppId and
 * X-CurTime, keeps accounts, tokens, orders, feedback, devices, uploaded files and records in memory,
 * and reads config values, products and ad placements from the data files beside it; it serves the
 * web pages and the update's placeholder APK in www/ and the uploaded files. Nothing is ever paid here.
 * Run alone: java -cp target/classes server.FogServer [port]
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FogServer {
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Properties config = new Properties();
    private final List<Map<String, Object>> products;
    private final List<Map<String, Object>> placements;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, Integer> checks = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public FogServer(int port) throws IOException {
        try (InputStream in = FogServer.class.getResourceAsStream("config.properties")) {
            config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        products = gson.fromJson(read("products.json"), List.class);
        placements = gson.fromJson(read("placements.json"), List.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        FogServer server = new FogServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        server.start();
        System.out.println("fog server on " + server.origin());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Config values by keyword, as api/config/list answers them. */
    public Properties getConfig() {
        return config;
    }

    /** Devices reported through api/device/add, by device number. */
    public Map<String, Map<String, String>> getDevices() {
        return devices;
    }

    /** The account a token was given to, or null. */
    public String getAccount(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The ad data api/ad/codeList answers for the placement of the given ad type. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getPlacement(String adType) {
        for (Map<String, Object> placement : placements) {
            if (adType.equals(placement.get("adType"))) {
                return (Map<String, Object>) placement.get("data");
            }
        }
        return null;
    }

    /** Orders the server keeps, by outTradeNo. */
    public Map<String, Map<String, Object>> getOrders() {
        return orders;
    }

    private static String read(String name) throws IOException {
        try (InputStream in = FogServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> answer;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            byte[] file = served(path);
            if (file != null) {
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream");
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            Map<String, String> p = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p, true);
            String xParam = ex.getRequestHeaders().getFirst("X-Param");
            if (xParam != null) {
                String appId = ex.getRequestHeaders().getFirst("X-AppId");
                String curTime = ex.getRequestHeaders().getFirst("X-CurTime");
                String sum = ex.getRequestHeaders().getFirst("X-CheckSum");
                if (appId == null || curTime == null || !md5(appId + curTime + xParam).equals(sum)) {
                    answer = fail("401", "校验失败");
                    send(ex, answer);
                    return;
                }
                String decoded = new String(Base64.getDecoder().decode(xParam), StandardCharsets.UTF_8);
                if (decoded.startsWith("{")) {
                    // a JSON X-Param names its values in camel case: appId is read as app_id
                    Map<String, Object> json = gson.fromJson(decoded, Map.class);
                    json.forEach((key, value) -> p.put(key.replaceAll("([A-Z])", "_$1").toLowerCase(), value == null ? null : String.valueOf(value)));
                } else {
                    // X-Param carries the values as they are, not URL-encoded
                    parse(decoded, p, false);
                }
            }
            byte[] upload = null;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                upload = multipart(ex.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9), p);
            } else if (type != null && type.startsWith("application/json")) {
                // a JSON body is read strictly: one that is not JSON is refused
                gson.getAdapter(com.google.gson.JsonElement.class).fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            String token = ex.getRequestHeaders().getFirst("token");
            answer = route(path, p, token == null ? "" : token, upload);
        } catch (Exception e) {
            answer = fail("500", "服务异常: " + e.getMessage());
        }
        send(ex, answer);
    }

    /** An uploaded file, or a file of www/ beside this class, by its path; null for any other path. */
    private byte[] served(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        if (!path.matches("[\\w.-]+")) {
            return null;
        }
        try (InputStream in = FogServer.class.getResourceAsStream("www/" + path)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** Puts the form fields of a multipart body into the map, and answers the bytes of its file part. */
    private static byte[] multipart(byte[] body, String boundary, Map<String, String> into) {
        byte[] file = null;
        // ISO-8859-1 keeps one char a byte, so the parts are cut out of the body unchanged
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote("--" + boundary))) {
            int end = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (end < 0 || !name.find()) {
                continue;
            }
            String content = part.substring(end + 4, part.length() - 2);
            if (name.group(3) != null) {
                into.put(name.group(1), new String(name.group(3).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                into.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private void send(HttpExchange ex, Map<String, Object> answer) throws IOException {
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> into, boolean urlEncoded) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(key, urlEncoded ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
        }
    }

    private synchronized Map<String, Object> route(String path, Map<String, String> p, String token, byte[] upload) {
        switch (path) {
            case "api/config/list": {
                String keyword = p.get("keyword");
                String value = config.getProperty(keyword);
                if (value == null) {
                    return fail("1", "没有该配置");
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("keyword", keyword);
                row.put("configValue", value.replace("${origin}", origin()));
                row.put("adType", config.getProperty(keyword + ".adType"));
                row.put("payType", config.getProperty(keyword + ".payType"));
                List<Object> rows = new ArrayList<>();
                rows.add(row);
                return ok(rows);
            }
            case "api/ad/codeList":
                for (Map<String, Object> placement : placements) {
                    if (String.valueOf(placement.get("adsenseCode")).equals(p.get("adsense_code"))
                            && String.valueOf(placement.get("adType")).equalsIgnoreCase(p.get("ad_type"))) {
                        Map<String, Object> answer = ok(placement.get("data"));
                        answer.put("code", String.valueOf(placement.get("code")));
                        return answer;
                    }
                }
                return fail("1", "没有广告位");
            case "api/register": {
                String account = p.get("login_account");
                if (account == null || account.isEmpty() || p.get("password") == null || p.get("password").isEmpty()) {
                    return fail("1", "账号和密码不能为空");
                }
                if (passwords.containsKey(account)) {
                    return fail("1", "账号已存在");
                }
                passwords.put(account, p.get("password"));
                return ok(newToken(account));
            }
            case "api/login": {
                String account = p.get("login_account");
                if (!"0".equals(p.get("account_type"))) {
                    return ok(newToken(p.get("account_type") + ":" + account));
                }
                String password = passwords.get(account);
                if (password == null || !password.equals(p.get("password"))) {
                    return fail("1", "账号或密码错误");
                }
                return ok(newToken(account));
            }
            case "api/user/get": {
                String account = tokens.get(token);
                if (account == null) {
                    return fail("2", "登录已失效");
                }
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("userName", account);
                user.put("avatar", "");
                user.put("userType", "0");
                user.put("endDate", "");
                return ok(user);
            }
            case "api/user/logoff": {
                String account = tokens.remove(token);
                if (account == null) {
                    return fail("2", "登录已失效");
                }
                passwords.remove(account);
                tokens.values().removeIf(account::equals);
                return ok(null);
            }
            case "api/product/list":
                return ok(products);
            case "api/order/add": {
                if (!tokens.containsKey(token)) {
                    return fail("2", "请先登录");
                }
                Map<String, Object> product = null;
                for (Map<String, Object> candidate : products) {
                    if (String.valueOf(candidate.get("productId")).equals(p.get("product_id"))) {
                        product = candidate;
                    }
                }
                if (product == null) {
                    return fail("1", "商品不存在");
                }
                String outTradeNo = "FOG" + System.currentTimeMillis() + orders.size();
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("outTradeNo", outTradeNo);
                order.put("productId", product.get("productId"));
                order.put("payType", p.get("pay_type"));
                order.put("account", tokens.get(token));
                order.put("paid", false);
                order.put("prepayid", "wx" + outTradeNo);
                order.put("appid", "");
                order.put("partnerid", "");
                order.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                order.put("packageValue", "Sign=WXPay");
                order.put("sign", md5(outTradeNo));
                orders.put(outTradeNo, order);
                return ok(order);
            }
            case "api/order/notify": {
                for (Map<String, Object> order : orders.values()) {
                    if (String.valueOf(order.get("prepayid")).equals(p.get("prepayid"))) {
                        return ok(order);
                    }
                }
                return fail("1", "订单不存在");
            }
            case "api/device/add":
                devices.put(p.getOrDefault("device_no", ""), new LinkedHashMap<>(p));
                return ok(null);
            case "api/feedback/add": {
                if (p.get("opinion") == null || p.get("opinion").isEmpty()) {
                    return fail("1", "反馈内容不能为空");
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("imei", p.get("imei"));
                row.put("opinion", p.get("opinion"));
                row.put("phone", p.get("phone"));
                row.put("reply", "");
                row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                feedback.add(0, row);
                return ok(null);
            }
            case "api/feedback/get": {
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> row : feedback) {
                    if (String.valueOf(row.get("imei")).equals(p.get("imei"))) {
                        mine.add(row);
                    }
                }
                return page(mine, p);
            }
            case "api/relationship/systime":
                return ok(String.valueOf(System.currentTimeMillis()));
            case "api/version/get": {
                String latest = config.getProperty("app.version.name", "1.0.4");
                boolean newer = compareVersions(latest, p.getOrDefault("app_version", "")) > 0;
                Map<String, Object> version = new LinkedHashMap<>();
                version.put("flag", newer ? 1 : 0);
                version.put("avn", latest);
                if (newer) {
                    version.put("url", origin() + "/fog.apk");
                }
                return ok(version);
            }
            case "api/pay/config": {
                Map<String, Object> pay = new LinkedHashMap<>();
                for (String channel : new String[]{"wxPay", "wxH5Pay", "aliPay", "qqPay", "wxLogin", "qqLogin"}) {
                    pay.put(channel, Boolean.parseBoolean(config.getProperty("pay." + channel, "false")));
                }
                pay.put("wechatAppId", config.getProperty("pay.wechatAppId", ""));
                return ok(pay);
            }
            default:
                if (path.startsWith("api/commmon/") || path.startsWith("api/record/")) {
                    String account = tokens.get(token);
                    if (account == null) {
                        return fail("2", "请先登录");
                    }
                    return record(path, p, account, upload);
                }
                return fail("404", "没有该接口: " + path);
        }
    }

    /** The api/commmon/* and api/record/* calls of a logged-in account. */
    private Map<String, Object> record(String path, Map<String, String> p, String account, byte[] upload) {
        List<Map<String, Object>> mine = records.computeIfAbsent(account, a -> new ArrayList<>());
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        switch (path) {
            case "api/commmon/uploadfile": {
                if (upload == null) {
                    return fail("1", "文件不能为空");
                }
                String file = "files/" + UUID.randomUUID() + "/" + p.getOrDefault("file", "file");
                uploads.put(file, upload);
                return ok(origin() + "/" + file);
            }
            case "api/commmon/checkLimit": {
                int limit = Integer.parseInt(config.getProperty("check.limit", "3"));
                int used = checks.getOrDefault(account, 0) + Integer.parseInt(p.getOrDefault("times", "1"));
                if (used > limit) {
                    return fail("1", "次数已用完");
                }
                checks.put(account, used);
                return ok(String.valueOf(limit - used));
            }
            case "api/commmon/savelog":
            case "api/commmon/savelogJson": {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("logId", UUID.randomUUID().toString().replace("-", ""));
                row.put("createTime", now);
                mine.add(0, fill(row, p, now));
                return ok(row);
            }
            case "api/record/list":
                return page(mine, p);
            case "api/record/updateRecordJson":
            case "api/record/findById":
                for (Map<String, Object> row : mine) {
                    if (row.get("logId").equals(p.get("log_id")) || path.endsWith("Json") && row.get("requestNo").equals(p.get("request_no"))) {
                        return ok(path.endsWith("Json") ? fill(row, p, now) : row);
                    }
                }
                return fail("1", "记录不存在");
            default:
                return fail("404", "没有该接口: " + path);
        }
    }

    /** Sets the record's fields that the request names. */
    private static Map<String, Object> fill(Map<String, Object> row, Map<String, String> p, String now) {
        for (String[] field : new String[][]{{"url", "url"}, {"suffix", "suffix"}, {"file_name", "fileName"}, {"request_no", "requestNo"}}) {
            if (p.get(field[0]) != null || !row.containsKey(field[1])) {
                row.put(field[1], p.getOrDefault(field[0], ""));
            }
        }
        row.put("updateTime", now);
        return row;
    }

    /** One page of the rows, by page_index and page_size, with their total. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, String> p) {
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("page_size", "10")));
        int index = Math.max(1, Integer.parseInt(p.getOrDefault("page_index", "1")));
        Map<String, Object> answer = ok(null);
        answer.put("total", String.valueOf(rows.size()));
        answer.put("rows", new ArrayList<>(rows.subList(Math.min(rows.size(), (index - 1) * size), Math.min(rows.size(), index * size))));
        return answer;
    }

    /** Compares dotted version names part by part as numbers: 1.0.10 is newer than 1.0.9. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int left = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int right = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (left != right) {
                return Integer.compare(left, right);
            }
        }
        return 0;
    }

    private String newToken(String account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return token;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "0");
        answer.put("msg", "成功");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
