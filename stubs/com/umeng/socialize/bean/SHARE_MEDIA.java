/*
 * Stand-in for Umeng's SHARE_MEDIA (com.umeng.socialize), a sign-in service that is not rebuilt.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN
}
