/*
 * Loads one to three native template ads and appends them to a list that the caller owns. init
 * checks params and applies a positive width, height and count, capping the count at 3. It makes
 * sure the SDK is initialized, then refreshAd builds the loader at the set width with automatic
 * height, sets muted Wi-Fi autoplay for video, and requests adCount ads. Each loaded view is
 * wrapped together with the request's platform and added to the list before success is reported.
 * No-ad, render failure, render success and close are passed to the callback.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.AdExpressInfo;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class GDTNativeAdListLoadUtils  {
    public static final String TAG = "GDTNativeAdUtils";
    private Context context;
    private Activity activity;
    private AdCallBackListener listener;
    private NativeExpressAD nativeExpressAD;
    private ReqAdParamBean params;
    /**
     * The caller's list. Loaded ads are appended and never cleared here, so repeated loads
     * accumulate.
     */
    private List<AdExpressInfo> mTTAds;
    /**
     * Default width is 340; the default height of ADSize.AUTO_HEIGHT is stored but never passed to
     * the SDK, because height is always automatic.
     */
    private int width = 340;
    /**
     * Ads per request, 1 by default. init caps a larger requested count at 3.
     */
    private int adCount = 1;
    private int height = ADSize.AUTO_HEIGHT;

    public GDTNativeAdListLoadUtils(Context context, Activity activity, ReqAdParamBean params, List<AdExpressInfo> list, AdCallBackListener listener){
        this.context=context;
        this.activity=activity;
        this.mTTAds=list;
        this.params=params;
        this.listener=listener;
    }

    public void init(){
        try {
            if(params==null){
                if(listener!=null){
                    listener.error("参数错误...");
                }else {
                    // Unlike the other helpers, the catch below only logs. So this exception, or
                    // any thrown later in init, never reaches a callback.
                    throw new Exception("参数错误...");
                }
                return;
            }
            if(params.getWidth()>0){
                this.width=params.getWidth();
            }
            if(params.getHeight()>0){
                this.height=params.getHeight();
            }
            if(params.getAdCount()>0){
                // A requested count of 5 becomes 3, and 2 stays 2. Zero or a negative count leaves
                // the default of 1.
                this.adCount=params.getAdCount()>3?3:params.getAdCount();
            }
            GDTADManagerHolder.init(context,params.getAdAppId());
            refreshAd();
        } catch (Exception e){
            e.printStackTrace();
            Log.e(TAG,"error : "+e.getMessage());
        }
    }

    /**
     * 固定宽度、高度自适应加载原生模板广告
     */
    private void refreshAd() {
       // Each call builds a new loader and replaces the previous one in the field. The callbacks
       // read params and mTTAds when they fire.
       nativeExpressAD = new NativeExpressAD(activity, new ADSize(width, ADSize.AUTO_HEIGHT), params.getAdCodeId(),
                new NativeExpressAD.NativeExpressADListener() {

                    @Override
                    public void onNoAD(AdError error) {
                        Log.i(
                                "AD_DEMO",
                                String.format("onADError, error code: %d, error msg: %s", error.getErrorCode(),
                                        error.getErrorMsg()));
                        if(listener!=null){
                            listener.error(  String.format("onADError, error code: %d, error msg: %s", error.getErrorCode(),
                                    error.getErrorMsg()));
                        }
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> ads) {
                        Log.i(TAG, "onADLoaded: " + ads.size());
                        // An empty batch is reported as an error with no ad, not as success.
                        if (ads != null && ads.size() > 0) {
                            for(NativeExpressADView ad:ads){
                                AdExpressInfo info=new AdExpressInfo();
                                info.setAdInfo(ad);
                                // Each entry records the platform from the request alongside the
                                // ad view.
                                info.setAdPlatform(params.getAdPlatform());
                                mTTAds.add(info);
                            }

                            // Success is reported once per batch, after every view has been added,
                            // so the list is complete when the callback runs.
                            if(listener!=null){
                                listener.success( "succ.");
                            }
                        } else {
                            if(listener!=null){
                                listener.error( "没有广告...");
                            }
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                       Log.i(TAG, "onRenderFail");
                        if(listener!=null){
                            listener.fail( "onRenderFail");
                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        Log.i(TAG, "onRenderSuccess");
                        if(listener!=null){
                            // Render success also calls success. A caller can therefore get
                            // success once for the load and again each time a view reports it
                            // rendered.
                            listener.success( "success");
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        Log.i(TAG, "onADExposure");
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        Log.i(TAG, "onADClicked");
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        Log.i(TAG, "onADClosed");
                        if(listener!=null){
                            listener.close( "close");
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                        Log.i(TAG, "onADLeftApplication");
                    }

                });
        nativeExpressAD.setVideoOption(new VideoOption
                .Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // 自动播放策略
                .setAutoPlayMuted(true)
                .build());
        // At this point adCount is between 1 and 3, given the checks in init.
        nativeExpressAD.loadAD(adCount);
    }
}
