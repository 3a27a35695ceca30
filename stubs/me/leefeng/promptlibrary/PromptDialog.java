/*
 * Stand-in for promptlibrary's PromptDialog (me.leefeng.promptlibrary), which no registry serves:
 * a visible prompt over the activity, built on Android's Dialog.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class PromptDialog {
    private static final long AUTO_DISMISS_MS = 1500;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private TextView text;
    private long animDuration = 300;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public PromptDialog setViewAnimDuration(long duration) {
        animDuration = duration;
        return this;
    }

    public void showLoading(String msg) {
        // promptlibrary draws a loading spinner and status icons; this stub shows only text with a
        // prefix.
        show("加载中 " + msg, 0);
    }

    public void showSuccess(String msg) {
        show("✔ " + msg, AUTO_DISMISS_MS);
    }

    public void showSuccessDelay(String msg, long delay) {
        handler.postDelayed(() -> showSuccess(msg), delay);
    }

    public void showError(String msg) {
        show("✘ " + msg, AUTO_DISMISS_MS);
    }

    public void showInfo(String msg) {
        show("ⓘ " + msg, AUTO_DISMISS_MS);
    }

    public void dismiss() {
        // Unlike promptlibrary, whose dismiss plays an exit animation and which offers
        // dismissImmediately for an instant close, this stub closes at once.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void show(String msg, long autoDismiss) {
        if (activity.isFinishing()) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        if (dialog == null) {
            dialog = new Dialog(activity);
            text = new TextView(activity);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(Color.argb(0xCC, 0x22, 0x22, 0x22));
            dialog.setContentView(text);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        text.setText(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        if (autoDismiss > 0) {
            handler.postDelayed(this::dismiss, autoDismiss + animDuration);
        }
    }
}
