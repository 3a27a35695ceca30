package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
}
