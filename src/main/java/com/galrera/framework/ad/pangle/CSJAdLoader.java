package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

/**
 * The Pangle (CSJ) helpers' common steps, in the form of the GDT helpers: check params (and the
 * container where the ad shows in one), start the SDK with the ad app id, load the ad by its code
 * id, show it, and report to the listener.
 */
abstract class CSJAdLoader {
    protected final String TAG;
    protected final Context context;
    protected final Activity activity;
    protected final ViewGroup container;
    protected final ReqAdParamBean params;
    protected final AdCallBackListener listener;

    CSJAdLoader(String tag, Context context, Activity activity, ViewGroup container, ReqAdParamBean params, AdCallBackListener listener) {
        this.TAG = tag;
        this.context = context;
        this.activity = activity;
        this.container = container;
        this.params = params;
        this.listener = listener;
    }

    /** Whether the ad shows in the given container, which must then be there. */
    protected boolean needsContainer() {
        return false;
    }

    protected int count() {
        return 1;
    }

    public void init() {
        try {
            if (params == null) {
                fail("参数错误...");
            } else if (needsContainer() && container == null) {
                fail("显示内容的容器不能为空...");
            } else {
                TTAdSdk.init(context, params.getAdAppId());
                TTAdSdk.createAdNative(activity).loadExpressAd(params.getAdCodeId(), count(), new TTAdNative.ExpressAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.d(TAG, "onError " + msg);
                        if (listener != null) listener.error(msg);
                    }

                    @Override
                    public void onLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.isEmpty()) {
                            if (listener != null) listener.error("没有广告");
                        } else {
                            onLoaded(ads);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) listener.error("出错");
        }
    }

    private void fail(String msg) throws Exception {
        if (listener == null) throw new Exception(msg);
        listener.error(msg);
    }

    /** Shows the first ad, in the container or over the activity. */
    protected void onLoaded(List<TTNativeExpressAd> ads) {
        TTNativeExpressAd ad = ads.get(0);
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdShow(android.view.View view) {
                Log.d(TAG, "onAdShow 广告展示");
                shown();
            }

            @Override
            public void onRenderSuccess(android.view.View view) {
                Log.d(TAG, "onRenderSuccess");
            }

            @Override
            public void onAdDismiss() {
                Log.d(TAG, "onAdDismiss 广告关闭");
                if (listener != null) listener.close("onAdDismiss");
            }
        });
        if (container != null) {
            container.removeAllViews();
            container.addView(ad.getExpressAdView());
            ad.render();
        } else {
            ad.showInteractionExpressAd(activity);
        }
    }

    protected void shown() {
        if (listener != null) listener.success("onAdShow");
    }
}
