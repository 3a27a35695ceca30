/*
 * Routes an ad request, or an ad that is already loaded, to the matching platform helper. The
 * helper is chosen by comparing the platform and ad type strings against AdConstants, ignoring
 * case. All the work happens inside the constructors: one shows a loaded ad in a container, one
 * loads a single ad through the four load methods, and two load ads into a list the caller
 * supplies. Each helper is built and its init() is called at once, and results reach the caller
 * only through the AdCallBackListener. A platform or type that matches no branch does nothing and
 * triggers no callback.
 */
package com.galrera.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.galrera.framework.ad.custom.CustomNewInScreenAdUtils;
import com.galrera.framework.ad.custom.CustomSplashAdUtils;
import com.galrera.framework.ad.gdt.GDTBannerAdUtils;
import com.galrera.framework.ad.gdt.GDTInScreenAdUtils;
import com.galrera.framework.ad.gdt.GDTNativeAdListLoadUtils;
import com.galrera.framework.ad.gdt.GDTNativeAdShowUtils;
import com.galrera.framework.ad.gdt.GDTNativeAdUtils;
import com.galrera.framework.ad.gdt.GDTSplashAdUtils;
import com.galrera.framework.ad.gdt.GDTVideoAdUtils;
import com.galrera.framework.ad.kuaishou.KSBannerAdUtils;
import com.galrera.framework.ad.kuaishou.KSDrawAdUtils;
import com.galrera.framework.ad.kuaishou.KSInScreenAdUtils;
import com.galrera.framework.ad.kuaishou.KSNativeAdListLoadUtils;
import com.galrera.framework.ad.kuaishou.KSNativeAdShowUtils;
import com.galrera.framework.ad.kuaishou.KSNativeAdUtils;
import com.galrera.framework.ad.kuaishou.KSNewInScreenAdUtils;
import com.galrera.framework.ad.kuaishou.KSSplashAdUtils;
import com.galrera.framework.ad.kuaishou.KSVideoAdUtils;
import com.galrera.framework.ad.pangle.CSJBannerAdUtils;
import com.galrera.framework.ad.pangle.CSJDrawAdUtils;
import com.galrera.framework.ad.pangle.CSJInScreenAdUtils;
import com.galrera.framework.ad.pangle.CSJInScreenNewAdUtils;
import com.galrera.framework.ad.pangle.CSJNativeAdListLoadUtils;
import com.galrera.framework.ad.pangle.CSJNativeAdLoadUtils;
import com.galrera.framework.ad.pangle.CSJNativeAdShowUtils;
import com.galrera.framework.ad.pangle.CSJNativeAdUtils;
import com.galrera.framework.ad.pangle.CSJSplashAdUtils;
import com.galrera.framework.ad.pangle.CSJVideoAdUtils;

import java.util.List;

public class RequestAdUtils {
    private String TAG = RequestAdUtils.class.getName();
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private FrameLayout container;
    private AdCallBackListener listener;
    private List<TTNativeExpressAd> mTTAds;
    private AdExpressInfo adInfo;
    private List<AdExpressInfo> ads;
    /**
     * Starts as true. The three request constructors replace it with their argument, while the
     * show constructor leaves it untouched.
     */
    private boolean reqPermission = true;

    /**
     * 展示广告
     *
     * @param adInfo    广告数据
     * @param context   上下文 必传
     * @param activity  必传
     * @param container 布局容器
     */
    public RequestAdUtils(AdExpressInfo adInfo, Context context, Activity activity, FrameLayout container, AdCallBackListener listener) {
        // An empty wrapper stops construction before any field is set, so the instance stays blank
        // and no listener callback fires.
        if (adInfo == null || adInfo.getAdInfo() == null) {
            return;
        }
        this.adInfo = adInfo;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        this.container = container;
        // getAdInfo() is cast to the SDK view type of the named platform. A wrapper whose object
        // does not match its platform string therefore throws ClassCastException out of the
        // constructor, because this constructor has no try/catch, unlike the load methods. An
        // unknown platform shows nothing.
        if (AdConstants.CSJAD.equalsIgnoreCase(adInfo.getAdPlatform())) {//穿山甲广告
            CSJNativeAdShowUtils.showAd((TTNativeExpressAd) adInfo.getAdInfo(), this.container, activity, listener);
        } else if (AdConstants.GDTAD.equalsIgnoreCase(adInfo.getAdPlatform())) {//广点通广告
            GDTNativeAdShowUtils.showAd((NativeExpressADView) adInfo.getAdInfo(), this.container, activity, listener);
        } else if (AdConstants.KSAD.equalsIgnoreCase(adInfo.getAdPlatform())) {//快手广告
            KSNativeAdShowUtils.showAd((KsFeedAd) adInfo.getAdInfo(), this.container, activity, listener);
        }
    }

