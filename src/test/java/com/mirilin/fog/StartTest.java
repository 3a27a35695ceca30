package com.mirilin.fog;

import android.app.Activity;
import android.content.Intent;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirilin.fog.currentActivity.StarActivity;

import org.junit.Test;

import java.util.Collection;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestBase {

    private static Activity resumed() {
        Activity[] found = new Activity[1];
        instrumentation().runOnMainSync(() -> {
            Collection<Activity> activities = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED);
            found[0] = activities.isEmpty() ? null : activities.iterator().next();
        });
        return found[0];
    }

    @Test
    public void consentOpensMainWithFourTabs() throws Exception {
        Intent intent = new Intent(instrumentation().getTargetContext(), StarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity star = instrumentation().startActivitySync(intent);
        waitFor("consent dialog", () -> com.mirilin.fog.widget.YsDialog.class != null && star.getWindow() != null);
        // agree: tick the box and press 同意 (tv_close) in the consent dialog
        instrumentation().runOnMainSync(() -> {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((android.widget.CheckBox) dialog.findViewById(R.id.yszc_box)).setChecked(true);
            dialog.findViewById(R.id.tv_close).performClick();
        });
        waitFor("main screen", () -> resumed() instanceof MainActivity);
        MainActivity main = (MainActivity) resumed();
        waitFor("four tabs", () -> ((BottomNavigationView) main.findViewById(R.id.bottom_view)).getMenu().size() == 4);
        instrumentation().runOnMainSync(() ->
                assertEquals(4, ((BottomNavigationView) main.findViewById(R.id.bottom_view)).getMenu().size()));
    }
}
