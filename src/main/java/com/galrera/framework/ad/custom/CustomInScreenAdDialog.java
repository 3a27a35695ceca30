/*
 * Shows an interstitial-style dialog whose background image comes from the installed-app info
 * returned by AppPackageUtils.getAppPackage and is loaded with Glide. showInScreentAdDialog goes
 * through Builder. Its constructor creates the dialog, inflates and attaches the layout and finds
 * the views, and create wires the click handlers and returns the dialog to be shown. Tapping the
 * detail area launches the app described by that info. Tapping close dismisses the dialog and
 * reports success to the listener.
 */
package com.galrera.framework.ad.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galrera.framework.R;
import com.galrera.framework.bean.InstallAppInfoBean;
import com.galrera.framework.util.AppPackageUtils;

public class CustomInScreenAdDialog extends Dialog {

    /**
     * The constructors are private, so Builder is the only way to make this dialog.
     */
    private CustomInScreenAdDialog(Context context) {
        super(context);
    }

    private CustomInScreenAdDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static void showInScreentAdDialog(Context context, CustomInScreenAdListener listener) {
        Builder builder = new CustomInScreenAdDialog.Builder(context, listener);
        CustomInScreenAdDialog dialog = builder.create();
        dialog.show();
    }

    public static class Builder{
        private CustomInScreenAdListener mlistener;

        private CustomInScreenAdDialog mDialog;
        private View mLayout;
        private Context mContext;
        private InstallAppInfoBean info;
        private ImageView bg;
        private FrameLayout close;
        private LinearLayout detail;

        public Builder(Context context, CustomInScreenAdListener listener){
            this.mlistener = listener;
            this.mContext = context;

            this.mDialog = new CustomInScreenAdDialog(context);
            mLayout = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_interstitial_dialog, null, false);
            // The layout is inflated with no parent, so these LayoutParams set its size: full
            // width, and the height its content needs.
            this.mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            // info is kept in a field because the detail handler set up in create reads its
            // package names and URL later, at tap time.
            info = AppPackageUtils.getAppPackage();
            bg = mLayout.findViewById(R.id.custom_interstitial_bg);
            Glide.with(mContext)
                    .load(info.getAdBg())
                    .into(bg);

            close = mLayout.findViewById(R.id.custom_interstitial_close);
            detail = mLayout.findViewById(R.id.custom_interstitial_actionbar_native);
        }

        public CustomInScreenAdDialog create(){

            // Handlers are attached in create rather than in the constructor, so calling create
            // again replaces them on the same dialog.
            detail.setOnClickListener(view -> {
                AppPackageUtils.launchTvApp(mContext, info.getPackageName(), info.getPackageNameLite(), info.gethUrl());
            });

            close.setOnClickListener(view -> {
                // The dialog is dismissed and success reported only when a listener was given;
                // with a null listener the tap has no effect.
                if(mlistener != null){
                    mDialog.dismiss();
                    mlistener.success();
                }
            });
            return mDialog;
        }
    }


    /**
     * The dialog's close button reports success, not close.
     */
    public interface CustomInScreenAdListener{
        public void close();

        public void error();

        public void success();
    }
}
