/*
 * Hosts the main screen: a ViewPager2 whose pages are switched only through a bottom navigation
 * bar. onCreate registers the activity in App.instance, sets global dialog styles, then finds the
 * views, asks the server for the "app.wanfa.switch" config and adds the item listener. The config
 * answer decides between a four-page layout that includes the map and a three-page one, inflating
 * the matching menu and setting mapOpen, which the listener reads to turn menu items into page
 * indexes. The activity also registers the device, may load an interstitial ad, stores a login
 * token returned through onActivityResult, reports pause and resume to analytics, and asks before
 * exiting.
 */
package com.mirilin.fog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.anythink.interstitial.api.ATInterstitial;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.xuexiang.xui.XUI;
import com.mirilin.fog.config.InitAdConfig;
import com.mirilin.fog.currentAdapter.MainPager2Adapter;
import com.mirilin.fog.currentAdapter.MainPager4Adapter;
import com.mirilin.fog.utils.AdToponUtils;
import com.mirilin.fog.utils.DeviceUtils;
import com.mirilin.fog.utils.LoginUtils;
import com.mirilin.fog.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;

import okhttp3.Call;

public class MainActivity extends AppCompatActivity {
    /**
     * Filled when AdToponUtils delivers an ad; onDestroy clears its listeners if one arrived.
     */
    private ATInterstitial mInterstitialAd;
    private String TAG = "MainActivity";
    private ViewPager2 viewPager;
    private BottomNavigationView bottomNavigationView;
    /**
     * True only after the config answer chooses the four-page layout; it is false before the
     * answer arrives and for the three-page layout.
     */
    private boolean mapOpen;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so the login gate in App can start login from this activity.
        App.instance = this;
        XUI.initTheme(MainActivity.this);

