/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the Builder the app calls.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * The Builder keeps only the popup passed to asCustom or built by asConfirm, and show returns null
 * when neither was called.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private BasePopupView popup;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder asCustom(BasePopupView popup) {
            this.popup = popup;
            return this;
        }

        public Builder asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                 OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            popup = new ConfirmPopupView(context, title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel);
            return this;
        }

        public BasePopupView show() {
            return popup == null ? null : popup.show();
        }
    }
}
