/*
 * Stand-in for AppUpdate's UpdateConfiguration (com.azhon.appupdate), which no registry serves:
 * the download settings the app sets.
 */
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

/**
 * Only the download listener is read back (by DownloadManager); the other settings are stored and
 * never read, whereas AppUpdate applies them to its update dialog and notification.
 */
public class UpdateConfiguration {
    private boolean forcedUpgrade, enableLog, jumpInstallPage, showNotification, showBgdToast;
    private int dialogButtonTextColor;
    private OnDownloadListenerAdapter onDownloadListener;

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public UpdateConfiguration setDialogButtonTextColor(int color) {
        this.dialogButtonTextColor = color;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListenerAdapter listener) {
        this.onDownloadListener = listener;
        return this;
    }

    public OnDownloadListenerAdapter getOnDownloadListener() {
        return onDownloadListener;
    }
}
