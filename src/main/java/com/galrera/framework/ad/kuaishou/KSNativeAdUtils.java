/*
 * Kuaishou feed loader that shows one ad inside a container the caller must supply.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * 信息流广告：在容器中展示
 */
public class KSNativeAdUtils extends KSAdLoader {

    /**
     * Arguments come as params then container, the reverse of the Pangle helpers.
     */
    public KSNativeAdUtils(Context context, Activity activity, ReqAdParamBean params, ViewGroup container, AdCallBackListener listener) {
        super("KSNativeAdUtils", context, activity, container, params, listener);
    }

    /**
     * If the container is null, init reports an error instead of loading.
     */
    @Override
    protected boolean needsContainer() {
        return true;
    }
}
