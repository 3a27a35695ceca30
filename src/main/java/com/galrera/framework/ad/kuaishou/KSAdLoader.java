package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

/**
 * The Kuaishou (KS) helpers' common steps, in the form of the GDT helpers: check params (and the
 * container where the ad shows in one), start the SDK with the ad app id, load the ad by its code
 * id, show it, and report to the listener.
 */
abstract class KSAdLoader {
    protected final String TAG;
    protected final Context context;
    protected final Activity activity;
    protected final ViewGroup container;
    protected final ReqAdParamBean params;
    protected final AdCallBackListener listener;

    KSAdLoader(String tag, Context context, Activity activity, ViewGroup container, ReqAdParamBean params, AdCallBackListener listener) {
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
                KsAdSDK.init(context, params.getAdAppId());
                KsAdSDK.getLoadManager().loadFeedAd(params.getAdCodeId(), count(), new KsLoadManager.FeedAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.d(TAG, "onError " + msg);
                        if (listener != null) listener.error(msg);
                    }

                    @Override
                    public void onFeedAdLoad(List<KsFeedAd> ads) {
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
    protected void onLoaded(List<KsFeedAd> ads) {
        KsFeedAd ad = ads.get(0);
        ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdShowed() {
                Log.d(TAG, "onAdShowed 广告展示");
                shown();
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onDislikeClicked() {
                Log.d(TAG, "onDislikeClicked 广告关闭");
                if (listener != null) listener.close("onDislikeClicked");
            }
        });
        android.view.View view = ad.getFeedView(activity);
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        } else {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        }
    }

    protected void shown() {
        if (listener != null) listener.success("onAdShowed");
    }
}
