/*
 * Loads a banner ad into a container that the caller supplies. The constructor stores the context,
 * activity, container, request params and callback. init checks them, copies a positive width or
 * height, makes sure the SDK is initialized, then creates the banner view and starts a load. Load
 * success, no-ad and close events go back through the callback. Closing empties the container and
 * destroys the view, after which showBanner only logs until init builds a new one.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

 public  class GDTBannerAdUtils {
    public static final String TAG = "GDTBannerAdUtils";
    private Context context;
    private Activity activity;
    private AdCallBackListener listener;
    private ReqAdParamBean params;

    private ViewGroup bannerContainer;
    private UnifiedBannerView bv;


    /**
     * Zero means unset. init only overwrites these with positive values, so a value of zero or
     * less in params keeps 0.
     */
    private int width=0;
    private int height=0;
    public  GDTBannerAdUtils(Context context, Activity activity, ViewGroup container, ReqAdParamBean params, AdCallBackListener listener){
        this.context=context;
        this.activity=activity;
        this.bannerContainer=container;
        this.params=params;
        this.listener=listener;
    }

    public void init(){
        try {
            // With no callback, the exception is thrown and caught below, and there it can only be
            // logged. The return is reached only when a callback was told.
            if(params==null){
                if(listener!=null){
                    listener.error("参数错误...");
                }else {
                    throw new Exception("参数错误...");
                }
                return;
            }

            if(bannerContainer==null){
                if(listener!=null){
                    listener.error("显示内容的容器不能为空...");
                }else {
                    throw new Exception("显示内容的容器不能为空...");
                }
                return;
            }
            if(params.getWidth()>0){
                this.width=params.getWidth();
            }
            if(params.getHeight()>0){
                this.height=params.getHeight();
            }
            // The SDK must be initialized before the banner view is created. The holder skips
            // repeat calls.
            GDTADManagerHolder.init(context,params.getAdAppId());
            getBanner();
            showBanner();
        } catch (Exception e){
            e.printStackTrace();
            Log.e(TAG,"error : "+e.getMessage());
            if(listener!=null){
                listener.error("error : "+e.getMessage());
            }
        }
    }


    private UnifiedBannerView getBanner() {
        // A banner from an earlier init is detached and destroyed first, so repeated init calls
        // keep a single banner in the container.
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }

        bv = new UnifiedBannerView(activity, params.getAdCodeId(), getListener());
        // 每30秒自动刷新
        bv.setRefresh(30);
        // Explicit width/height win; if only one was set, the other fills the width or wraps the
        // height.
        bannerContainer.addView(bv, getWHParams()!=null?getWHParams():getUnifiedBannerLayoutParams(activity));
        return bv;
    }

    // @加载广告
    public void showBanner() {
        if(bv==null){
            Log.e(TAG, "showBanner -- 广告未初始化...");
            return;
        }
        bv.loadAD();
    }

    /**
     * This is the fallback when neither width nor height was given. It uses the full screen width
     * and a height of width/6.4, so a screen 1080 pixels wide gives 1080 x 169 (168.75 rounded).
     */
    private ViewGroup.LayoutParams getUnifiedBannerLayoutParams(Activity context) {
        if(bannerContainer==null){
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Point screenSize = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new ViewGroup.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    /**
     * Returns null when both are 0, and getBanner then falls back. Width 300 with height 0 gives
     * 300 x WRAP_CONTENT. Height 100 with width 0 gives MATCH_PARENT x 100.
     */
    private FrameLayout.LayoutParams getWHParams(){
        if(height==0&&width==0){
            return null;
        }
        return new FrameLayout.LayoutParams(width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width,
                height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
    }

    /**
     * Clears every child of the container, not just the banner. It then destroys and drops the
     * view, so showBanner stops loading.
     */
    public void closeBanner(){
        if(bannerContainer!=null){
            bannerContainer.removeAllViews();
        }
        if(bv!=null){
            bv.destroy();
            bv=null;
        }
    }

    private UnifiedBannerADListener getListener(){
        return new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, " onNoAD --");
                if(listener!=null){
                    listener.error("code = "+adError.getErrorCode()+"error : "+adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                Log.e(TAG, " onADReceive --");
                if(listener!=null){
                    listener.success("success");
                }
            }

            @Override
            public void onADExposure() {
                Log.e(TAG, " onADExposure --");
            }

            @Override
            public void onADClosed() {
                Log.e(TAG, " onADClosed --");
                // The view is torn down before the callback hears close, so the caller already
                // sees an empty container.
                closeBanner();
                if(listener!=null){
                    listener.close( "close");
                }
            }

            @Override
            public void onADClicked() {
                Log.e(TAG, " onADClicked --");
            }

            @Override
            public void onADLeftApplication() {
                Log.e(TAG, " onADLeftApplication --");
            }
        };
    }
}
