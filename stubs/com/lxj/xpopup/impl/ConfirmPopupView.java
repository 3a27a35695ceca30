/*
 * Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup): title, message, cancel and confirm,
 * built in code.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builds the title, message and buttons in code with fixed colours and sizes, not from XPopup's
 * layout and theme. Either button dismisses the popup and then calls its listener, and hideCancel
 * leaves out the cancel button.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean hideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
    }

    @Override
    protected View createContentView() {
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        box.addView(titleView);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setPadding(0, pad, 0, pad);
        box.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (!hideCancel) {
            buttons.addView(button(cancelText, Color.GRAY, v -> {
                dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            }));
        }
        buttons.addView(button(confirmText, Color.rgb(0x3D, 0x7B, 0xF7), v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        }));
        box.addView(buttons);
        return box;
    }

    private TextView button(CharSequence text, int color, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setOnClickListener(listener);
        return button;
    }
}
