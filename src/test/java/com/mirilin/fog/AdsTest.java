package com.mirilin.fog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.AdCommonUtils;
import com.galrera.framework.ad.ReqAdParamBean;
import com.mirilin.fog.currentActivity.StarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: the server's splash placement is shown and skipped; the platform name picks the helper. */
public class AdsTest extends AppTestBase {

    @Test
    public void splashAdFromServerIsShownThenSkipped() throws Exception {
        server.getConfig().setProperty("app.ad.switch", "0");
        StarActivity star = start(StarActivity.class);
        instrumentation().runOnMainSync(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((CheckBox) dialog.findViewById(R.id.yszc_box)).setChecked(true);
            dialog.findViewById(R.id.tv_close).performClick();
        });
        waitFor("splash ad", () -> star.findViewById(R.id.custom_splash_skip_view) != null);
        assertEquals("迷雾足迹", text(star.getWindow().getDecorView(), R.id.custom_splash_actionbar_text));
        click(star, R.id.custom_splash_skip_view);
        follow(MainActivity.class);
    }

    @Test
    public void platformNamePicksTheHelper() throws Exception {
        Activity activity = start(MainActivity.class);
        for (String platform : new String[]{"CustomAd", "gdtad", "csjad", "ksad", "nosuchad"}) {
            List<String> heard = new ArrayList<>();
            AdCallBackListener listener = new AdCallBackListener() {
                public void success(String s) { heard.add("success"); }
                public void fail(String s) { heard.add("fail"); }
                public void error(String s) { heard.add("error"); }
                public void onTimeout(String s) { heard.add("timeout"); }
                public void close(String s) { heard.add("close"); }
            };
            ReqAdParamBean params = new ReqAdParamBean();
            params.setAdPlatform(platform);
            params.setAdType("splash");
            FrameLayout container = new FrameLayout(activity);
            instrumentation().runOnMainSync(() -> AdCommonUtils.sendAdRequest(params, activity, activity, container, listener));
            if ("CustomAd".equals(platform)) {
                assertTrue(container.findViewById(R.id.custom_splash_skip_view) != null);
            } else if ("nosuchad".equals(platform)) {
                assertEquals(0, container.getChildCount());
                assertTrue(heard.isEmpty());
            } else {
                // no code id: the SDK has no fill, and the helper reports it
                waitFor(platform + " answers", () -> !heard.isEmpty());
            }
        }
    }
}
