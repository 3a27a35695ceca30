/*
 * Shows a privacy-consent dialog only until the user has accepted it, recording the choice under
 * the "ysxy" key in SPUtils' default store. showYsDialog checks that flag: a stored "1" calls
 * success at once, and anything else builds the dialog through Builder and shows it. Accepting
 * with the checkbox ticked stores "1" and calls success; declining stores "0" and calls error. The
 * two link texts open CommentActivity with a title and a keyword extra.
 */
package com.mirilin.fog.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.mirilin.fog.App;
import com.mirilin.fog.R;
import com.mirilin.fog.currentActivity.CommentActivity;

/* 隐私政策 */
public class YsDialog extends Dialog {

    /* 隐私政策弹窗接口 */
    public interface YsDialogListener {

        /* 成功 */
        void success();

        /* 失败 */
        void error();

    }

    /* 显示 */
    public static void showYsDialog(Context context, YsDialogListener mListener){

        try {
            // A missing key reads as "0", so the first launch always shows the dialog.
            String ysxy = SPUtils.getInstance().getString("ysxy", "0");
            if (!ysxy.equals("1")){
                new Builder(context, mListener).create().show();
            }else {
                if (mListener != null) mListener.success();
            }
        }catch (Exception e){
            // Any exception here is printed and swallowed, so neither callback runs.
            e.printStackTrace();
        }

    }

    private YsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        /**
         * Created in the constructor and returned by create; the click handlers dismiss this same
         * instance.
         */
        private YsDialog mDialog;
        private View mLayout;

        private TextView mClose;
        private TextView mFinish;
        private TextView mDescribe;
        private TextView yszc_txt;
        private TextView yhxy_txt;
        private FrameLayout rl_splash;
        private CheckBox yszc_box;

        private YsDialogListener mListener;

        public Builder(Context context, YsDialogListener mListener) {
            this.mContext = context;
            this.mListener = mListener;
            mDialog = new YsDialog(mContext, R.style.Theme_AppCompat_Dialog);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(R.layout.dialog_yinsi, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mClose = mLayout.findViewById(R.id.tv_close);
            mFinish = mLayout.findViewById(R.id.tv_finish);
            mDescribe = mLayout.findViewById(R.id.tv_desc);
            yszc_txt = mLayout.findViewById(R.id.yszc_txt);
            yhxy_txt = mLayout.findViewById(R.id.yhxy_txt);
            yszc_box = mLayout.findViewById(R.id.yszc_box);
        }

        public YsDialog create() {
            mClose.setOnClickListener(view -> {
                // Acceptance requires the checkbox; otherwise a toast asks for it and the dialog
                // stays open with no callback.
                if (yszc_box.isChecked()){
                    mDialog.dismiss();
                    // Stored after dismissing and before success, so later showYsDialog calls skip
                    // the dialog.
                    SPUtils.getInstance().put("ysxy","1");
                    mListener.success();
                }else {
                    Toast.makeText(mContext, "请勾选隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                }
            });

            mFinish.setOnClickListener(view -> {
                mDialog.dismiss();
                // Declining resets the flag to "0", so the dialog appears again on the next
                // showYsDialog call.
                SPUtils.getInstance().put("ysxy","0");
                mListener.error();
            });

            mDescribe.setText(App.getContext().getResources().getString(R.string.agreement));
            mDialog.setContentView(mLayout);
            // Back press can still close the dialog, and that calls neither success nor error;
            // taps outside do not close it.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            yszc_txt.setOnClickListener(view -> {
                // Each link opens CommentActivity with a title extra and a "keyword" extra without
                // dismissing this dialog.
                Intent intent = new Intent(mContext, CommentActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("keyword","app.privacy.url");
                mContext.startActivity(intent);
            });


            yhxy_txt.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, CommentActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("keyword","app.protocol.url");
                mContext.startActivity(intent);
            });
            return mDialog;
        }
    }

}
