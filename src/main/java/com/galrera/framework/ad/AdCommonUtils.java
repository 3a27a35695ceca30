/*
 * Starts an ad request by building a RequestAdUtils from the parameters, views and listener; the
 * short overload only fills in the permission flag.
 */
package com.galrera.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * 发起广告请求：交给 RequestAdUtils 按平台和类型分发
 */
public class AdCommonUtils {

    /**
     * Reads reqPermission from params, so a null params gives false instead of throwing, and the
     * null params is still passed on to RequestAdUtils.
     */
    public static RequestAdUtils sendAdRequest(ReqAdParamBean params, Context context, Activity activity,
                                               FrameLayout container, AdCallBackListener listener) {
        return sendAdRequest(params, context, activity, container, listener, params != null && params.isReqPermission());
    }

    public static RequestAdUtils sendAdRequest(ReqAdParamBean params, Context context, Activity activity,
                                               FrameLayout container, AdCallBackListener listener, boolean reqPermission) {
        return new RequestAdUtils(params, context, activity, container, listener, reqPermission);
    }
}
