/*
 * Runs the launch screen: once the dialog shown in onCreate reports success, it starts app-wide
 * setup, asks a config service whether a splash ad is switched on, and, if so, fetches an ad
 * placement and renders it into splash_container. The two requests chain: checkIsShowAd calls
 * getPlatformAd only when the switch value is "0", and any other answer, request error or
 * exception goes to toMain. Each ad listener callback also ends in toMain, which clears the
 * container and opens MainActivity 1500 ms later, so the screen leaves whether or not an ad was
 * shown.
 */
package com.mirilin.fog.currentActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATSDK;
import com.anythink.splashad.api.ATSplashAd;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.mirilin.fog.App;
import com.mirilin.fog.MainActivity;
import com.mirilin.fog.R;
import com.mirilin.fog.utils.AdToponUtils;
import com.mirilin.fog.utils.ResponseUtils;
import com.mirilin.fog.utils.ShareUtil;
import com.mirilin.fog.utils.StatusBarUtil;
import com.mirilin.fog.widget.DeviceUuidFactory;
import com.mirilin.fog.widget.YsDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.AdCommonUtils;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.bean.req.ReqPlatAdBean;
import com.galrera.framework.bean.resp.RespPlatAdBean;
import com.galrera.framework.request.RequestConfig;
import com.galrera.framework.request.RequestPlatAd;
import com.galrera.framework.util.EmptyUtils;

import okhttp3.Call;

public class StarActivity extends AppCompatActivity {
    private static final String TAG = "xxxxxxx";
    /**
     * Host view the ad SDKs draw the splash into; toMain empties it before scheduling the switch
     * to MainActivity.
     */
    private FrameLayout splash_container;
    /**
     * Stays visible unless the ad switch is "0", in which case it is hidden just before the
     * placement is requested.
     */
    private LinearLayout app_logo;