    /**
     * 请求广告
     *
     * @param params    广告信息类 必传
     * @param context   上下文 必传
     * @param activity  必传
     * @param container 布局容器
     */
    public RequestAdUtils(ReqAdParamBean params, Context context, Activity activity, FrameLayout container, AdCallBackListener listener, boolean reqPermission) {
        // A null params returns before the listener is stored, so the caller gets no error
        // callback.
        if (params == null) {
            return;
        }
        this.params = params;
        this.context = context;
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.reqPermission = reqPermission;
        // Combines the two flags with OR. If params already asks for permission it stays true;
        // otherwise the argument decides. For example, params false with argument true gives true,
        // and params true with argument false still gives true.
        if (params.isReqPermission()) {
            params.setReqPermission(true);
        } else {
            params.setReqPermission(reqPermission);
        }
        //请求加载广告
        if (AdConstants.CSJAD.equalsIgnoreCase(params.getAdPlatform())) {//穿山甲广告
            loadCsjAd();
        } else if (AdConstants.GDTAD.equalsIgnoreCase(params.getAdPlatform())) {//广点通广告
            loadGdtAd();
        } else if (AdConstants.KSAD.equalsIgnoreCase(params.getAdPlatform())) {//快手广告
            loadKsAd();
        } else if (AdConstants.CUSTOMAD.equalsIgnoreCase(params.getAdPlatform())) {//自定义广告
            loadCustomAd();
        }
    }

    /**
     * 请求广告
     *
     * @param params    广告信息类 必传
     * @param context   上下文 必传
     * @param activity  必传
     * @param container 布局容器
     * @param mTTAds    广告数据列表
     */
    @Deprecated
    public RequestAdUtils(ReqAdParamBean params, Context context, Activity activity, FrameLayout container, List<TTNativeExpressAd> mTTAds, AdCallBackListener listener, boolean reqPermission) {
        if (params == null) {
            return;
        }
        this.params = params;
        this.context = context;
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.mTTAds = mTTAds;
        this.reqPermission = reqPermission;
        // Here the argument overwrites the flag outright, so passing false clears a true already
        // set on params, unlike the OR in the single-ad request constructor.
        params.setReqPermission(reqPermission);
        //只有穿山甲广告会加载，其他平台不处理
        if (AdConstants.CSJAD.equalsIgnoreCase(params.getAdPlatform())) {//穿山甲广告
            new CSJNativeAdLoadUtils(context, activity, params, mTTAds, listener).init();
        } else if (AdConstants.GDTAD.equalsIgnoreCase(params.getAdPlatform())) {//广点通广告
        } else if (AdConstants.KSAD.equalsIgnoreCase(params.getAdPlatform())) {//快手广告
        }
    }

    /**
     * 请求广告列表
     *
     * @param params   广告信息类 必传
     * @param context  上下文 必传
     * @param activity 必传
     * @param ads      广告数据列表
     */
    public RequestAdUtils(ReqAdParamBean params, Context context, Activity activity, List<AdExpressInfo> ads, AdCallBackListener listener, boolean reqPermission) {
        if (params == null) {
            return;
        }
        this.params = params;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        this.ads = ads;
        this.reqPermission = reqPermission;
        // Overwrites the flag outright, the same way the deprecated constructor does.
        params.setReqPermission(reqPermission);
        //请求加载广告列表
        if (AdConstants.CSJAD.equalsIgnoreCase(params.getAdPlatform())) {//穿山甲广告
            new CSJNativeAdListLoadUtils(context, activity, params, ads, listener).init();
        } else if (AdConstants.GDTAD.equalsIgnoreCase(params.getAdPlatform())) {//广点通广告
            new GDTNativeAdListLoadUtils(context, activity, params, ads, listener).init();
        } else if (AdConstants.KSAD.equalsIgnoreCase(params.getAdPlatform())) {//快手广告
            new KSNativeAdListLoadUtils(context, activity, params, ads, listener).init();
        }
    }

