/*
 * Shows ads through the TopOn SDK: a splash ad loaded into a caller's container, and a home-screen
 * interstitial whose platform, keys and placement come from a server request. The splash path
 * needs no request, because the caller supplies the code id. getPlatformAd sends the request. Its
 * callback either initialises TopOn, then creates and loads an interstitial that shows itself when
 * ready, or passes the config to AdCommonUtils for any other platform. Each instance keeps the
 * context, activity and log tag given to it, plus the last interstitial it created.
 */
package com.mirilin.fog.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.util.Consumer;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.core.api.ATSDK;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.mirilin.fog.BuildConfig;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.ad.AdCommonUtils;
import com.galrera.framework.ad.AdVideoCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqPlatAdBean;
import com.galrera.framework.bean.resp.RespPlatAdBean;
import com.galrera.framework.request.RequestPlatAd;

import okhttp3.Call;

/**
 * TopOn 广告：首页插屏（广告位由服务端下发，非 TopOn 平台交给 AdCommonUtils）与开屏
 */
public class AdToponUtils {
    private final Context context;
    /**
     * Used to show both ad kinds and to initialise the SDK, while context only builds the splash
     * ad.
     */
    private final Activity activity;
    private final String TAG;
    /**
     * Set on each TopOn response and read by the load listener when loading finishes.
     */
    private ATInterstitial mInterstitialAd;

    /**
     * Nothing is loaded here; ads start only through showSplashAd or getPlatformAd.
     */
    public AdToponUtils(Context context, Activity activity, String tag) {
        this.context = context;
        this.activity = activity;
        this.TAG = tag;
    }

    /**
     * Each splash outcome arrives with the ad object, so the caller can act on that same ad.
     */
    public interface StartListener {
        void onAdLoaded(ATSplashAd ad);

        void onNoAdError(ATSplashAd ad);

        void onAdLoadTimeout(ATSplashAd ad);

        void onAdDismiss(ATSplashAd ad);
    }

