/*
 * Copies text to the system clipboard and confirms with a short toast, through one shared
 * instance.
 */
package com.mirilin.fog.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * 复制文字到剪贴板
 */
public class CopyLinkTextHelper {
    private static CopyLinkTextHelper instance;
    private final Context context;

    private CopyLinkTextHelper(Context context) {
        // Keeps the application context, so the singleton never pins an Activity passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create one instance; the context given on later
     * calls is ignored.
     */
    public static synchronized CopyLinkTextHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CopyLinkTextHelper(context);
        }
        return instance;
    }

    public void CopyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }
}
