package com.qq.e.comm.managers.setting;

public class GlobalSetting {
}
