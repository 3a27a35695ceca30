package com.mirilin.fog;

import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.util.UpdateChecker;

import com.galrera.framework.bean.req.ReqUserOss;
import com.galrera.framework.request.RequestUserOss;
import com.mirilin.fog.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Job 14: the update check, and the framework's record calls against the server. */
public class UpdateTest extends AppTestBase {

    @Test
    public void upToDateAppIsTold() throws Exception {
        MainActivity main = start(MainActivity.class);
        ReqVersion req = new ReqVersion();
        req.setAppId("fog");
        req.setAppVersion("1.0.4");
        req.setChannelNumber("Umeng");
        instrumentation().runOnMainSync(() -> UpdateChecker.getInstance(main, req, true).checkForUpdates());
        waitFor("answer", () -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recordCallsNeedTokenAndReachTheServer() throws Exception {
        ReqUserOss req = new ReqUserOss();
        req.setAppId("fog");
        req.setPageIndex("1");
        req.setPageSize("10");
        try {
            RequestUserOss.getData(req, null);
            fail();
        } catch (Exception e) {
            assertEquals("token不能为空", e.getMessage());
        }
        req.setToken(login());
        String[] answer = new String[1];
        instrumentation().runOnMainSync(() -> {
            try {
                RequestUserOss.getData(req, new StringCallback() {
                    public void onError(Call call, Exception e, int id) {
                        answer[0] = "error";
                    }

                    public void onResponse(String response, int id) {
                        answer[0] = response;
                    }
                });
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        waitFor("answer", () -> answer[0] != null);
        assertTrue(answer[0], ResponseUtils.isSuccess(answer[0]) && answer[0].contains("\"page_size\":\"10\""));
    }
}
