/*
 * Shows the custom interstitial dialog and passes its callbacks on to an AdCallBackListener. init
 * checks the request parameters and reports an error through the listener when they are missing.
 * It then copies the permission flag and calls requestFullScreenAd. That method opens
 * CustomInScreenAdDialog and maps the dialog's close, error and success calls onto the listener
 * with fixed strings.
 */
package com.galrera.framework.ad.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

public class CustomNewInScreenAdUtils {
    private String TAG = "CustomNewInScreenAdUtils";

    private Context context;
    private Activity activity;
    private boolean reqPermission;
    private ReqAdParamBean params;
    private FrameLayout mSplashAdContainer;
    private AdCallBackListener listener;

    public CustomNewInScreenAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout mSplashAdContainer, AdCallBackListener listener){
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mSplashAdContainer = mSplashAdContainer;
        this.listener = listener;
    }

    public void init(){
        try {
            if(this.params == null){
                // Without a listener the error is raised as an exception, so the catch below only
                // logs it.
                if(this.listener == null){
                    throw new Exception("广告id不合法...");
                }
                this.listener.error("广告id不合法...");
                return;
            }
            this.reqPermission = this.params.isReqPermission();
            requestFullScreenAd();
        } catch (Exception e) {
            Log.e(TAG, "error"+e.getMessage());
            e.printStackTrace();
            if(this.listener != null){
                this.listener.error("error"+e.getMessage());
            }
        }
    }

    public void requestFullScreenAd() {
        // The dialog's close button calls success, so a user closing the dialog reaches
        // listener.success, not listener.close.
        CustomInScreenAdDialog.showInScreentAdDialog(context, new CustomInScreenAdDialog.CustomInScreenAdListener() {
            @Override
            public void close() {
                if(listener != null) {
                    listener.close("close");
                }
            }

            @Override
            public void error() {
                if(listener != null) {
                    listener.error("error");
                }
            }

            @Override
            public void success() {
                if(listener != null) {
                    listener.success("success");
                }
            }
        });
    }

    void showTips(String msg) {
        Log.d(TAG, "showTips "+msg);
    }
}
