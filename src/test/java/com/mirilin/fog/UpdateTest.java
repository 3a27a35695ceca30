package com.mirilin.fog;

import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.util.UpdateChecker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 14: the update check asks the server and says when the app is up to date. */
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
}
