/*
 * Plain stand-in for the GDT ad SDK (com.qq.e): ad services are not rebuilt; see ads.PlaceholderAd.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import ads.PlaceholderAd;

/**
 * getBoundData always answers NATIVE_2IMAGE_2TEXT, render always succeeds, and exposure fires each
 * time the view attaches to a window.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    public interface BoundData {
        int getAdPatternType();
    }

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(PlaceholderAd.view(context, () -> listener.onADClosed(this)));
    }

    public BoundData getBoundData() {
        return () -> com.qq.e.comm.constants.AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        PlaceholderAd.post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }
}
