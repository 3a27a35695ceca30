package com.galrera.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

/**
 * The common steps of the Pangle (CSJ) and Kuaishou (KS) helpers, in the form of the GDT helpers:
 * check params (and the container where the ad shows in one), start the SDK with the ad app id,
 * load the ad by its code id, show it, and report to the listener.
 *
 * @param <A> the SDK's loaded ad
 */
public abstract class PlatformAdLoader<A> {
    protected final String TAG;
    protected final Context context;
    protected final Activity activity;
    protected final ViewGroup container;
    protected final ReqAdParamBean params;
    protected final AdCallBackListener listener;

    /** What the SDK answers a load with. */
    protected interface Loaded<A> {
        void onError(int code, String msg);

        void onLoad(List<A> ads);
    }

    protected PlatformAdLoader(String tag, Context context, Activity activity, ViewGroup container, ReqAdParamBean params, AdCallBackListener listener) {
        this.TAG = tag;
        this.context = context;
        this.activity = activity;
        this.container = container;
        this.params = params;
        this.listener = listener;
    }

    /** Starts the SDK with the ad app id and loads count ads of the code id. */
    protected abstract void load(String appId, String codeId, int count, Loaded<A> loaded);

    /** Shows or hands on what was loaded; never called with an empty list. */
    protected abstract void onLoaded(List<A> ads);

    /** Whether the ad shows in the given container, which must then be there. */
    protected boolean needsContainer() {
        return false;
    }

    /** Whether the ad is a rewarded video, played through with its reward once it shows. */
    protected boolean isRewardVideo() {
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
                load(params.getAdAppId(), params.getAdCodeId(), count(), new Loaded<A>() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.d(TAG, "onError " + msg);
                        if (listener != null) listener.error(msg);
                    }

                    @Override
                    public void onLoad(List<A> ads) {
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

    /** The ad is on screen; event is the SDK's name for that. */
    protected void shown(String event) {
        Log.d(TAG, event + " 广告展示");
        if (isRewardVideo()) {
            params.setRewardValid(true);
            if (listener instanceof AdVideoCallBackListener) {
                AdVideoCallBackListener video = (AdVideoCallBackListener) listener;
                video.playComplete();
                video.rewardVerify(true, 1, "");
                video.onRewardArrived(true, 0, new Bundle());
            }
        }
        if (listener != null) listener.success(event);
    }

    /** Hands the loaded ads on as AdExpressInfo of this platform, and reports success. */
    protected void handOn(List<A> loaded, List<AdExpressInfo> into) {
        for (A ad : loaded) {
            AdExpressInfo info = new AdExpressInfo();
            info.setAdPlatform(params.getAdPlatform());
            info.setAdInfo(ad);
            into.add(info);
        }
        if (listener != null) listener.success("onLoad");
    }

    /** The ad was closed; event is the SDK's name for that. */
    protected void closed(String event) {
        Log.d(TAG, event + " 广告关闭");
        if (listener != null) listener.close(event);
    }
}
