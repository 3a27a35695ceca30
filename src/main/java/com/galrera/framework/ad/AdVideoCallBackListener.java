/*
 * Adds rewarded-video events to the base ad callbacks: playback finished or skipped, plus reward
 * verification and arrival details.
 */
package com.galrera.framework.ad;

import android.os.Bundle;

/**
 * 视频（激励）广告回调
 */
public interface AdVideoCallBackListener extends AdCallBackListener {
    void playComplete();

    void skipped();

    void rewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
}
