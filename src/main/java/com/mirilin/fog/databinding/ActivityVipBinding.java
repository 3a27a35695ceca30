package com.mirilin.fog.databinding;

public class ActivityVipBinding {
}
