package com.qq.e.ads.cfg;

public class VideoOption {
}
