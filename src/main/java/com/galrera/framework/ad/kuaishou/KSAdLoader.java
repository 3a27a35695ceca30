/*
 * Kuaishou side of PlatformAdLoader. load initialises the SDK and requests feed ads, then forwards
 * errors and results to the Loaded callback, where the base class turns an empty list into an
 * error. onLoaded takes the first ad, maps its show and dislike events to shown and closed, and
 * places its view.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.PlatformAdLoader;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

/**
 * The Kuaishou (KS) helpers' SDK calls: feed ads, shown in the container or over the activity.
 */
abstract class KSAdLoader extends PlatformAdLoader<KsFeedAd> {

    KSAdLoader(String tag, Context context, Activity activity, ViewGroup container, ReqAdParamBean params, AdCallBackListener listener) {
        super(tag, context, activity, container, params, listener);
    }

    @Override
    protected void load(String appId, String codeId, int count, Loaded<KsFeedAd> loaded) {
        // The SDK is initialised on every load, not once per app.
        KsAdSDK.init(context, appId);
        KsAdSDK.getLoadManager().loadFeedAd(codeId, count, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                loaded.onError(code, msg);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> ads) {
                loaded.onLoad(ads);
            }
        });
    }

    /** Shows the first ad, in the container or over the activity. */
    @Override
    protected void onLoaded(List<KsFeedAd> ads) {
        // The list is never empty here, so get(0) is safe; any ads after the first are dropped.
        KsFeedAd ad = ads.get(0);
        ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdShowed() {
                shown("onAdShowed");
            }

            @Override
            public void onAdClicked() {
            }

            // A dislike is the only close-like event hooked, and it reaches the caller as close().
            @Override
            public void onDislikeClicked() {
                closed("onDislikeClicked");
            }
        });
        View view = ad.getFeedView(activity);
        // Without a container, the view is appended to the activity's content root and draws over
        // the page.
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        } else {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        }
    }
}
