/*
 * Shows the current address from a location request. When the user taps record, it stores that
 * address as a footprint and closes. The location field is the only shared state: the callback
 * sets it only for a GPS fix that has an address, and record refuses to save while it is null.
 */
package com.mirilin.fog.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDLocation;
import com.mirilin.fog.App;
import com.mirilin.fog.R;
import com.mirilin.fog.info.FootprintInfo;
import com.mirilin.fog.utils.LocationService;
import com.mirilin.fog.utils.StatusBarUtil;

/**
 * 记录足迹：显示当前位置，点击后存为一条足迹
 */
public class FootprintActivity extends AppCompatActivity {
    private TextView tvLocation;
    private BDLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footprint);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.status_bar), this);
        tvLocation = findViewById(R.id.tv_location);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_record).setOnClickListener(v -> record());
        LocationService.get().requestLocation(this, found -> {
            // Network or cached fixes count as failures here, so recording stays unavailable until
            // a GPS fix with an address arrives.
            if (found != null && found.getLocType() == BDLocation.TypeGpsLocation && found.getAddrStr() != null) {
                location = found;
                tvLocation.setText(found.getAddrStr());
            } else {
                tvLocation.setText("定位失败，请检查定位权限");
            }
        });
    }

    private void record() {
        if (location == null) {
            Toast.makeText(this, "还没有定位到当前位置", Toast.LENGTH_SHORT).show();
            return;
        }
        App.getInstance().getDatabase().footPrintDao()
                .insertFootprint(new FootprintInfo(location.getAddrStr(), location.getCity(), System.currentTimeMillis()));
        Toast.makeText(this, "已记录足迹", Toast.LENGTH_SHORT).show();
        finish();
    }
}