    /**
     * Picks the csjad helper by params.getAdType(), so it needs params set by the single-ad
     * request constructor. The catch covers only exceptions thrown while a helper is constructed
     * or inside its init(). Those are logged and reported as listener.error("异常") when a listener
     * exists. Failures a helper reports later do not pass through this catch. A type that matches
     * no branch loads nothing and sends no callback.
     */
    public void loadCsjAd() {
        try {
            // Banner, splash, draw and native helpers render into the container; the video and
            // both interstitial helpers are not given it.
            if (AdConstants.BANNER.equalsIgnoreCase(params.getAdType())) {
                new CSJBannerAdUtils(context, activity, container, params, this.listener).init();
            } else if (AdConstants.VIDEO.equalsIgnoreCase(params.getAdType())) {
                new CSJVideoAdUtils(context, activity, params, this.listener).init();
            } else if (AdConstants.INSCREEN.equalsIgnoreCase(params.getAdType())) {
                new CSJInScreenAdUtils(context, activity, params, this.listener).init();
            } else if (AdConstants.SPLASH.equalsIgnoreCase(params.getAdType())) {
                new CSJSplashAdUtils(context, activity, container, params, this.listener).init();
            } else if (AdConstants.DRAW.equalsIgnoreCase(params.getAdType())) {
                new CSJDrawAdUtils(context, activity, container, params, this.listener).init();
            } else if (AdConstants.NATIVE.equalsIgnoreCase(params.getAdType())) {
                new CSJNativeAdUtils(context, activity, container, params, this.listener).init();
            } else if (AdConstants.NEW_INSCREEN.equalsIgnoreCase(params.getAdType())) {
                new CSJInScreenNewAdUtils(context, activity, params, this.listener).init();
            }
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage());
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.error("异常");
            }
        }

    }

    /**
     * Same dispatch and error handling as loadCsjAd, applied to gdtad helpers.
     */
    public void loadGdtAd() {
        try {
            if (AdConstants.BANNER.equalsIgnoreCase(params.getAdType())) {//BANNER
                new GDTBannerAdUtils(context, activity, container, params, this.listener).init();
            } else if (AdConstants.VIDEO.equalsIgnoreCase(params.getAdType())) {//视频
                new GDTVideoAdUtils(context, activity, params, this.listener).init();
            } else if (AdConstants.INSCREEN.equalsIgnoreCase(params.getAdType())) {//插屏
                new GDTInScreenAdUtils(context, activity, params, this.listener).init();
            } else if (AdConstants.SPLASH.equalsIgnoreCase(params.getAdType())) {//开屏
                new GDTSplashAdUtils(context, activity, container, params, this.listener).init();
            } else if (AdConstants.DRAW.equalsIgnoreCase(params.getAdType())) {
                new GDTNativeAdUtils(context, activity, container, params, this.listener).init();
            } else if (AdConstants.NATIVE.equalsIgnoreCase(params.getAdType())) {
                new GDTNativeAdUtils(context, activity, container, params, this.listener).init();
            } else if (AdConstants.NEW_INSCREEN.equalsIgnoreCase(params.getAdType())) {
                new GDTInScreenAdUtils(context, activity, params, this.listener).init();
            }
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage());
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.error("异常");
            }
        }

    }

    /**
     * The ksad helpers take params before container and receive the container for every type,
     * including video and interstitial. Errors are handled as in loadCsjAd.
     */
    public void loadKsAd() {
        try {
            if (AdConstants.BANNER.equalsIgnoreCase(params.getAdType())) {//BANNER
                new KSBannerAdUtils(context, activity, params, container, this.listener).init();
            } else if (AdConstants.VIDEO.equalsIgnoreCase(params.getAdType())) {//视频
                new KSVideoAdUtils(context, activity, params, container, this.listener).init();
            } else if (AdConstants.INSCREEN.equalsIgnoreCase(params.getAdType())) {//插屏
                new KSInScreenAdUtils(context, activity, params, container, this.listener).init();
            } else if (AdConstants.SPLASH.equalsIgnoreCase(params.getAdType())) {//开屏
                new KSSplashAdUtils(context, activity, params, container, this.listener).init();
            } else if (AdConstants.DRAW.equalsIgnoreCase(params.getAdType())) {//竖版视频
                new KSDrawAdUtils(context, activity, params, container, this.listener).init();
            } else if (AdConstants.NATIVE.equalsIgnoreCase(params.getAdType())) {//横版大图
                new KSNativeAdUtils(context, activity, params, container, this.listener).init();
            } else if (AdConstants.NEW_INSCREEN.equalsIgnoreCase(params.getAdType())) {
                new KSNewInScreenAdUtils(context, activity, params, container, this.listener).init();
            }
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage());
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.error("异常");
            }
        }

    }

    /**
     * Custom ads cover only three types. INSCREEN and NEW_INSCREEN both go to
     * CustomNewInScreenAdUtils, and banner, video, draw or native requests do nothing.
     */
    public void loadCustomAd() {
        try {
            if (AdConstants.INSCREEN.equalsIgnoreCase(params.getAdType())) {
                new CustomNewInScreenAdUtils(context, activity, params, container, this.listener).init();
            } else if (AdConstants.SPLASH.equalsIgnoreCase(params.getAdType())) {
                new CustomSplashAdUtils(context, activity, params, container, this.listener).init();
            } else if (AdConstants.NEW_INSCREEN.equalsIgnoreCase(params.getAdType())) {
                new CustomNewInScreenAdUtils(context, activity, params, container, this.listener).init();
            }
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage());
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.error("异常");
            }
        }
    }

}
