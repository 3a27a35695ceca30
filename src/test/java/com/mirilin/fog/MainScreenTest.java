package com.mirilin.fog;

import android.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
            waitFor("device report", () -> !server.getDevices().isEmpty());

            instrumentation().runOnMainSync(main::onBackPressed);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("您确定退出应用吗？", shadowOf(ask).getMessage().toString());
            instrumentation().runOnMainSync(() -> ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick());
            assertFalse(main.isFinishing());
        } finally {
            server.getConfig().setProperty("app.wanfa.switch", "0");
        }
    }
}
