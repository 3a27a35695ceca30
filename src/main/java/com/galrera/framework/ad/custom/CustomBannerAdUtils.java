/*
 * Prepares a banner ad slot. init checks that the request parameters and the container frame are
 * present and reports a problem through the listener's error callback. It then lets any non-zero
 * size from the parameters replace the 600 by 120 defaults, copies the permission flag and clears
 * the container through loadExpressAd. Every field is set by the constructor and read only from
 * init onward, so init is the single entry point.
 */
package com.galrera.framework.ad.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

public class CustomBannerAdUtils {
    private String TAG = "CustomBannerAdUtils";

    private Context context;
    private Activity activity;
    private boolean reqPermission;
    private FrameLayout mExpressContainer;
    private ReqAdParamBean params;
    private AdCallBackListener listener;
    private boolean mHasShowDownloadActive = false;

    private float width = 600F;
    private float height = 120F;

    public CustomBannerAdUtils(Context context, Activity activity, FrameLayout mExpressContainer, ReqAdParamBean params, AdCallBackListener listener){
        this.context = context;
        this.activity = activity;
        this.mExpressContainer = mExpressContainer;
        this.params = params;
        this.listener = listener;
    }

    public void init(){
        try {
            // With no listener to tell, the missing-parameter case becomes an exception that the
            // catch below only logs, since listener is null there too.
            if(this.params == null){
                if(this.listener == null){
                    throw new Exception("请求参数有误...");
                }
                this.listener.error("请求参数有误...");
                return;
            }
            if(mExpressContainer == null){
                if(this.listener == null){
                    throw new Exception("显示内容的容器不能为空...");
                }
                this.listener.error("显示内容的容器不能为空..");
                return;
            }
            // A zero from the parameters means unset: width 0 and height 250 keep width at 600F
            // and set height to 250F.
            if(this.params.getWidth() != 0){
                this.width = this.params.getWidth();
            }
            if(this.params.getHeight() != 0){
                this.height = this.params.getHeight();
            }
            this.reqPermission = this.params.isReqPermission();
            loadExpressAd();
        } catch (Exception e) {
            Log.e(TAG, "error : "+e.getMessage());
            e.printStackTrace();
            if(listener != null){
                listener.error("error:"+e.getMessage());
            }
        }
    }

    private void loadExpressAd() {
        // Clearing first means a reused container never keeps views from an earlier banner.
        mExpressContainer.removeAllViews();

    }

    private void bindAdListener(TTNativeExpressAd ad) {
    }

    private void showMsg(String msg) {
        Log.d(TAG, "msg = "+msg);
    }
}
