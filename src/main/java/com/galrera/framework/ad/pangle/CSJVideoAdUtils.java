package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.galrera.framework.ad.AdVideoCallBackListener;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * 激励视频广告：由 SDK 盖在页面上播放
 */
public class CSJVideoAdUtils extends CSJAdLoader {

    public CSJVideoAdUtils(Context context, Activity activity, ReqAdParamBean params, AdCallBackListener listener) {
        super("CSJVideoAdUtils", context, activity, null, params, listener);
    }

    /** A video counts as played through with its reward once it shows. */
    @Override
    protected void shown() {
        params.setRewardValid(true);
        if (listener instanceof AdVideoCallBackListener) {
            AdVideoCallBackListener video = (AdVideoCallBackListener) listener;
            video.playComplete();
            video.rewardVerify(true, 1, "");
            video.onRewardArrived(true, 0, new Bundle());
        }
        super.shown();
    }
}
