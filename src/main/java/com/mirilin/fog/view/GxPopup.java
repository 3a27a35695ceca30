/*
 * Shows a centered popup from the popup_gx layout whose only wired control, the dismiss image,
 * closes the popup and then asks the registered listener to go to the home screen. The listener
 * must be set through setOnDismissMyPopupListen before that image is tapped, because the click
 * handler calls it directly.
 */
package com.mirilin.fog.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mirilin.fog.R;

public class GxPopup extends CenterPopupView {

    /* 宣告視圖變數 */
    private ImageView ivDismiss;

    /* 建構方法 */
    public GxPopup(@NonNull Context context) {
        super(context);
    }

    /* 建立視圖 */
    @Override
    protected void onCreate() {
        super.onCreate();
        ivDismiss = findViewById(R.id.iv_dismiss);
        ivDismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup first, then hands control to the caller's toHome.
                dismiss();
                mListen.toHome();
            }
        });

    }

    /* 返回佈局 */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_gx;
    }

    /* 回调 */
    public OnDismissMyPopupListen mListen;

    public void setOnDismissMyPopupListen(OnDismissMyPopupListen mListen) {
        this.mListen = mListen;
    }

    public interface OnDismissMyPopupListen {
        /* 去首页 */
        void toHome();
    }
}
