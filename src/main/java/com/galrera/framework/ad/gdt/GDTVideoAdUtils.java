/*
 * Loads a GDT rewarded video ad and shows it as soon as it loads, recording in params whether the
 * reward was earned and reporting the outcome to an AdCallBackListener. init checks params,
 * initialises GDTADManagerHolder with the app id and calls getIAD, which resets the reward flag,
 * builds a RewardVideoAD and starts loading. onADLoad passes the ad to showGDTAd, which shows it
 * only if it has not been shown yet and is still valid. The reward, completion and close callbacks
 * together decide whether the listener hears success or close.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.Map;

public class GDTVideoAdUtils {

    private String TAG = "GDTVideoAdUtils";

    private Context context;

    private Activity activity;

    private ReqAdParamBean params;

    private AdCallBackListener listener;

    public GDTVideoAdUtils(Context mContext, Activity mActivity, ReqAdParamBean reqAdParamBean, AdCallBackListener mListener) {
        this.context = mContext;
        this.activity = mActivity;
        this.params = reqAdParamBean;
        this.listener = mListener;
    }

    /**
     * A null params throws when there is no listener and otherwise reaches the listener as an
     * error. Any exception, such as one from SDK setup, is caught and sent to the listener along
     * with its message.
     */
    public void init() {
        try {
            if (params == null) if (listener == null) throw new Exception("参数错误...");
            else listener.error("参数错误...");
            else {
                GDTADManagerHolder.init(context, params.getAdAppId());
                getIAD();
            }
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage());
            e.printStackTrace();
            if (listener != null) listener.error("error : " + e.getMessage());

        }


    }

    private RewardVideoAD rewardVideoAD;

    /**
     * getIAD can be called again to request a fresh ad: each call resets rewardValid to false and
     * creates a new listener, so successSent starts false again.
     */
    public void getIAD() {
        params.setRewardValid(false);
        rewardVideoAD = new RewardVideoAD(context, params.getAdCodeId(), new RewardVideoADListener() {
            /**
             * Set once completion has sent success, so that close does not send it again.
             */
            private boolean successSent;

            @Override
            public void onADLoad() {
                Log.d(TAG, "onADLoad ");
                // The field is assigned before loadAD runs, so when this callback fires it refers
                // to the ad being loaded.
                if (rewardVideoAD != null) {
                    showGDTAd(rewardVideoAD);
                }
            }

            @Override
            public void onVideoCached() {
                Log.d(TAG, "onVideoCached ");
            }

            @Override
            public void onADShow() {
                Log.d(TAG, "onADShow ");
            }

            @Override
            public void onADExpose() {
                Log.d(TAG, "onADExpose ");
            }

            @Override
            public void onReward(Map map) {
                Log.d(TAG, "onReward ");
                params.setRewardValid(true);
            }

            @Override
            public void onADClick() {
                Log.d(TAG, "onADClick ");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete ");
                // Completion also counts as an earned reward. If the video completes and is then
                // closed, success is sent here and close is sent on close. A reward without
                // completion sends success only on close. With neither, close alone is sent.
                params.setRewardValid(true);
                if (listener != null) listener.success("success");
                successSent = true;
            }

            @Override
            public void onADClose() {
                Log.d(TAG, "onADClose ");
                // On close the listener gets success if the reward was earned and completion has
                // not already sent it, otherwise close; so success reaches the listener once.
                if (listener != null)
                    if (!params.isRewardValid() || successSent) {
                        listener.close("close");
                    } else listener.success("success");
            }

            @Override
            public void onError(AdError adError) {
                Log.d(TAG, "onError " + adError.getErrorMsg());
                if (listener != null)
                    listener.error("code" + adError.getErrorCode() + "onError " + adError.getErrorMsg());

            }
        }, true);
        // 广点通视频
        rewardVideoAD.loadAD();
    }

    /**
     * Called from onADLoad with the field. An ad already shown is skipped silently, and an expired
     * one is only logged, so in both cases nothing reaches the listener.
     */
    public void showGDTAd(RewardVideoAD rewardVideoAD) {
        if (rewardVideoAD != null && !rewardVideoAD.hasShown()) {//广告展示检查1：广告成功加载，此处也可以使用videoCached来实现视频预加载完成后再展示激励视频广告的逻辑
            if (rewardVideoAD.isValid()) {//广告展示检查2：当前广告数据还没有失效
                rewardVideoAD.showAD();
            } else {
                Log.d(TAG, "激励视频广告已过期，请再次请求广告后进行广告展示 ");
            }
        }
    }
}
