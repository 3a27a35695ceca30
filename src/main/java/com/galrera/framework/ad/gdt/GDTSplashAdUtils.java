/*
 * Fetches and shows a GDT splash ad inside a ViewGroup supplied by the caller and reports the
 * result through an AdCallBackListener. init checks the parameters and the container, initialises
 * GDTADManagerHolder with the app id, then builds a SplashAD whose listener turns dismissal into
 * success and a missing ad into error, while its other callbacks only log. fetchAndShowIn on the
 * container starts fetching and display together.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

public class GDTSplashAdUtils {

    private String TAG = "GDTSplashAdUtils";
    private ReqAdParamBean params;
    private ViewGroup mSplashContainer;

    private Context context;

    private Activity activity;

    private AdCallBackListener listener;

    public GDTSplashAdUtils(Context mContext, Activity mActivity, ViewGroup container, ReqAdParamBean reqAdParamBean, AdCallBackListener mListener) {
        this.context = mContext;
        this.activity = mActivity;
        mSplashContainer = container;
        this.params = reqAdParamBean;
        this.listener = mListener;
    }


    /**
     * The nested ifs work as in the native helper: a null params or container throws when there is
     * no listener and otherwise sends the listener an error message. Here the catch also notifies
     * the listener, with a fixed message, after logging.
     */
    public void init() {
        try {
            if (params == null) if (listener == null) throw new Exception("参数错误...");
            else listener.error("参数错误...");
            else {
                if (mSplashContainer == null) {
                    if (listener == null) throw new Exception("显示内容的容器不能为空...");
                    else listener.error("显示内容的容器不能为空...");

                } else {
                    GDTADManagerHolder.init(context, params.getAdAppId());

                    // The SplashAD is not stored in a field; once fetchAndShowIn starts, it is
                    // reached only through these listener callbacks.
                    new SplashAD(context, params.getAdCodeId(), new SplashADListener() {
                        @Override
                        public void onADDismissed() {
                            Log.d(TAG, "onADDismissed");
                            // Success is sent when the splash is dismissed rather than when it
                            // appears, so the caller continues only after the ad has gone.
                            if (listener != null) listener.success("onADDismissed");
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            Log.d(TAG, "onNoAD 广告加载失败");
                            Log.d(TAG, "错误 =" + adError.getErrorMsg());
                            // Only the SDK message is forwarded here; the error code is logged
                            // nowhere and not passed on.
                            if (listener != null) listener.error(adError.getErrorMsg());
                        }

                        @Override
                        public void onADPresent() {
                            Log.d(TAG, "onADPresent 广告成功展示");
                        }

                        @Override
                        public void onADClicked() {
                            Log.d(TAG, "onADClicked 广告被点击时");
                        }

                        @Override
                        public void onADTick(long l) {
                            Log.d(TAG, "onADTick 倒计时回调");
                        }

                        @Override
                        public void onADExposure() {
                            Log.d(TAG, "onADExposure 广告曝光");
                        }

                        @Override
                        public void onADLoaded(long l) {
                            Log.d(TAG, "onADLoaded 广告加载成功");
                        }
                    }, 5000).fetchAndShowIn(mSplashContainer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if(listener!=null) listener.error("出错");

        }
    }

}
