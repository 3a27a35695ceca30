/*
 * Loads one native express ad from the GDT SDK and puts its view into a FrameLayout supplied by
 * the caller, reporting outcomes through an AdCallBackListener. init checks the parameters and the
 * container, applies any size override, initialises GDTADManagerHolder with the app id, then calls
 * refreshAd, which builds a NativeExpressAD and requests a single ad. The SDK answers through the
 * load listener: the loaded view is rendered and swapped into the container, render success or
 * failure reaches the listener as success or fail, and closing reaches it as close. Video ads also
 * get mediaListener, whose callbacks only log.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

/**
 * Each instance serves one container and one listener, and holds at most one loaded ad view at a
 * time in nativeExpressADView.
 */
public class GDTNativeAdUtils {

    public static final String TAG = "GDTNativeAdUtils";

    private Context context;

    private Activity activity;

    private ReqAdParamBean params;

    private FrameLayout container;

    private AdCallBackListener listener;

    public GDTNativeAdUtils(Context mContext, Activity mActivity, FrameLayout mContainer, ReqAdParamBean reqAdParamBean, AdCallBackListener mListener) {
        this.context = mContext;
        this.activity = mActivity;
        this.container = mContainer;
        this.params = reqAdParamBean;
        this.listener = mListener;
    }


    /**
     * In the nested ifs the first else binds to the inner if. With params null, init throws when
     * there is no listener and otherwise sends the listener an error; the container is checked the
     * same way. The catch only logs, so exceptions, including ones from SDK setup or refreshAd,
     * never reach the listener.
     */
    public void init() {
        try {
            if (params == null) if (listener == null) throw new Exception("参数错误...");
            else listener.error("参数错误...");
            else {
                if (container == null) {
                    if (listener == null) throw new Exception("显示内容的容器不能为空...");
                    else listener.error("显示内容的容器不能为空...");

                } else {
                    // Only a positive width or height overrides the defaults, so zero or negative
                    // values keep 340 and ADSize.AUTO_HEIGHT.
                    if (params.getWidth() > 0) this.width = this.params.getWidth();
                    if (this.params.getHeight() > 0) this.height = this.params.getHeight();

                    // GDTADManagerHolder is initialised with the app id first, so this always runs
                    // before refreshAd builds the ad.
                    GDTADManagerHolder.init(context, params.getAdAppId());
                    refreshAd();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
        }
    }

    /**
     * Assigned by refreshAd and the load callback; nativeExpressADView is the view currently shown
     * and is replaced on every load.
     */
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;


    /**
     * Width given to ADSize. It stays 340 unless params give a positive width: a width of 0 keeps
     * 340, and a width of 300 gives ADSize(300, AUTO_HEIGHT).
     */
    private int width = 340;
    /**
     * Kept from params for reference only, since refreshAd always passes ADSize.AUTO_HEIGHT as the
     * height.
     */
    private int height = ADSize.AUTO_HEIGHT;

    /**
     * Each call builds a new NativeExpressAD bound to the activity and the ad code id, wired to
     * the listener below, and results arrive only through those callbacks.
     */
    private void refreshAd() {
        ADSize adSize = new ADSize(width, ADSize.AUTO_HEIGHT);
        nativeExpressAD = new NativeExpressAD(activity, adSize, params.getAdCodeId(), new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onNoAD(AdError adError) {
                Log.i("AD_DEMO", String.format("onADError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                // The listener gets the same formatted code and message that is logged.
                if (listener != null) listener.error(String.format("onADError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.i(TAG, "onADLoaded: " + list.size());
                // The view from an earlier load is destroyed before the field is overwritten, so
                // only the newest view is kept.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                // Only the first view is used, which matches the single ad asked for by loadAD(1).
                nativeExpressADView = list.get(0);
                // Only video-pattern ads get mediaListener; other patterns have no media callbacks
                // attached.
                if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                    nativeExpressADView.setMediaListener(mediaListener);
                }
                // Rendering starts before the view is attached, and its result comes back through
                // onRenderSuccess or onRenderFail.
                nativeExpressADView.render();

                //广告显示
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(nativeExpressADView);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onRenderFail");
                if (listener != null) listener.fail("onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onRenderSuccess");
                // Success is reported when rendering succeeds, not on load, so the listener hears
                // success only for a rendered view.
                if (listener != null) listener.success("success");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADClosed");
                if (listener != null) listener.close("close");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADLeftApplication");
            }

        });
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build();
        // Video options are set before loadAD so they apply to the requested ad.
        nativeExpressAD.setVideoOption(videoOption);
        nativeExpressAD.loadAD(1);

    }

    /**
     * Field initialisers run during construction, so this listener already exists when init calls
     * refreshAd, even though it is declared further down; onVideoCached does nothing and the other
     * callbacks only log.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoInit: ");
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: ");
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: ");
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: ");
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageClose");
        }
    };

}