    /**
     * Loads the TopOn splash ad of codeId and shows it in the container once loaded; every outcome
     * reaches the listener.
     */
    public void showSplashAd(String codeId, String position, ViewGroup container, String setting, StartListener listener) {
        // A one-element array lets the anonymous listener reach the ad created in the same
        // statement; holder[0] is set before loadAd runs, so every callback sees it.
        final ATSplashAd[] holder = new ATSplashAd[1];
        holder[0] = new ATSplashAd(context, codeId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // The ad is shown into the container before the listener hears of it, whatever the
                // isTimeout flag says.
                holder[0].show(activity, container);
                listener.onAdLoaded(holder[0]);
            }

            @Override
            public void onAdLoadTimeout() {
                listener.onAdLoadTimeout(holder[0]);
            }

            @Override
            public void onNoAdError(AdError adError) {
                // Only this failure is logged with the SDK's full error text before the listener
                // is told.
                Log.d(TAG, "TopOn splash onNoAdError " + adError.getFullErrorInfo());
                listener.onNoAdError(holder[0]);
            }

            // Show and click events are not passed to the listener.
            @Override
            public void onAdShow(ATAdInfo info) {
            }

            @Override
            public void onAdClick(ATAdInfo info) {
            }

            @Override
            public void onAdDismiss(ATAdInfo info) {
                listener.onAdDismiss(holder[0]);
            }
        });
        // Loading starts after the listener was attached through the constructor, and onAdLoaded
        // then shows the ad.
        holder[0].loadAd();
    }

    /**
     * Requests the remote "inscreen" ad config for position "index". A "toponad" platform loads a
     * TopOn interstitial, handed to created so that its owner can clear it, and any other platform
     * is passed to AdCommonUtils.
     */
    public void getPlatformAd(Consumer<ATInterstitial> created) {
        // The catch below covers building and sending the request; the response callback runs
        // later, outside it.
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("inscreen");
            reqPlatAdBean.setAppId("fog");
            reqPlatAdBean.setAdPosition("index");
            // The channel comes from the SharedPreferences key app_channel_no, with a fixed
            // default when unset; the app code is the build's version name.
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqPlatAdBean.setAppCode(BuildConfig.VERSION_NAME);
            reqPlatAdBean.setAdsenseCode("1131511958416130049");
            // The reply arrives asynchronously through the StringCallback; onError takes no
            // action, so a failed request shows no ad.
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    // The body is unwrapped by ResponseBaseUtils before the success check and the
                    // JSON parse.
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(response)) {
                        Gson gson = new Gson();
                        // A new Gson parses the unwrapped body into RespPlatAdBean.
                        RespPlatAdBean respPlatAdBean = gson.fromJson(response, RespPlatAdBean.class);
                        // A missing body or data object ends the callback without showing
                        // anything.
                        if (respPlatAdBean != null && respPlatAdBean.getData() != null) {
                            ReqAdParamBean reqParamBean = respPlatAdBean.getData();
                            // The match ignores case, so TopOnAd or TOPONAD also take the TopOn
                            // path; every other value, null included, goes to AdCommonUtils.
                            if (StringUtils.equalsIgnoreCase(respPlatAdBean.getData().getAdPlatform(), "toponad")) {
                                // The remark field, when non-empty, is used as the TopOn key
                                // instead of adKey.
                                ATSDK.init(activity, reqParamBean.getAdAppId(), StringUtils.isEmpty(respPlatAdBean.getData().getRemark()) ? reqParamBean.getAdKey() : respPlatAdBean.getData().getRemark());
                                // Created from the config's code id after the SDK was initialised
                                // with its app id and key above.
                                mInterstitialAd = new ATInterstitial(activity, reqParamBean.getAdCodeId());
                                // Passed out before the listener is set and loading starts, so the
                                // owner holds it even if loading never completes.
                                created.accept(mInterstitialAd);
                                // Only the load callback acts; every other event is logged under
                                // this instance's tag.
                                mInterstitialAd.setAdListener(new ATInterstitialListener() {
                                    @Override
                                    public void onInterstitialAdLoaded() {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoaded");
                                        // The ad is shown as soon as loading finishes, if the SDK
                                        // reports it ready.
                                        if (mInterstitialAd.isAdReady()) {
                                            mInterstitialAd.show(activity);
                                        }
                                    }

                                    @Override
                                    public void onInterstitialAdLoadFail(AdError adError) {
                                        // A failed load is only logged; there is no retry and no
                                        // fallback to another platform.
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoadFail");

                                    }

                                    @Override
                                    public void onInterstitialAdClicked(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClicked");
                                    }

                                    @Override
                                    public void onInterstitialAdShow(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdShow");

                                    }

                                    @Override
                                    public void onInterstitialAdClose(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClose");

                                    }

                                    @Override
                                    public void onInterstitialAdVideoStart(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoStart");

                                    }

                                    @Override
                                    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoEnd");

                                    }

                                    @Override
                                    public void onInterstitialAdVideoError(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoError");

                                    }
                                });
                                //开始加载广告
                                mInterstitialAd.load();

                            } else {
                                // Permission requests are turned off for this ad call.
                                reqParamBean.setReqPermission(false);
                                // The activity fills two argument slots. Every callback in this
                                // listener only logs, so the outcome of a non-TopOn ad is not
                                // reported back to the caller.
                                AdCommonUtils.sendAdRequest(reqParamBean, activity, activity, null, new AdVideoCallBackListener() {
                                    @Override
                                    public void playComplete() {
                                        Log.d("穿山甲", "playComplete: ");
                                    }

                                    @Override
                                    public void skipped() {
                                        Log.d("穿山甲", "skipped: ");
                                    }

                                    @Override
                                    public void rewardVerify(boolean b, int i, String s) {
                                        Log.d("穿山甲", "rewardVerify: ");
                                    }

                                    @Override
                                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                                        Log.d("穿山甲", "onRewardArrived: ");
                                    }

                                    @Override
                                    public void success(String s) {
                                        Log.d("穿山甲", "success: ");
                                    }

                                    @Override
                                    public void fail(String s) {
                                        Log.d("穿山甲", "fail: ");
                                    }

                                    @Override
                                    public void error(String s) {
                                        Log.d("穿山甲", "error: " + s);
                                    }

                                    @Override
                                    public void onTimeout(String s) {
                                        Log.d("穿山甲", "onTimeout: ");
                                    }

                                    @Override
                                    public void close(String s) {
                                        Log.d("穿山甲", "close: ");
                                    }
                                }, false);

                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building or sending the request are only logged; no ad is shown.
            e.printStackTrace();
            Log.d("穿山甲", "异常====: " + e.toString());
        }
    }
}
