package com.galrera.framework.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/**
 * 去应用市场评分
 */
public class EvaluateDialogUtil {

    public interface EvaluateListener {
        void evaluated(boolean rated);
    }

    /**
     * Closing the dialog without a button, such as with the back key, calls neither callback.
     */
    public static AlertDialog showEvaluateDialog(Activity activity, EvaluateListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle("给个好评吧")
                .setMessage("喜欢就去应用市场给我们评个分吧")
                .setPositiveButton("去评分", (dialog, which) -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        // If no app handles the link, startActivity throws, the exception is only
                        // printed, and evaluated(true) still runs below.
                        e.printStackTrace();
                    }
                    if (listener != null) {
                        listener.evaluated(true);
                    }
                })
                .setNegativeButton("以后再说", (dialog, which) -> {
                    if (listener != null) {
                        listener.evaluated(false);
                    }
                })
                .show();
    }
}
