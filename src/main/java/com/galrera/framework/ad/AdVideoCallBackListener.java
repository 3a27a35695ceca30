package com.galrera.framework.ad;

public interface AdVideoCallBackListener {
}
