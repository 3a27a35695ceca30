/*
 * Drives the framework's ad code against the server started by AppTestBase. Placements written
 * into the server decide which platform the splash and the home interstitial use. Direct
 * sendAdRequest calls run each platform and ad type through to their listener callbacks. Shown ads
 * are found by the ad_close tag and closed by clicking it on the main thread. The server lives for
 * the whole class, so a placement written in one test stays for later ones.
 */
package com.mirilin.fog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.galrera.framework.ad.AdCommonUtils;
import com.galrera.framework.ad.AdExpressInfo;
import com.galrera.framework.ad.AdVideoCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.ad.RequestAdUtils;
import com.mirilin.fog.currentActivity.StarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: the server's placements reach their platform, every ad type its helper, and each ends in the listener. */
public class AdsTest extends AppTestBase {

    /** Records what the ad helpers tell their listener. */
    static class Heard extends ArrayList<String> implements AdVideoCallBackListener {
        /**
         * Each callback appends one fixed word, so a test can count one kind with
         * Collections.frequency or compare the whole list, as in [success] after the custom splash
         * is skipped.
         */
        public void success(String s) { add("success"); }
        public void fail(String s) { add("fail"); }
        public void error(String s) { add("error"); }
        public void onTimeout(String s) { add("timeout"); }
        public void close(String s) { add("close"); }
        public void playComplete() { add("playComplete"); }
        public void skipped() { add("skipped"); }
        public void rewardVerify(boolean b, int i, String s) { add("rewardVerify"); }
        public void onRewardArrived(boolean b, int i, Bundle bundle) { add("rewardArrived"); }
    }

    /**
     * The app id is always fog_app; other fields such as width stay unset unless the caller sets
     * them, as the banner case does.
     */
    private static ReqAdParamBean params(String platform, String type, String codeId) {
        ReqAdParamBean params = new ReqAdParamBean();
        params.setAdPlatform(platform);
        params.setAdType(type);
        params.setAdAppId("fog_app");
        params.setAdCodeId(codeId);
        return params;
    }

    /**
     * Edits the server's placement map for the type in place; a later call for the same type
     * overwrites both fields.
     */
    private static void placement(String type, String platform, String codeId) {
        server.getPlacement(type).put("adPlatform", platform);
        server.getPlacement(type).put("adCodeId", codeId);
    }

    /** Taps the close mark of the ad shown under root, if there is one. */
    private static boolean closeAd(View root) {
        // A one-element array carries the click result out of the main-thread lambda, because
        // locals captured by a lambda must be effectively final.
        boolean[] tapped = new boolean[1];
        instrumentation().runOnMainSync(() -> {
            View close = root.findViewWithTag("ad_close");
            if (close != null) {
                // performClick returns true only when a click listener was set and ran, so false
                // means the mark had no handler.
                tapped[0] = close.performClick();
            }
        });
        return tapped[0];
    }

