/*
 * Works like CSJInScreenAdUtils under its own log tag: the container is null, so the SDK shows the
 * ad over the activity.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;

import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * 新插屏广告：由 SDK 盖在页面上展示
 */
public class CSJInScreenNewAdUtils extends CSJAdLoader {

    public CSJInScreenNewAdUtils(Context context, Activity activity, ReqAdParamBean params, AdCallBackListener listener) {
        super("CSJInScreenNewAdUtils", context, activity, null, params, listener);
    }
}
