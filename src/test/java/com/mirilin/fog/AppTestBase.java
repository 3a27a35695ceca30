package com.mirilin.fog;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.request.RequestLogin;
import com.google.gson.Gson;
import com.mirilin.fog.db.MyDataBase;
import com.mirilin.fog.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.Call;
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

    /**
     * The app's preferences and outing database outlive one test in this process: start empty,
     * then set up what the start screen sets up once the user agrees.
     */
    @Before
    public void consented() {
        SPUtils.getInstance().clear(true);
        MyDataBase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        instrumentation().runOnMainSync(() -> {
            App.initDataBase();
            App.initConfig();
            App.getInstance().getBaidu();
        });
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
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(instrumentation().getTargetContext(), type));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        return (T) instrumentation().startActivitySync(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Waits until the app asks for an activity of the given class, and returns that intent. */
    protected static Intent started(Class<? extends Activity> type) throws InterruptedException {
        return started(type.getSimpleName(), intent -> intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()));
    }

    /** Waits until the app starts an intent with the given action, and returns it. */
    protected static Intent started(String action) throws InterruptedException {
        return started(action, intent -> action.equals(intent.getAction()));
    }

    private static Intent started(String what, Predicate<Intent> wanted) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor("start of " + what, () -> {
            Intent intent;
            while (found[0] == null && (intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (wanted.test(intent)) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the app starts an activity of the given class, and starts it as the system does. */
    protected static <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        return start(started(type));
    }

    /** Registers a new account on the server through the framework, and stores its token as login does. */
    protected static String login() throws InterruptedException {
        String[] token = new String[1];
        ReqLoginBean req = new ReqLoginBean();
        req.setAppId("fog");
        req.setAccountType("0");
        req.setLoginAccount(String.valueOf(13800000000L + (System.nanoTime() % 100000000L)));
        req.setPassword("secret");
        instrumentation().runOnMainSync(() -> {
            try {
                RequestLogin.register(req, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        token[0] = new Gson().fromJson(ResponseBaseUtils.getRealResponse(response), RespLoginBean.class).getData();
                    }
                });
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        waitFor("registration", () -> token[0] != null);
        ResponseUtils.setUserToken(token[0]);
        return token[0];
    }

    /** Taps the bottom tab, once the server has chosen the tabs, and returns its page. */
    protected static View tab(MainActivity main, int item, Class<? extends Fragment> type) throws InterruptedException {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_view);
        waitFor("tabs", () -> tabs.getMenu().size() > 0);
        instrumentation().runOnMainSync(() -> tabs.setSelectedItemId(item));
        View[] view = new View[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    view[0] = fragment.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** The popup of the given class that the activity shows, or null. */
    protected static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    /** The list's row at the position, scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) throws InterruptedException {
        instrumentation().runOnMainSync(() -> list.scrollToPosition(position));
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row, or the view with the given id inside it. */
    protected static void clickRow(RecyclerView list, int position, int id) throws InterruptedException {
        View row = row(list, position);
        instrumentation().runOnMainSync(() -> (id == 0 ? row : row.findViewById(id)).performClick());
    }

    /** Clicks the first view under root whose text is the given one. */
    protected static void clickText(View root, String label) {
        instrumentation().runOnMainSync(() -> {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        });
    }

    protected static void click(View root, int id) {
        instrumentation().runOnMainSync(() -> root.findViewById(id).performClick());
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        String[] value = new String[1];
        instrumentation().runOnMainSync(() -> value[0] = ((TextView) root.findViewById(id)).getText().toString());
        return value[0];
    }

    protected static void type(View root, int id, String value) {
        instrumentation().runOnMainSync(() -> ((TextView) root.findViewById(id)).setText(value));
    }
}
