/*
 * Plain stand-in for Umeng's UMShareAPI (com.umeng.socialize): third-party sign-in is a service
 * that is not rebuilt. No WeChat or QQ client is installed here, so isInstall answers false, an
 * authorisation ends in the listener's error, removing one completes, and activity results pass.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        handler.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, 2, new IllegalStateException(platform + " client is not installed"));
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        handler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, 1, new HashMap<>());
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
