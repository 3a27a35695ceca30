/*
 * Shows a static agreement page from a layout, sets the navigation and status bar colours, and
 * closes when the back icon is tapped.
 */
package com.mirilin.fog.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirilin.fog.R;
import com.mirilin.fog.utils.StatusBarUtil;

public class XieYiActivity extends AppCompatActivity {
    private ImageView ivBack;
    private View statusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);

        ivBack = findViewById(R.id.iv_edit_back);
        statusBar = findViewById(R.id.status_bar);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this,R.color.color_FFFFFF);
        // The status bar placeholder view is sized to the system status bar so the page content
        // starts below it.
        StatusBarUtil.setMyBarHeight(statusBar,this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XieYiActivity.this.finish();
            }
        });
    }
}
