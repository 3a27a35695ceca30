/*
 * Stand-in for Umeng's UMShareConfig (com.umeng.socialize), a sign-in service that is not rebuilt.
 */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
