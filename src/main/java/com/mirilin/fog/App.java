/*
 * Sets up process-wide state when the application starts: onCreate stores the application in
 * static fields, records the screen size, saves the distribution channel for later config and ad
 * requests, pre-initialises the analytics SDK, optionally points OkHttpUtils requests at another
 * server, and installs a login gate that runs as activities are created. The public static fields
 * stay null or zero until onCreate has run, and instance stays null until MainActivity.onCreate
 * has run. initDataBase, initConfig and getBaidu are not called here; they read app or context, so
 * they work only after onCreate, and getDatabase returns null until initDataBase has run.
 */
package com.mirilin.fog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.room.Room;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xui.XUI;
import com.zhy.http.okhttp.OkHttpUtils;
import com.mirilin.fog.Database.Database;
import com.mirilin.fog.utils.LocationService;
import com.mirilin.fog.utils.LoginUtils;
import com.mirilin.fog.utils.ResponseUtils;
import com.mirilin.fog.utils.ShareUtil;
import com.mirilin.fog.utils.UmUtils;
import com.galrera.framework.bean.req.ReqPayConfig;
import com.galrera.framework.pay.InitPayConfig;

import java.util.HashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class App extends Application {

    /**
     * Set by MainActivity.onCreate; the login gate passes it to LoginUtils, so the gate depends on
     * MainActivity having been created first.
     */
    public static MainActivity instance;
    /**
     * Screen height and width in pixels, filled once by getScreen during onCreate.
     */
    public static int H, W;
    public static String TAG = "App";
    public static App app;
    public static Context context;
    /**
     * Stays null until initDataBase is called; getDatabase just returns this field.
     */
    private static Database database;

    static {
        // Runs once when the class loads, before any SmartRefreshLayout is built, so every layout
        // that does not set its own header gets a classic header; the primary colours are applied
        // to the layout each time a header is created.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context ct, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.AppColor, R.color.AppColor2);
                return new ClassicsHeader(ct);
            }
        });
        // Default footer for layouts without their own, with its drawable size set to 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context ct, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(ct).setDrawableSize(20);
            }
        });
    }

    public HashMap<String, String> infoMap = new HashMap<>();
    public static SharedPreferences.Editor editor;

    public static String sp = "xabd";

    public static Context getContext() {
        return context;
    }

    //获得application
    public static App getApp() {
        return app;
    }

    //获得数据库
    public Database getDatabase() {
        return database;
    }

    //获得实例
    public static App getInstance() {
        return app;
    }


    /**
     * True only when the activity class lives under this app's package name and its name contains
     * one of the two substrings; for example, an activity named FootprintActivity under the app
     * package is gated, while an activity with the same simple name in a library package is not.
     */
    private boolean shouldIntercept(Activity activity) {
        String classeName = activity.getClass().getName();
        boolean isCustomActivity = classeName.startsWith(getPackageName());
        return isCustomActivity && (classeName.contains("FootprintActivity") || classeName.contains("FrequentlyActivity"));
    }

    private void mustLogin() {
        // Only onActivityCreated does work; the other callbacks are empty overrides that the
        // interface requires.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Logged-in users pass straight through; only gated activities are stopped for
                // users who are not logged in.
                if (!ResponseUtils.isLogin()) {
                    if (shouldIntercept(activity)) {
                        // The login flow starts from MainActivity, and the gated activity is
                        // finished at once, so it closes right after creation without staying on
                        // screen.
                        new LoginUtils(instance).authLogin();
                        activity.finish();
                    }
                }

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity,
                                                    Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // context must be set before the channel lookup below, which reads it.
        context = this;
        getScreen(this);
        // app is set here, and initDataBase and the other static helpers read it, so they must not
        // run before onCreate.
        app = this;
        String channel = UmUtils.getChannelName(context);
        // An empty or missing channel falls back to "Umeng", so a non-empty value is always stored
        // and passed to preInit.
        if (TextUtils.isEmpty(channel)) {
            channel = "Umeng";
        }
        // MainActivity's config request and AdToponUtils.getPlatformAd, called from MainActivity,
        // read this key, and use "huawei" if it was never written.
        SPUtils.getInstance().put("app_channel_no", channel);
        // Pre-initialises analytics with the same channel that was just stored.
        UMConfigure.preInit(context, ShareUtil.UM_APP_KEY, channel);
        initHttpClient();
        mustLogin();

    }

    /**
     * The system property fog.server (for example http://127.0.0.1:8765) points every request at
     * that origin, with the same path and query; unset, the code's own URLs stay.
     */
    private void initHttpClient() {
        String server = System.getProperty("fog.server");
        if (TextUtils.isEmpty(server)) {
            // With no property set, OkHttpUtils keeps the client it already has.
            return;
        }
        // HttpUrl.get throws IllegalArgumentException for a value it cannot parse, and that
        // exception leaves onCreate uncaught.
        HttpUrl origin = HttpUrl.get(server);
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only scheme, host and port are replaced; origin.port() gives the scheme's default
            // port when the property has none, so "http" with no port sends requests to port 80.
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build());
    }

    /**
     * 初始化数据库
     */
    public static void initDataBase() {
        // The database file is named "android.db"; addMigrations() with no arguments registers no
        // migrations.
        database = Room.databaseBuilder(app, Database.class, "android.db")
                .addMigrations()
                .allowMainThreadQueries()
                .build();
    }

    /**
     * 捕获异常，防止app闪退
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // 捕获异常, 在Handler中抛出异常后让Looper.loop继续
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable throwable) {
                        Log.d(TAG, "Looper.loop(): " + throwable.getMessage());
                    }
                }
            }
        });

        // 忽略其他线程中未捕获的异常
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
            }
        });

    }

    /**
     * 测量屏幕大小
     */
    public void getScreen(Context context) {
        // Reads the current display metrics once; nothing in this class refreshes H and W
        // afterwards, for example after a rotation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        H = dm.heightPixels;
        W = dm.widthPixels;
    }

    /**
     * 支付配置
     */
    public static void initConfig() {
        // Any exception while building or applying the pay config is printed and not rethrown, so
        // the caller cannot tell whether the setup succeeded.
        try {
            ReqPayConfig config = new ReqPayConfig();
            // The provider authority is the package name plus ".fileprovider", giving
            // "com.mirilin.fog.fileprovider" for this application id.
            config.setAppProvider(context.getPackageName() + ".fileprovider");
            config.setAppId("fog");
            InitPayConfig.initConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 百度地图
     */
    public void getBaidu() {
        XUI.init(this);
        // Privacy agreement is set before initialize, the order the map SDK requires.
        SDKInitializer.setAgreePrivacy(this, true);
        // 百度地图
        SDKInitializer.initialize(this);
        // Map coordinates use BD09LL, so positions exchanged with the map SDK are expected in that
        // system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        try {
            // Location setup failures are printed only, so the map stays initialised even if the
            // location service does not.
            LocationService.get().init(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