    @Test
    public void splashAdFromServerIsShownThenSkipped() throws Exception {
        server.getConfig().setProperty("app.ad.switch", "0");
        placement("splash", "customad", "fog_splash");
        StarActivity star = start(StarActivity.class);
        instrumentation().runOnMainSync(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((CheckBox) dialog.findViewById(R.id.yszc_box)).setChecked(true);
            dialog.findViewById(R.id.tv_close).performClick();
        });
        waitFor("splash ad", () -> star.findViewById(R.id.custom_splash_skip_view) != null);
        assertEquals("迷雾足迹", text(star.getWindow().getDecorView(), R.id.custom_splash_actionbar_text));
        click(star, R.id.custom_splash_skip_view);
        // follow times out after ten seconds if skipping never asks for MainActivity.
        follow(MainActivity.class);
    }

    @Test
    public void splashEndsInMainWhetherAnAdFillsOrNot() throws Exception {
        server.getConfig().setProperty("app.ad.switch", "0");
        // consented() clears the preferences before each test, so ysxy is stored here; no dialog
        // is tapped in this test.
        SPUtils.getInstance().put("ysxy", "1");
        // Pairs of platform and code id: a toponad placement with a code, then toponad and gdtad
        // placements with empty codes. Each round must still reach MainActivity.
        for (String[] ad : new String[][]{{"toponad", "fog_topon_splash"}, {"toponad", ""}, {"gdtad", ""}}) {
            placement("splash", ad[0], ad[1]);
            start(StarActivity.class);
            follow(MainActivity.class);
        }
    }

    @Test
    public void homeInterstitialComesFromTheServersPlatform() throws Exception {
        SPUtils.getInstance().put("app.ad.switch", "0");
        for (String platform : new String[]{"toponad", "gdtad"}) {
            placement("inscreen", platform, "fog_inscreen");
            View root = start(MainActivity.class).getWindow().getDecorView();
            waitFor(platform + " interstitial", () -> root.findViewWithTag("ad_close") != null);
            assertTrue(closeAd(root));
            // This is checked straight after the tap, with no wait, so closing must remove the
            // mark synchronously.
            assertTrue(root.findViewWithTag("ad_close") == null);
        }
    }

    @Test
    public void everyTypeReachesItsHelperAndEndsInTheListener() throws Exception {
        Activity activity = start(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        // Every platform meets every type, 4 × 7 = 28 rounds, each with a new Heard and a new
        // container added to the content view.
        for (String platform : new String[]{"customad", "gdtad", "csjad", "ksad"}) {
            for (String type : new String[]{"banner", "video", "inscreen", "splash", "draw", "native", "newinscreen"}) {
                String what = platform + " " + type;
                Heard heard = new Heard();
                FrameLayout container = new FrameLayout(activity);
                instrumentation().runOnMainSync(() -> {
                    ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
                    AdCommonUtils.sendAdRequest(params(platform, type, "fog_" + type), activity, activity, container, heard);
                });
                if (!platform.equals("customad")) {
                    waitFor(what + " shown", () -> root.findViewWithTag("ad_close") != null);
                    // told is the count before the tap, so the wait below passes only when closing
                    // adds a callback. Across the round, exactly one success is required.
                    int told = heard.size();
                    assertTrue(what, closeAd(root));
                    waitFor(what + " closed", () -> heard.size() > told);
                    assertEquals(what, 1, Collections.frequency(heard, "success"));
                } else if (type.equals("splash")) {
                    // The custom splash's skip view is looked up inside the given container, not
                    // in the whole window.
                    click(container, R.id.custom_splash_skip_view);
                    assertEquals(what, Collections.singletonList("success"), heard);
                } else if (type.contains("inscreen")) {
                    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.custom_interstitial_close);
                    assertEquals(what, Collections.singletonList("success"), heard);
                } else {
                    // the custom platform has no such ad
                    assertEquals(what, 0, container.getChildCount() + heard.size());
                }
                // Removing the container keeps this round's ad_close view from being found by the
                // next round's lookups on root.
                instrumentation().runOnMainSync(() -> ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(container));
            }
        }

        // an interstitial with no fill is told; a banner given only its width keeps a height
        Heard noFill = new Heard();
        instrumentation().runOnMainSync(() -> AdCommonUtils.sendAdRequest(params("gdtad", "inscreen", ""), activity, activity, null, noFill));
        waitFor("no fill", () -> noFill.contains("error"));
        ReqAdParamBean wide = params("gdtad", "banner", "fog_banner");
        // Only the width, 600, is set. The wait below passes once the banner's first child has
        // been laid out with a positive height.
        wide.setWidth(600);
        FrameLayout banner = new FrameLayout(activity);
        instrumentation().runOnMainSync(() -> {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner);
            AdCommonUtils.sendAdRequest(wide, activity, activity, banner, new Heard());
        });
        waitFor("banner", () -> banner.getChildCount() > 0 && banner.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void listedAdsFillTheListAndEachShows() throws Exception {
        Activity activity = start(MainActivity.class);
        for (String platform : new String[]{"gdtad", "csjad", "ksad"}) {
            List<AdExpressInfo> ads = new ArrayList<>();
            Heard loaded = new Heard();
            ReqAdParamBean params = params(platform, "native", "fog_list");
            // This form of RequestAdUtils fills ads with loaded entries. The wait needs at least
            // one entry, and the first must name the requested platform.
            instrumentation().runOnMainSync(() -> new RequestAdUtils(params, activity, activity, ads, loaded, false));
            waitFor(platform + " list", () -> !ads.isEmpty());
            assertEquals(platform, ads.get(0).getAdPlatform());
            Heard shown = new Heard();
            FrameLayout container = new FrameLayout(activity);
            // The other form shows one loaded entry in the container. Success must be heard, and
            // the container must then hold exactly one child.
            instrumentation().runOnMainSync(() -> new RequestAdUtils(ads.get(0), activity, activity, container, shown));
            waitFor(platform + " shown", () -> shown.contains("success"));
            assertEquals(1, container.getChildCount());
        }
    }
}
