package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
