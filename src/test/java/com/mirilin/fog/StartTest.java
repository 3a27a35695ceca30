/*
 * Launches the start screen cold and accepts its consent dialog by ticking the box and pressing
 * tv_close, in that order, within one main-thread block. It then checks that the main screen
 * follows with a bottom bar of four tabs.
 */
package com.mirilin.fog;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirilin.fog.currentActivity.StarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestBase {

    @Test
    public void consentOpensMainWithFourTabs() throws Exception {
        Intent intent = new Intent(instrumentation().getTargetContext(), StarActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the target
        // context, not from another activity.
        instrumentation().startActivitySync(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // agree: tick the box and press 同意 (tv_close) in the consent dialog
        instrumentation().runOnMainSync(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((CheckBox) dialog.findViewById(R.id.yszc_box)).setChecked(true);
            dialog.findViewById(R.id.tv_close).performClick();
        });
        MainActivity main = follow(MainActivity.class);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_view);
        // The menu size is polled rather than read once, so the check still passes if the tabs
        // fill after MainActivity appears.
        waitFor("four tabs", () -> tabs.getMenu().size() == 4);
    }
}
