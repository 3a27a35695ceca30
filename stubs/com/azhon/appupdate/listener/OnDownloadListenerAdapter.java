/*
 * Stand-in for AppUpdate's OnDownloadListenerAdapter (com.azhon.appupdate).
 */
package com.azhon.appupdate.listener;

import java.io.File;

public class OnDownloadListenerAdapter {

    public void start() {
    }

    public void downloading(int max, int progress) {
    }

    public void done(File apk) {
    }

    public void cancel() {
    }

    public void error(Exception e) {
    }
}
