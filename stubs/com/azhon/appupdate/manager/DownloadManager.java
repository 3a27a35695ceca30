/*
 * Stand-in for AppUpdate's DownloadManager (com.azhon.appupdate), which no registry serves: it
 * downloads the APK at the given URL into the app's files through OkHttp and reports progress to
 * the configuration's listener.
 */
package com.azhon.appupdate.manager;

import android.content.Context;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike AppUpdate, download shows no dialog or notification and installs nothing: each call
 * starts a plain thread that fetches apkUrl with OkHttp into getFilesDir()/apkName, calling the
 * listener on that thread.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private String apkVersionName, apkDescription;
    private int smallIcon, apkVersionCode;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * The icon, version, description and newer-toast setters only store values that nothing here
     * reads.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public File getApkFile() {
        return new File(context.getFilesDir(), apkName);
    }

    public void download() {
        OnDownloadListenerAdapter listener = configuration.getOnDownloadListener() == null
                ? new OnDownloadListenerAdapter() : configuration.getOnDownloadListener();
        new Thread(() -> {
            listener.start();
            File apk = getApkFile();
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("download failed: " + response.code());
                }
                // OkHttp gives -1 when the server sends no length, so downloading may report max
                // as -1.
                int max = (int) response.body().contentLength();
                int progress = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        progress += read;
                        listener.downloading(max, progress);
                    }
                }
                listener.done(apk);
            } catch (Exception e) {
                listener.error(e);
            }
        }).start();
    }
}
