/*
 * Checks for a newer app version and, when one is offered, starts the in-app download dialog.
 * getInstance returns one shared instance but overwrites the static context, params and tip flag
 * on every call, so the latest caller's values apply. checkForUpdates requests version data on a
 * new thread. When the returned flag is 1, it stores the data and hands off to a Handler that runs
 * showUpdateDialog on the caller's thread. Without an update or on error, it shows a "latest
 * version" tip only when mShowTips is set.
 */
package com.galrera.framework.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.StringUtils;
import com.galrera.framework.R;
import com.galrera.framework.bean.VersionBean;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.request.RequestListener;
import com.galrera.framework.request.RequestVersion;

public class UpdateChecker {
    public final static String TAG = "UpdateChecker";
    /**
     * These are static and shared by every caller of the singleton.
     */
    static Context mContext;
    static boolean mShowTips;
    private static ReqVersion mParams;
    private static UpdateChecker sInstance;
    VersionBean mAppVersion;

    private UpdateChecker(Context context, ReqVersion params, boolean showTips) {
        mContext = context;
        mParams = params;
        mShowTips = showTips;
    }

    private UpdateChecker(Context context, ReqVersion params) {
        mContext = context;
        mParams = params;
    }

    public static synchronized UpdateChecker getInstance(Context context, ReqVersion params) {
        if (sInstance == null) {
            sInstance = new UpdateChecker(context, params);
        } else {
            mContext = context;
            mParams = params;
            // Reusing the instance through this overload turns the tips off. On first creation,
            // mShowTips keeps its current static value, which starts as false.
            mShowTips = false;
        }
        return sInstance;
    }

    public static synchronized UpdateChecker getInstance(Context context, ReqVersion params, boolean showTips) {
        if (sInstance == null) {
            sInstance = new UpdateChecker(context, params, showTips);
        } else {
            mContext = context;
            mParams = params;
            mShowTips = showTips;
        }
        return sInstance;
    }

    public void checkForUpdates() {
        // The no-argument Handler binds to the calling thread's Looper, so checkForUpdates must be
        // called on a thread that has one.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    try {
                        showUpdateDialog();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        };
        new Thread(() -> {
            try {
                RequestVersion.getData(mParams, new RequestListener<VersionBean>() {
                    @Override
                    public void success(String message, VersionBean data) {
                        if (data != null&&data.getFlag()==1) {
                            // mAppVersion is set before the message is sent, so showUpdateDialog
                            // reads the new data.
                            mAppVersion = data;
                            handler.sendEmptyMessage(1);
                        } else if (mShowTips) {
                            Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void error(int code, String message) {
                        if (mShowTips) {
                            Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (mShowTips) {
                    // This runs on the worker thread: the toast is shown on the caller's thread.
                    handler.post(() -> Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show());
                }
            }
        }).start();
    }


    private void showUpdateDialog() {
        // StringUtils.equals accepts null, so a missing forced-update value leaves the upgrade
        // optional; only "1" forces it.
        UpdateConfiguration configuration = new UpdateConfiguration();
        //强制更新
        if (StringUtils.equals(mAppVersion.getForcedUpdate(), "1"))
            configuration.setForcedUpgrade(true);
        configuration.setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setOnDownloadListener(new OnDownloadListenerAdapter() {
                    @Override
                    public void downloading(int max, int progress) {

                    }
                });
        // The APK URL, version name and description come from mAppVersion, and an empty remark
        // falls back to a default description. The download call starts the flow.
        DownloadManager.getInstance(mContext).setApkName("app-release.apk")
                .setApkUrl(mAppVersion.getUrl())
                .setSmallIcon(R.drawable.promotion_logo)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(10000)
                .setApkVersionName(mAppVersion.getAvn())
                .setApkDescription(StringUtils.isEmpty(mAppVersion.getRemark()) ? "修复已知问题" : mAppVersion.getRemark())
                .download();
    }

}
