/*
 * Loads an interstitial ad and shows it as soon as the SDK reports it rendered. init checks
 * params, makes sure the SDK is initialized, and builds a fresh ad with muted, always-autoplay
 * video options, replacing any earlier one. It then starts the load. The ad listener drives the
 * rest: render success shows the ad and reports success, render failure reports fail, no-ad
 * reports error, and closing destroys the ad and reports close. Media events other than video
 * errors are ignored.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

public class GDTInScreenAdUtils {
    private Context context;
    private Activity activity;
    private AdCallBackListener listener;
    private ReqAdParamBean params;
    /**
     * Holds the current ad. getIAD replaces it, and onADClosed destroys it.
     */
    private UnifiedInterstitialAD iad;

    private static final String TAG="GDTInScreenAdUtils";

    public GDTInScreenAdUtils(Context context, Activity activity, ReqAdParamBean params, AdCallBackListener listener){
        this.context=context;
        this.activity=activity;
        this.params=params;
        this.listener=listener;
    }

    public void init(){
        try {
            // As in the banner helper, a thrown exception is logged and passed to the listener.
            if(params==null){
                if(listener!=null){
                    listener.error("参数错误...");
                }else {
                    // With no callback, this throw lands in the catch below, which can only log
                    // it.
                    throw new Exception("参数错误...");
                }
                return;
            }
            // The SDK must be initialized before the ad object is built.
            GDTADManagerHolder.init(context,params.getAdAppId());
            getIAD();
        } catch (Exception e){
            e.printStackTrace();
            Log.e(TAG,"error : "+e.getMessage());
            if(listener!=null){
                listener.error("error : "+e.getMessage());
            }
        }
    }
    private UnifiedInterstitialAD getIAD() {
        // An earlier ad is closed and destroyed before a new one is built, so each init call
        // leaves one ad held in the field.
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        if (iad == null) {
            iad = new UnifiedInterstitialAD(activity, params.getAdCodeId(), getListener());
            iad.setMediaListener(getMediaListener());
            iad.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });

            // Video plays muted, autoplays under the ALWAYS policy, and the detail page is muted
            // too.
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS) // 自动播放策略
                    .setDetailPageMuted(true)
                    .build();

            iad.setVideoOption(option);
            // Loading is asynchronous. Results arrive through the listener from getListener, where
            // a successful render triggers showAD.
            iad.loadAD();
        }
        return iad;
    }


    // @展示广告
    private void showAD() {
        // If the ad is missing or the SDK reports it as not valid, this only logs and shows
        // nothing. The callback hears nothing in that case.
        if (iad == null || !iad.isValid()) {
            Log.e(TAG, "请加载广告后再进行展示 ！ ");
        } else {
            iad.show();
        }
    }
    private void showAsPopup() {
        if (iad == null || !iad.isValid()) {
            Log.e(TAG, "请加载广告后再进行展示 ！ ");
        } else {
            iad.showAsPopupWindow();
        }
    }



    /**
     * Only onVideoError does anything here. It logs the message and code, and the callback is not
     * told.
     */
    private UnifiedInterstitialMediaListener getMediaListener(){
        return new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {

            }

            @Override
            public void onVideoLoading() {

            }

            @Override
            public void onVideoReady(long l) {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError(AdError adError) {
                Log.e(TAG, "UnifiedInterstitialMediaListener onADReceive --"+
                        adError.getErrorMsg()+"code"+adError.getErrorCode());
            }

            @Override
            public void onVideoPageOpen() {

            }

            @Override
            public void onVideoPageClose() {

            }
        };
    }



    private UnifiedInterstitialADListener getListener(){
        return new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Log.e(TAG, " onADReceive --广告加载成功");
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, " onVideoCached --");
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, " onNoAD --"+adError.getErrorMsg()+"code"+adError.getErrorCode());
                if(listener!=null){
                    // The message has no separator between its parts: code 1 with message "x"
                    // gives "code = 1error : x".
                    listener.error("code = "+adError.getErrorCode()+"error : "+adError.getErrorMsg());
                }
            }

            @Override
            public void onADOpened() {
                Log.e(TAG, " onADOpened --");
            }

            @Override
            public void onADExposure() {
                Log.e(TAG, " onADExposure --");
            }

            @Override
            public void onADClicked() {
                Log.d(TAG, " onADClicked --");
            }

            @Override
            public void onADLeftApplication() {
                Log.d(TAG, " onADLeftApplication --");
            }

            @Override
            public void onADClosed() {
                Log.d(TAG, " onADClosed --");
                // A closed ad is done with: its resources are let go.
                if (iad != null) {
                    iad.destroy();
                }
                if(listener!=null){
                    listener.close( "close");
                }
            }

            @Override
            public void onRenderSuccess() {
                Log.d(TAG, " onRenderSuccess --回调成功调用展示方法");
                // Showing is driven from here, so the ad appears as soon as it renders. Success is
                // then reported, with the string "close" as its message.
                showAD();
                if(listener!=null){
                    listener.success( "close");
                }
            }

            @Override
            public void onRenderFail() {
                Log.d(TAG, " onRenderFail --");
                if(listener!=null){
                    // Render failure is reported through fail, load failure through error.
                    listener.fail( "close");
                }
            }
        };
    }
}