        // 状态栏透明和间距处理
        ImmersionBar.with(this)
                .statusBarColor(R.color.touming)
                .statusBarDarkFont(false)
                .init();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // 给左上角图标的左边加上一个返回的图标 。对应ActionBar.DISPLAY_HOME_AS_UP
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The layout must be set before initView looks up the pager and navigation views.
        setContentView(R.layout.activity_main);
        // DialogSettings fields are static, so these styles apply to every later dialog from that
        // library in the process, not only to this screen.
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
        activity = this;
        // initView must run before initListen, which uses bottomNavigationView found there.
        initView();
        initData();
        initListen();
    }

    private void initData() {
        // Called on the main thread from onCreate, so runOnUiThread runs the block immediately; a
        // device registration error is printed and does not stop onCreate.
        runOnUiThread(() -> {
            try {
                DeviceUtils.addDevice(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //广告
        if (InitAdConfig.isOpenFlag() && !ResponseUtils.isVipUser()) {
            new AdToponUtils(this, this, TAG).getPlatformAd(ad -> mInterstitialAd = ad);
        }
    }

    private void initListen() {
        // Page indexes depend on whether the map tab exists: with the map, wanfa, map, zuji and me
        // go to pages 0 to 3; without it, wanfa, zuji and me go to pages 0 to 2, so zuji shows
        // page 2 in one layout and page 1 in the other.
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                if (mapOpen) {
                    switch (item.getItemId()) {
                        case R.id.wanfa:
                            viewPager.setCurrentItem(0);
                            break;
                        case R.id.map:
                            viewPager.setCurrentItem(1);
                            break;
                        case R.id.zuji:
                            viewPager.setCurrentItem(2);
                            break;
                        case R.id.me:
                            viewPager.setCurrentItem(3);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (item.getItemId()) {
                        case R.id.wanfa:
                            viewPager.setCurrentItem(0);
                            break;
                        case R.id.zuji:
                            viewPager.setCurrentItem(1);
                            break;
                        case R.id.me:
                            viewPager.setCurrentItem(2);
                            break;
                        default:
                            break;
                    }
                }
                // Returning true for every item marks the tapped item as selected, including ids
                // that fall to default.
                return true;
            }
        });
    }

    /**
     * Fetches "app.wanfa.switch". A config value of "0" picks the four-page layout with the map,
     * and any other value, as well as an error, a failed response or empty data, picks three pages.
     */
    private void getWanFaSwitch() {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("fog");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode(BuildConfig.VERSION_NAME);
            reqConfig.setKeyword("app.wanfa.switch");
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Passes null so an error takes the same path as a failed response and ends in
                    // the three-page layout.
                    onResponse(null, id);
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    // The body is parsed only after ResponseUtils reports success; otherwise
                    // configBean stays null and the else branch runs.
                    ConfigBean configBean = ResponseUtils.isSuccess(response) ? new Gson().fromJson(response, ConfigBean.class) : null;
                    // Only the first config entry is checked, and only the exact string "0"
                    // selects the map layout; StringUtils.equals treats a null value as not equal.
                    if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0
                            && StringUtils.equals(configBean.getData().get(0).getConfigValue(), "0")) {
                        viewPager.setAdapter(new MainPager4Adapter(MainActivity.this));
                        // A limit of 4 covers all four pages, so each page is kept alive once
                        // created instead of being rebuilt when the user moves between tabs.
                        viewPager.setOffscreenPageLimit(4);
                        // The menu is inflated only here, after the config call answers, so
                        // tabs appear only once the switch is known; mapOpen is set
                        // at the same time so the listener uses the matching mapping.
                        bottomNavigationView.inflateMenu(R.menu.menu4);//设置底部导航的menu
                        bottomNavigationView.setSelectedItemId(R.id.map);
                        // The page is set directly rather than through the listener, which still
                        // reads the earlier mapOpen value when setSelectedItemId runs just above.
                        viewPager.setCurrentItem(1);
                        mapOpen = true;

                    } else {
                        // A limit of 3 keeps all three pages alive, matching the four-page branch.
                        viewPager.setOffscreenPageLimit(3);
                        viewPager.setAdapter(new MainPager2Adapter(MainActivity.this));
                        bottomNavigationView.inflateMenu(R.menu.menu);//设置底部导航的menu
                        bottomNavigationView.setSelectedItemId(R.id.wanfa);
                        viewPager.setCurrentItem(0);
                        mapOpen = false;
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void initView() {
        String userToken = ResponseUtils.getUserToken();
        // Logs only whether a token exists, never the token itself.
        Log.d(TAG, "userToken=======: " + (StringUtils.isEmpty(userToken) ? "none" : "set"));
        viewPager = findViewById(R.id.viewPager);
        // Swiping is off, so pages change only through the bottom navigation.
        viewPager.setUserInputEnabled(false);
        bottomNavigationView = findViewById(R.id.bottom_view);
        bottomNavigationView.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        // 显示图标自身的颜色。
        bottomNavigationView.setItemIconTintList(null);
        // Called last so the pager and navigation views are already found when the asynchronous
        // answer uses them.
        getWanFaSwitch();
    }

    /**
     * 接收回传的 resultKey 并保存为用户 token
     *
     * @param requestCode 请求码，与跳转时设定一致
     * @param resultCode  结果码，代表成功与失败
     * @param data        返回获取的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1638 marks a login result; the token is saved and user info fetched only
        // when resultKey is non-empty, and errors are printed.
        if (requestCode == 1638 && data != null) {
            try {
                String resultKey = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(resultKey)) {
                    ResponseUtils.setUserToken(resultKey);
                    LoginUtils.getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every result, whatever its request code, is also forwarded to the share API so it can
        // complete its own flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mInterstitialAd is null when no ad was loaded; clearing the listeners stops the ad from
        // calling back into this finished activity.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdSourceStatusListener(null);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so analytics records each visible session of this screen.
        MobclickAgent.onPause(MainActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(MainActivity.this);
    }

    @Override
    public void onBackPressed() {
        // Back press only shows a dialog; only the confirm button calls the default back handling
        // and exits the app, and cancel or tapping outside, which setCanCancel(true) allows, keeps
        // the app open.
        SelectDialog.show(this, "温馨提示", "您确定退出应用吗？", "确定", (dialog, which) -> {
            MainActivity.super.onBackPressed();
            AppUtils.exitApp();
        }, "取消", (dialog, which) -> {
        }).setCanCancel(true);
    }
}
