/*
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup), which no registry serves: a popup laid
 * over the activity's content that inflates the popup's layout and calls its lifecycle
 * (onCreate once, onShow, onDismiss).
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Adds the popup over the Activity's content on a dimmed backdrop that dismisses it when clicked.
 * It builds its views once, on first show, then calls onCreate once and onShow on every show. It
 * neither animates nor handles the back key, unlike XPopup, which does both by default.
 */
public abstract class BasePopupView extends FrameLayout {
    private boolean created;
    private boolean showing;
    protected FrameLayout contentContainer;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(128, 0, 0, 0));
        setClickable(true);
        setOnClickListener(v -> dismiss());
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, getGravity()));
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * The popup's own views, built in code by popups that have no layout resource.
     */
    protected View createContentView() {
        return null;
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (activity == null || showing) {
            return this;
        }
        if (!created) {
            View content = getImplLayoutId() != 0
                    ? LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, false)
                    : createContentView();
            if (content != null) {
                contentContainer.addView(content);
            }
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            onCreate();
        }
        if (getMaxHeight() > 0) {
            contentContainer.measure(MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (contentContainer.getMeasuredHeight() > getMaxHeight()) {
                contentContainer.getLayoutParams().height = getMaxHeight();
            }
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
