package com.mirilin.fog;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import server.FogServer;

/**
 * Starts the server stand-in on a free port of 127.0.0.1 and points the app at it; screens run on
 * the instrumentation looper, as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public abstract class AppTestBase {
    protected static FogServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = new FogServer(0);
        server.start();
        System.setProperty("fog.server", server.origin());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static Instrumentation instrumentation() {
        return InstrumentationRegistry.getInstrumentation();
    }

    /**
     * Waits up to ten seconds for the condition, checked on the main thread; the app's clock moves
     * with the real one, so delayed tasks run as on a phone.
     */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            boolean[] met = new boolean[1];
            instrumentation().runOnMainSync(() -> met[0] = condition.getAsBoolean());
            if (met[0]) {
                return;
            }
            Thread.sleep(50);
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(50));
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Waits until the app starts an activity of the given class and starts it as the system does;
     * returns it once resumed.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent intent;
            while (found[0] == null && (intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        found[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return (T) instrumentation().startActivitySync(found[0]);
    }

    protected static void click(Activity activity, int id) {
        instrumentation().runOnMainSync(() -> activity.findViewById(id).performClick());
    }

    protected static String text(View root, int id) {
        String[] value = new String[1];
        instrumentation().runOnMainSync(() -> value[0] = ((TextView) root.findViewById(id)).getText().toString());
        return value[0];
    }
}
