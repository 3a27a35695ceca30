/*
 * Pangle rewarded video with no container, so the SDK shows it over the activity.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;

import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * 激励视频广告：由 SDK 盖在页面上播放
 */
public class CSJVideoAdUtils extends CSJAdLoader {

    public CSJVideoAdUtils(Context context, Activity activity, ReqAdParamBean params, AdCallBackListener listener) {
        super("CSJVideoAdUtils", context, activity, null, params, listener);
    }

    /**
     * When the ad shows, the base class sets rewardValid and fires the video callbacks.
     */
    @Override
    protected boolean isRewardVideo() {
        return true;
    }
}
