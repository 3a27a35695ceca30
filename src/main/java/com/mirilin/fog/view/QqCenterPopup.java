/*
 * Centered popup showing a QQ number; tapping the number copies it to the clipboard and the close
 * image dismisses the popup. showData must run after the popup is created, because tvQq is only
 * bound in onCreate.
 */
package com.mirilin.fog.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mirilin.fog.R;
import com.mirilin.fog.utils.CopyLinkTextHelper;

public class QqCenterPopup extends CenterPopupView {
    private TextView tvQq;
    private ImageView ivXx;

    public QqCenterPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initListen();
    }

    private void initListen() {
        ivXx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvQq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the text built by showData: splitting on ':' drops the prefix before
                // the colon and leaves the number in s[1].
                String s[] = tvQq.getText().toString().split(":");
                CopyLinkTextHelper.getInstance(getContext()).CopyText(s[1]);
                Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        tvQq = findViewById(R.id.tv_qq);
        ivXx = findViewById(R.id.iv_xx);
    }

    public void showData(String qq) {
        tvQq.setText("复制QQ号:" + qq);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_qq_center;
    }
}
