/*
 * Pangle draw-video loader that renders one express ad inside a container the caller must supply.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * 竖版视频信息流广告：在容器中展示
 */
public class CSJDrawAdUtils extends CSJAdLoader {

    /**
     * Arguments come as container then params, the reverse of the Kuaishou helpers.
     */
    public CSJDrawAdUtils(Context context, Activity activity, ViewGroup container, ReqAdParamBean params, AdCallBackListener listener) {
        super("CSJDrawAdUtils", context, activity, container, params, listener);
    }

    /**
     * If the container is null, init reports an error instead of loading.
     */
    @Override
    protected boolean needsContainer() {
        return true;
    }
}
