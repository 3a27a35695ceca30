/*
 * Checks the main screen's bottom tabs under different app.wanfa.switch values in the server
 * config. It also checks the device report sent on start, the exit question on back, and that both
 * pager adapters build a new fragment on each call. Each test puts the switch back to 0 in
 * finally, since the server and its config outlast a single test.
 */
package com.mirilin.fog;

import android.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirilin.fog.currentAdapter.MainPager2Adapter;
import com.mirilin.fog.currentAdapter.MainPager4Adapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the main screen's tabs by app.wanfa.switch, the device report and the question on back. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void wanFaSwitchOffGivesThreeTabsAndBackAsks() throws Exception {
        server.getConfig().setProperty("app.wanfa.switch", "1");
        try {
            MainActivity main = start(MainActivity.class);
            BottomNavigationView tabs = main.findViewById(R.id.bottom_view);
            waitFor("three tabs", () -> tabs.getMenu().size() == 3);
            // Passes once the server has recorded any device, which the main screen sends without
            // being asked.
            waitFor("device report", () -> !server.getDevices().isEmpty());

            instrumentation().runOnMainSync(main::onBackPressed);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("您确定退出应用吗？", shadowOf(ask).getMessage().toString());
            // Tapping the negative button must leave the activity running.
            instrumentation().runOnMainSync(() -> ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick());
            assertFalse(main.isFinishing());
        } finally {
            server.getConfig().setProperty("app.wanfa.switch", "0");
        }
    }

    @Test
    public void noSwitchStillGivesTabsWithNewPagesAndTheTokenStaysOutOfTheLog() throws Exception {
        String token = login();
        // With the key removed entirely, the screen must still settle on three tabs.
        server.getConfig().remove("app.wanfa.switch");
        try {
            MainActivity main = start(MainActivity.class);
            BottomNavigationView tabs = main.findViewById(R.id.bottom_view);
            waitFor("three tabs", () -> tabs.getMenu().size() == 3);
            instrumentation().runOnMainSync(() -> {
                MainPager2Adapter three = new MainPager2Adapter(main);
                MainPager4Adapter four = new MainPager4Adapter(main);
                for (int position = 0; position < 3; position++) {
                    assertNotSame(three.createFragment(position), three.createFragment(position));
                    // MainPager4Adapter is checked at positions 1 to 3 only; each pair of calls
                    // must return two distinct fragments.
                    assertNotSame(four.createFragment(position + 1), four.createFragment(position + 1));
                }
            });
            // The token from login() must not appear in any message Robolectric's log holds from
            // this test.
            assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(token)));
        } finally {
            server.getConfig().setProperty("app.wanfa.switch", "0");
        }
    }
}