    /**
     * Holds the ad object most recently passed to an AdToponUtils listener callback.
     */
    private ATSplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfstart);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_000000, true);

        splash_container = findViewById(R.id.splash_container);
        app_logo = findViewById(R.id.app_logo);

        // Setup waits on this dialog: success runs initData, while error exits the whole app, so
        // no setup or network call happens without a success callback.
        YsDialog.showYsDialog(this, new YsDialog.YsDialogListener() {
            @Override
            public void success() {
                initData();
            }

            @Override
            public void error() {
                AppUtils.exitApp();
            }
        });

    }

    private void initData() {
        App.initDataBase();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ShareUtil.init(this);
        ResponseUtils.updateLogin();
        App.initConfig();
        // checkIsShowAd returns as soon as its request is sent, so the next line runs without
        // waiting for the ad switch answer.
        checkIsShowAd();
        App.getInstance().getBaidu();
    }

    /**
     * Clears any ad view first, then waits 1500 ms before leaving. Several ad callbacks can each
     * call this, and each queues a switch to MainActivity; only the first one that runs leaves.
     */
    private void toMain() {
        splash_container.removeAllViews();
        // The Handler is not tied to the lifecycle: the posted task still runs after the activity
        // is left, and then does nothing.
        new Handler().postDelayed(() -> toMainActivity(), 1500);
    }

    /**
     * Starts MainActivity and finishes this one, so going back from MainActivity does not return
     * to the launch screen.
     */
    private void toMainActivity() {
        // This screen has already been left: by an earlier switch, by back, or by destruction.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks the config service for the "app.ad.switch" key, sending app id, channel, app code and a
     * device number. The answer decides between getPlatformAd and toMain. A request error, a
     * non-success response or an exception while building the request all go to toMain.
     */
    private void checkIsShowAd() {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("fog");
            // Channel saved under "app_channel_no", with a fixed default when nothing has been
            // stored.
            String channel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            reqConfig.setChannelNumber(channel);
            String versionCode = "1.0.4";
            reqConfig.setAppCode(versionCode);
            reqConfig.setKeyword("app.ad.switch");

            String deviceNo = String.valueOf(DeviceUuidFactory.getInstance(getApplicationContext()).getDeviceUuid());
            String aoid = SPUtils.getInstance().getString("app_aoid");
            // A stored "app_aoid" takes precedence as the device number; the UUID from
            // DeviceUuidFactory is sent only when it is empty or missing. For example, an aoid of
            // "" sends the device UUID.
            if (StringUtils.isEmpty(aoid)) {
                reqConfig.setDeviceNo(deviceNo);
            } else {
                reqConfig.setDeviceNo(aoid);
            }

            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    toMain();
                }

                @Override
                public void onResponse(String response, int id) {
                    Logger.e("homan_ad_switch===" + response);
                    // getRealResponse turns the raw body into the string that both isSuccess and
                    // Gson read; the raw response is used only for logging.
                    String data = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(data)) {
                        Gson gson = new Gson();
                        ConfigBean configBean = gson.fromJson(data, ConfigBean.class);
                        // Defaults used when the response carries no config entries: "-1" for both
                        // switches and "csjad" for the type, so an empty list means no ad is
                        // requested.
                        String switchInfo = "-1";
                        String payswitchInfo = "-1";
                        String AD_Type = "csjad";
                        // Only the first config entry is read; any further entries are ignored.
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            switchInfo = configBean.getData().get(0).getConfigValue();
                            String adType = configBean.getData().get(0).getAdType();
                            payswitchInfo = configBean.getData().get(0).getPayType();
                            // An empty ad type from the server falls back to "csjad", the same as
                            // having no entry at all.
                            if (EmptyUtils.isEmpty(adType)) {
                                AD_Type = "csjad";
                            } else {
                                AD_Type = adType;
                            }
                        }
                        // All three values are saved on every successful response, defaults
                        // included, before the switch is tested.
                        SPUtils.getInstance().put("app.pay.switch", payswitchInfo);
                        SPUtils.getInstance().put("app.ad.switch", switchInfo);
                        SPUtils.getInstance().put("app.ad.type", AD_Type);
                        // Only the exact string "0" turns the ad on; "1", "-1" or any other value
                        // goes straight to toMain.
                        if (StringUtils.equals(switchInfo, "0")) {
                            app_logo.setVisibility(View.GONE);
                            getPlatformAd();
                        } else {
                            toMain();
                        }
                    } else {
                        toMain();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            toMain();
        }
    }

    /**
     * Requests a "splash" placement and renders it by one of several routes. A success naming
     * platform "toponad" goes through ATSDK and AdToponUtils. Any other success goes through
     * AdCommonUtils.sendAdRequest with the returned parameters. Failure codes "66" and "77" go
     * through AdCommonUtils with locally built or re-parsed parameters. Any other outcome goes to
     * toMain.
     */
    private void getPlatformAd() {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("splash");
            reqPlatAdBean.setAppId("fog");
            reqPlatAdBean.setAdsenseCode("1138903512374050816");
            String channel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            reqPlatAdBean.setChannelNumber(channel);
            String versionCode = "1.0.4";
            reqPlatAdBean.setAppCode(versionCode);

            // Same device-number rule as in checkIsShowAd, except that the UUID factory is given
            // the activity rather than the application context.
            String deviceNo = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String aoid = SPUtils.getInstance().getString("app_aoid");
            if (StringUtils.isEmpty(aoid)) {
                reqPlatAdBean.setDeviceNo(deviceNo);
            } else {
                reqPlatAdBean.setDeviceNo(aoid);
            }
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    toMain();
                }

                @Override
                public void onResponse(String response, int id) {
                    String data = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + data);
                    // On success the data object is a ReqAdParamBean whose platform, app id, keys
                    // and codes steer the route chosen below.
                    if (ResponseUtils.isSuccess(data)) {
                        Gson gson = new Gson();
                        RespPlatAdBean respPlatAdBean = gson.fromJson(data, RespPlatAdBean.class);
                        if (respPlatAdBean != null && respPlatAdBean.getData() != null) {
                            ReqAdParamBean reqAdParamBean = respPlatAdBean.getData();
                            // Both flags are turned off on the server's parameters before either
                            // route uses them; the "77" route below sends its parameters without
                            // this step.
                            reqAdParamBean.setDownloadPopup(false);
                            reqAdParamBean.setReqPermission(false);
                            // Compared ignoring case, so "TOPONAD" takes this route too.
                            if (StringUtils.equalsIgnoreCase(respPlatAdBean.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);
                                // The SDK is initialised just before showing. A non-empty remark
                                // is used as the key, otherwise adKey is used: with remark "" and
                                // adKey "k1", init receives "k1".
                                ATSDK.init(StarActivity.this, respPlatAdBean.getData().getAdAppId(), StringUtils.isEmpty(respPlatAdBean.getData().getRemark()) ? respPlatAdBean.getData().getAdKey() : respPlatAdBean.getData().getRemark());
                                AdToponUtils adToponUtils = new AdToponUtils(StarActivity.this, StarActivity.this, TAG);
                                // Every callback, onAdLoaded included, records the ad and calls
                                // toMain, so loading alone is enough to schedule the switch to
                                // MainActivity.
                                adToponUtils.showSplashAd(respPlatAdBean.getData().getAdCodeId(), respPlatAdBean.getData().getAdPosition(), splash_container, respPlatAdBean.getData().getAdSetting(), new AdToponUtils.StartListener() {
                                    @Override
                                    public void onAdLoaded(ATSplashAd ad) {
                                        splashAd = ad;
                                        toMain();
                                    }

                                    @Override
                                    public void onNoAdError(ATSplashAd ad) {
                                        splashAd = ad;
                                        toMain();
                                    }

                                    @Override
                                    public void onAdLoadTimeout(ATSplashAd ad) {
                                        splashAd = ad;
                                        toMain();
                                    }

                                    @Override
                                    public void onAdDismiss(ATSplashAd ad) {
                                        splashAd = ad;
                                        toMain();
                                    }
                                });
                            } else {
                                // For any other platform the whole bean, with both flags off, goes
                                // to AdCommonUtils together with the activity and container; all
                                // five listener outcomes end in toMain.
                                AdCommonUtils.sendAdRequest(reqAdParamBean, StarActivity.this, StarActivity.this, splash_container, new AdCallBackListener() {
                                    @Override
                                    public void success(String s) {
                                        toMain();
                                    }

                                    @Override
                                    public void fail(String s) {
                                        toMain();
                                    }

                                    @Override
                                    public void error(String s) {
                                        toMain();
                                    }

                                    @Override
                                    public void onTimeout(String s) {
                                        toMain();
                                    }

                                    @Override
                                    public void close(String s) {
                                        toMain();
                                    }
                                });
                            }
                        } else {
                            // A success response without a data object ends the launch screen.
                            toMain();
                        }
                    } else {
                        // On a non-success response the body is parsed again as RespCommon. An
                        // empty or unparsable body goes straight to MainActivity, since the outer
                        // catch would not catch a throw inside this callback.
                        Gson gson = new Gson();
                        RespCommon respCommon = null;
                        try {
                            respCommon = gson.fromJson(data, RespCommon.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (respCommon == null) {
                            toMain();
                        } else if ("66".equals(respCommon.getCode())) {
                            // Code "66": a fresh parameter set with only type "splash", platform
                            // "customad" and both flags off is sent, and the rest of the response
                            // is ignored.
                            ReqAdParamBean reqAdParamBean = new ReqAdParamBean();
                            reqAdParamBean.setDownloadPopup(false);
                            reqAdParamBean.setReqPermission(false);
                            reqAdParamBean.setAdType("splash");
                            reqAdParamBean.setAdPlatform("customad");
                            AdCommonUtils.sendAdRequest(reqAdParamBean, StarActivity.this, StarActivity.this, splash_container, new AdCallBackListener() {
                                @Override
                                public void success(String s) {
                                    toMain();
                                }

                                @Override
                                public void fail(String s) {
                                    toMain();
                                }

                                @Override
                                public void error(String s) {
                                    toMain();
                                }

                                @Override
                                public void onTimeout(String s) {
                                    toMain();
                                }

                                @Override
                                public void close(String s) {
                                    toMain();
                                }
                            });
                        } else if ("77".equals(respCommon.getCode())) {
                            // Code "77": the same body is parsed again as RespPlatAdBean and its
                            // data is sent as is; if there is no data, the screen goes to toMain.
                            RespPlatAdBean respPlatAdBean = gson.fromJson(data, RespPlatAdBean.class);
                            if (respPlatAdBean != null && respPlatAdBean.getData() != null) {
                                ReqAdParamBean reqAdParamBean = respPlatAdBean.getData();
                                AdCommonUtils.sendAdRequest(reqAdParamBean, StarActivity.this, StarActivity.this, splash_container, new AdCallBackListener() {
                                    @Override
                                    public void success(String s) {
                                        toMain();
                                    }

                                    @Override
                                    public void fail(String s) {
                                        toMain();
                                    }

                                    @Override
                                    public void error(String s) {
                                        toMain();
                                    }

                                    @Override
                                    public void onTimeout(String s) {
                                        toMain();
                                    }

                                    @Override
                                    public void close(String s) {
                                        toMain();
                                    }
                                });
                            } else {
                                toMain();
                            }
                        } else {
                            // Any other failure code ends the launch screen without an ad.
                            toMain();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // As in checkIsShowAd, this only covers building and sending the request.
            e.printStackTrace();
            toMain();
        }
    }

}
