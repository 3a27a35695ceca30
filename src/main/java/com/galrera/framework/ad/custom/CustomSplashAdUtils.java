/*
 * Builds a custom splash screen, shows it inside a given container and reports its end to an
 * AdCallBackListener. init checks the parameters and calls requestSplashScreenAd. That method
 * inflates the layout, picks a background, fills the optional title and join area, starts a
 * 15-second countdown and wires the skip, close, join and action areas. The countdown, the click
 * handlers and the focus watcher all share retFlag, so success is reported once and the watcher
 * stops after the splash ends. When an ad setting is present, the join and action areas open a web
 * page and start loadTimerTask, which pauses and restarts the countdown as window focus changes.
 */
package com.galrera.framework.ad.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.galrera.framework.R;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.bean.InstallAppInfoBean;
import com.galrera.framework.ui.BaseWebViewActivity;
import com.galrera.framework.util.AppPackageUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CustomSplashAdUtils {
    private String TAG = "CustomSplashAdUtils";

    public static KsSplashScreenAd ksSplashScreenAd = null;
    private Context context;
    private Activity activity;
    private boolean reqPermission;
    private ReqAdParamBean params;
    private FrameLayout mSplashAdContainer;
    private AdCallBackListener listener;
    private CountDownTimer cdt;
    /**
     * Whichever of countdown end, skip, close, skip area or failed attach comes first sets this to
     * true. Each of them checks it beforehand, so later triggers do nothing.
     */
    public boolean retFlag = false;
    /**
     * True while the focus watcher has cancelled the countdown and is waiting to restart it.
     */
    private boolean countDownTimerFlag = false;
    /**
     * Ensures only one focus-watcher Timer is started, however many times the join or action area
     * is tapped.
     */
    private boolean loadTimerTask = false;

    public CustomSplashAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout mSplashAdContainer, AdCallBackListener listener){
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mSplashAdContainer = mSplashAdContainer;
        this.listener = listener;
    }

    public void init(){
        try {
            if(this.params == null){
                if(this.listener == null){
                    // Without a listener the error is raised as an exception, which the catch
                    // below only logs.
                    throw new Exception("广告id不合法...");
                }
                this.listener.error("广告id不合法...");
                return;
            }
            this.reqPermission = this.params.isReqPermission();
            requestSplashScreenAd();
        } catch (Exception e) {
            Log.e(TAG, "error"+e.getMessage());
            e.printStackTrace();
            if(this.listener != null){
                this.listener.error("error"+e.getMessage());
            }
        }
    }

    /**
     * Maps a bundled file name to its drawable: "kp_2.png" gives R.drawable.kp_2, and "kp_4.png"
     * gives -1. The emptiness check reads params.getAdKey(), not the argument; the only caller
     * passes that same value, so a null key never reaches the switch, where it would throw.
     */
    private int getBgImage(String adKey){
        int ret = -1;
        if(!StringUtils.isEmpty(this.params.getAdKey())){
            switch (adKey) {
                case "kp_1.jpg":
                case "kp_1.png":
                    ret = R.drawable.kp_1;
                    break;
                case "kp_2.jpg":
                case "kp_2.png":
                    ret = R.drawable.kp_2;
                    break;
                case "kp_3.jpg":
                case "kp_3.png":
                    ret = R.drawable.kp_3;
                    break;
            }
        }
        return ret;
    }

    public void requestSplashScreenAd() {
        View splashView = LayoutInflater.from(activity).inflate(R.layout.custom_activity_splash_screen, null);
        View skipAreaView = splashView.findViewById(R.id.custom_skip_view_area);
        ImageView backgroundView = splashView.findViewById(R.id.custom_splash_background);
        InstallAppInfoBean info = AppPackageUtils.getAppPackage();
        // Background order is bundled drawable first, then an ad key containing "http" loaded as a
        // URL, then the installed-app background. For example, kp_1.jpg gives the bundled image
        // and an empty key gives the app background.
        int bgImage = getBgImage(this.params.getAdKey());
        if(bgImage != -1){
            Glide.with(activity)
                    .load(bgImage)
                    .into(backgroundView);
        }else if(!StringUtils.isEmpty(this.params.getAdKey()) && this.params.getAdKey().contains("http")) {
            Glide.with(activity)
                    .load(this.params.getAdKey())
                    .into(backgroundView);
        }else {
            Glide.with(activity)
                    .load(info.getAdBg())
                    .into(backgroundView);
        }

        TextView skipView = splashView.findViewById(R.id.custom_splash_skip_view);
        TextView closeView = splashView.findViewById(R.id.custom_splash_close_view);
        LinearLayout actionBarLayout = splashView.findViewById(R.id.custom_splash_actionbar_native);
        View joinView = splashView.findViewById(R.id.custom_join_view_area);
        // The ad setting is the URL that the join and action areas open, so the join area is shown
        // only when one is present.
        if(!StringUtils.isEmpty(this.params.getAdSetting())){
            joinView.setVisibility(View.VISIBLE);
        }
        TextView actionBarText = splashView.findViewById(R.id.custom_splash_actionbar_text);
        if(!StringUtils.isEmpty(this.params.getAdTitle())){
            actionBarText.setText(this.params.getAdTitle());
        }
        // Runs for 15 s and ticks each second; onTick shows whole seconds left, so 14999 ms shows
        // 14.
        cdt = new CountDownTimer(15*1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipView.setText((millisUntilFinished/1000)+" 跳过");
            }

            @Override
            public void onFinish() {
                // The click handlers set retFlag and cancel the countdown before calling onFinish()
                // directly, so that call does not report success a second time.
                if(listener != null && !retFlag){
                    retFlag = true;
                    showTips("开屏广告 倒计时结束 ");
                    listener.success("成功");
                }
            }
        };
        cdt.start();

        // Skip, close and the skip area follow one pattern: set retFlag, cancel the countdown,
        // then call onFinish directly. onFinish sees retFlag already set and does nothing, which
        // leaves the single success call below.
        skipView.setOnClickListener(view -> {
            if(listener != null && !retFlag){
                retFlag = true;
                if(cdt != null) {
                    cdt.cancel();
                    cdt.onFinish();
                }
                showTips("开屏广告 跳过 ");
                listener.success("成功");
            }
        });

        // Closing counts as a normal end, so the listener gets success rather than close.
        closeView.setOnClickListener(view -> {
            if(listener != null && !retFlag){
                retFlag = true;
                if(cdt != null) {
                    cdt.cancel();
                    cdt.onFinish();
                }
                showTips("开屏广告 关闭 ");
                listener.success("成功");
            }
        });

        // With no ad setting a tap does nothing. With one, the first tap also starts the focus
        // watcher, and every tap opens the web page.
        joinView.setOnClickListener(view -> {
            if(!StringUtils.isEmpty(this.params.getAdSetting())){
                if(!loadTimerTask){
                    loadTimerTask = true;
                    loadTimerTask();
                }
                goEventDetail();
            }
        });

        // Unlike the join area, the action bar with no ad setting launches the installed app
        // described by info.
        actionBarLayout.setOnClickListener(view -> {
            if(!StringUtils.isEmpty(this.params.getAdSetting())){
                if(!loadTimerTask){
                    loadTimerTask = true;
                    loadTimerTask();
                }
                goEventDetail();
            }else{
                showTips("开屏广告点击详情 ");
                AppPackageUtils.launchTvApp(context, info.getPackageName(), info.getPackageNameLite(), info.gethUrl());
            }
        });

        skipAreaView.setOnClickListener(view -> {
            if(listener != null && !retFlag){
                retFlag = true;
                if(cdt != null) {
                    cdt.cancel();
                    cdt.onFinish();
                }
                showTips("开屏广告 跳过 ");
                listener.success("成功");
            }
        });

        // If the container is missing or the activity is finishing, the splash is never attached,
        // and success is reported at once after the countdown is cancelled.
        if (splashView != null && mSplashAdContainer != null && !activity.isFinishing()) {
            // Removing earlier views leaves the splash as the container's only child.
            mSplashAdContainer.removeAllViews();
            mSplashAdContainer.addView(splashView);
        } else {
            if(listener != null && !retFlag){
                retFlag = true;
                if(cdt != null) {
                    cdt.cancel();
                    cdt.onFinish();
                }
                listener.success("成功");
            }
        }
    }

    /**
     * Checks window focus every 1000 ms, after a 300 ms delay, on a java.util.Timer thread, until
     * the splash ends or the activity is destroyed. It cancels the countdown on focus loss and
     * calls start() when focus returns, which restarts the full 15 s.
     */
    public void loadTimerTask() {
        try {
            // 创建定时器
            Timer timer = new Timer();
            // 给定timerTask指定任务和定时时间
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Nothing to pause or resume once the activity is gone, the countdown is absent
                    // or the splash has ended: the watcher stops.
                    if (activity.isDestroyed() || cdt == null || retFlag) {
                        // Cancelling ends this Timer's thread. The loadTimerTask flag stays true,
                        // so no new watcher starts for this instance.
                        timer.cancel();
                        return;
                    }

                    // 页面失去焦点时暂停倒计时，重新获得焦点时恢复
                    if (activity.hasWindowFocus() && countDownTimerFlag) {
                        // The Timer thread calls start and cancel on the countdown. Locking on cdt
                        // keeps the two branches from overlapping, and the flag makes each fire
                        // once per focus change: cancel once on loss, start once on return.
                        synchronized (cdt) {
                            try {
                                cdt.start();
                                countDownTimerFlag = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (!activity.hasWindowFocus() && !countDownTimerFlag) {
                        synchronized (cdt) {
                            try {
                                cdt.cancel();
                                countDownTimerFlag = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }, 300L, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the ad setting as the url extra, along with fixed welfare and title extras; a failure
     * to start the activity is only printed.
     */
    private void goEventDetail() {
        try {
            Intent intent = new Intent(activity, BaseWebViewActivity.class);
            intent.putExtra("url", params.getAdSetting());
            intent.putExtra("welfare", "welfare");
            intent.putExtra("title", "赶紧输入手机号码，登录后马上领取...");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showTips(String msg) {
        Log.d(TAG, "showTips "+msg);
    }
}
