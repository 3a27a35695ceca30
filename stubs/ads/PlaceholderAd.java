/*
 * Shared by the ad SDK stand-ins (GDT, Pangle, Kuaishou, TopOn): ad services are not rebuilt, so a
 * filled request shows this plain placeholder, a solid view with the word 广告 and a close mark.
 * A request without a code id is answered no-fill.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlaceholderAd {
    public static final int NO_FILL_CODE = 5004;
    public static final String NO_FILL_MSG = "没有广告";

    public static boolean fills(String codeId) {
        return codeId != null && !codeId.trim().isEmpty();
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * The ad's view; onClose runs when its close mark is tapped.
     */
    public static FrameLayout view(Context context, Runnable onClose) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
        ad.setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextSize(24);
        word.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        ad.addView(word, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(22);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        close.setPadding(20, 0, 20, 0);
        close.setTag("ad_close");
        close.setOnClickListener(v -> {
            if (ad.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) ad.getParent()).removeView(ad);
            }
            if (onClose != null) onClose.run();
        });
        ad.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return ad;
    }

    /**
     * Lays the ad over the activity's content, for ads the SDK shows itself.
     */
    public static void showOver(android.app.Activity activity, View ad) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        root.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
