/*
 * Plain stand-in for Baidu's MapView (com.baidu.mapapi): the map renderer is not rebuilt. It draws
 * a plain background with a grid, a dot and title for each marker put on it, relative to the
 * centre it is given.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Baidu's MapView, no map tiles are drawn, only a grid and red dots with titles, and
 * onResume and onPause do nothing.
 */
public class MapView extends View {
    private static final double DEGREES_ACROSS = 0.05;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<LatLng> markers = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private LatLng center = new LatLng(0, 0);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    public void setCenter(LatLng center) {
        this.center = center;
        invalidate();
    }

    public void addMarker(LatLng position, String title) {
        markers.add(position);
        titles.add(title);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        paint.setColor(Color.rgb(0xC8, 0xD6, 0xC0));
        for (int i = 1; i < 8; i++) {
            canvas.drawLine(w * i / 8f, 0, w * i / 8f, h, paint);
            canvas.drawLine(0, h * i / 8f, w, h * i / 8f, paint);
        }
        paint.setTextSize(28);
        for (int i = 0; i < markers.size(); i++) {
            LatLng m = markers.get(i);
            // With no map projection, 0.05 degrees span the view's width on both axes: a marker
            // 0.01 degrees east of centre on a 1000-pixel view lands at 500 + 200 = 700.
            float x = (float) (w / 2.0 + (m.longitude - center.longitude) / DEGREES_ACROSS * w);
            float y = (float) (h / 2.0 - (m.latitude - center.latitude) / DEGREES_ACROSS * w);
            paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
            canvas.drawCircle(x, y, 14, paint);
            paint.setColor(Color.rgb(0x33, 0x33, 0x33));
            canvas.drawText(titles.get(i) == null ? "" : titles.get(i), x + 18, y + 10, paint);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        markers.clear();
        titles.clear();
    }
}
