/*
 * Exercises the framework's update checker and its upload, log and file-record requests against
 * the test server. Request calls go through answer(), which sends on the main thread, waits for
 * the callback and fails unless the JSON code is "0". The upload test chains the calls: the
 * uploaded URL feeds the log record, and the returned logId feeds the list and lookup calls, so
 * their order is fixed.
 */
package com.mirilin.fog;

import com.azhon.appupdate.manager.DownloadManager;
import com.galrera.framework.bean.req.ReqUploadFile;
import com.galrera.framework.bean.req.ReqUploadLogBean;
import com.galrera.framework.bean.req.ReqUserOss;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.request.RequestUpload;
import com.galrera.framework.request.RequestUserOss;
import com.galrera.framework.util.UpdateChecker;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** Job 14: the update check, and the framework's upload and record calls against the server. */
public class UpdateTest extends AppTestBase {

    /**
     * Lets a lambda build and send a request with the callback that answer() supplies, while still
     * throwing checked exceptions.
     */
    private interface RequestSender {
        void send(StringCallback callback) throws Exception;
    }

    /** Sends the request on the main thread and answers the response's JSON. */
    private static Map<?, ?> answer(RequestSender request) throws InterruptedException {
        // A one-slot array lets the anonymous callback set the result that the waiting loop reads.
        String[] answer = new String[1];
        instrumentation().runOnMainSync(() -> {
            try {
                request.send(new StringCallback() {
                    public void onError(Call call, Exception e, int id) {
                        // An error becomes a body whose code is not "0", so the assertion below
                        // fails with that body instead of the wait running on.
                        answer[0] = "{\"code\":\"error\"}";
                    }

                    public void onResponse(String response, int id) {
                        answer[0] = response;
                    }
                });
            } catch (Exception e) {
                // Exceptions from sending are rethrown as AssertionError because the runnable
                // cannot throw checked exceptions.
                throw new AssertionError(e);
            }
        });
        waitFor("answer", () -> answer[0] != null);
        Map<?, ?> json = new Gson().fromJson(answer[0], Map.class);
        // The raw response is the failure message, so a rejected call shows what the server said;
        // the check passes only when code is sent as the string "0".
        assertEquals(answer[0], "0", json.get("code"));
        return json;
    }

    @Test
    public void olderAppDownloadsTheUpdateAndTheCurrentOneIsTold() throws Exception {
        MainActivity main = start(MainActivity.class);
        ReqVersion req = new ReqVersion();
        req.setAppId("fog");
        req.setAppVersion("1.0.4");
        req.setChannelNumber("Umeng");
        // Version 1.0.4 gets the "已经是最新版本" toast; then 1.0.0 makes the same checker download an
        // apk whose file must not be empty.
        instrumentation().runOnMainSync(() -> UpdateChecker.getInstance(main, req, true).checkForUpdates());
        waitFor("answer", () -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        req.setAppVersion("1.0.0");
        instrumentation().runOnMainSync(() -> UpdateChecker.getInstance(main, req, true).checkForUpdates());
        waitFor("download", () -> DownloadManager.getInstance(main).getApkFile().length() > 0);
    }

    @Test
    public void uploadedFileIsRecordedAndReadBack() throws Exception {
        ReqUserOss list = new ReqUserOss();
        list.setAppId("fog");
        list.setPageIndex("1");
        list.setPageSize("10");
        try {
            // Listing without a token fails before sending, with the message token不能为空.
            RequestUserOss.getData(list, null);
            fail();
        } catch (Exception e) {
            assertEquals("token不能为空", e.getMessage());
        }
        String token = login();
        File picture = new File(instrumentation().getTargetContext().getCacheDir(), "trip.png");
        // The same bytes are later compared with what the returned URL serves, so the upload must
        // keep them unchanged.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        Files.write(picture.toPath(), bytes);
        ReqUploadFile upload = new ReqUploadFile();
        upload.setAppId("fog");
        upload.setToken(token);
        upload.setFileName("trip.png");
        upload.setFile(picture);
        // The upload answers the file's URL in data; it is fetched with a plain OkHttpClient,
        // outside the framework.
        String url = (String) answer(callback -> RequestUpload.uploadFile(upload, callback)).get("data");
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(bytes, served.body().bytes());
        }

        ReqUploadLogBean log = new ReqUploadLogBean();
        log.setAppId("fog");
        log.setToken(token);
        log.setUrl(url);
        log.setSuffix("png");
        log.setFileName("trip.png");
        log.setRequestNo("R1");
        // The log record reuses the uploaded URL and answers a logId inside data.
        String logId = (String) ((Map<?, ?>) answer(callback -> RequestUpload.saveLog(log, callback)).get("data")).get("logId");

        list.setToken(token);
        // After one saved log, listing returns exactly one row with that logId, and findData by
        // that logId returns the same URL.
        List<?> rows = (List<?>) answer(callback -> RequestUserOss.getData(list, callback)).get("rows");
        assertEquals(1, rows.size());
        assertEquals(logId, ((Map<?, ?>) rows.get(0)).get("logId"));
        list.setLogId(logId);
        assertEquals(url, ((Map<?, ?>) answer(callback -> RequestUserOss.findData(list, callback)).get("data")).get("url"));

        // the JSON calls send their data as a JSON body
        log.setRequestNo("R2");
        // The JSON calls are only required to answer code "0"; the request number is switched to
        // R2 for both.
        answer(callback -> RequestUpload.saveLogJson(log, callback));
        list.setRequestNo("R2");
        answer(callback -> RequestUserOss.updateData(list, callback));
    }
}
