/*
 * Centered popup prompting the user to become a VIP: tapping the cl_to_vip area closes it and
 * opens VipActivity, while the close image only dismisses. Both listeners are attached in
 * onCreate, once the views from popup_vip_tip exist.
 */
package com.mirilin.fog.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.mirilin.fog.R;
import com.mirilin.fog.activity.VipActivity;

public class VipTipPopup extends CenterPopupView {
    private ConstraintLayout clToVip;
    private ImageView ivXx;

    public VipTipPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        clToVip = findViewById(R.id.cl_to_vip);
        ivXx = findViewById(R.id.iv_xx);
        clToVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Started from the popup's own context after dismissing; no extras are added to
                // the Intent.
                getContext().startActivity(new Intent(getContext(), VipActivity.class));
            }
        });
        ivXx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vip_tip;
    }
}
